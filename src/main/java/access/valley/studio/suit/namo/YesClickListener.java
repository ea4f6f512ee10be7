/*
 * Confirms leaving by finishing the exit screen only. No other screen is touched here.
 */
package access.valley.studio.suit.namo;

import android.view.View;

final class YesClickListener implements View.OnClickListener {

	final Activity_Exit exitActivity;

	YesClickListener(Activity_Exit exitActivity) {
		this.exitActivity = exitActivity;
	}

	@Override
	public final void onClick(View v) {
		// Home was finished when the exit screen opened, so this leaves the app.
		exitActivity.finish();
	}
}
