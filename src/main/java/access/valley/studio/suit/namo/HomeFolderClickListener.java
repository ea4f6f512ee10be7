/*
 * When clicked, leaves home for My Work and finishes home, so back from My Work does not return to
 * it.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;
import android.view.View;

final class HomeFolderClickListener implements View.OnClickListener {

	final Activity_Home home;

	HomeFolderClickListener(Activity_Home home) {
		this.home = home;
	}

	@Override
	public final void onClick(View v) {
		// Clearing active stops HomeAdListener from showing the interstitial while home is left.
		home.active = false;
		home.startActivity(new Intent(home, MyWork.class));
		home.finish();
	}
}
