/*
 * Leaves the save screen for Activity_Home, finishing the camera activity if its static instance
 * is set and then the save screen itself.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;
import android.view.View;

final class HomeOpenListener implements View.OnClickListener {
	final Activity_CameraSave saveActivity;

	HomeOpenListener(Activity_CameraSave saveActivity) {
		this.saveActivity = saveActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent;

		// Clearing exiting keeps SaveAdListener from showing an interstitial while the user
		// navigates away.
		saveActivity.exiting = false;
		if (Activity_Camera.instance != null)
			Activity_Camera.instance.finish();
		intent = new Intent(this.saveActivity, Activity_Home.class);
		saveActivity.startActivity(intent);
		saveActivity.finish();
	}
}
