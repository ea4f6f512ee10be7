/*
 * Leaves the save screen for MyWork, finishing the camera activity if its static instance is set
 * and then the save screen itself.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;
import android.view.View;

final class WorkOpenListener implements View.OnClickListener {

	final Activity_CameraSave saveActivity;

	WorkOpenListener(Activity_CameraSave saveActivity) {
		this.saveActivity = saveActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent;

		// Clearing exiting keeps SaveAdListener from showing an interstitial during this
		// navigation.
		this.saveActivity.exiting = false;
		if (Activity_Camera.instance != null)
			Activity_Camera.instance.finish();
		intent = new Intent(this.saveActivity, MyWork.class);
		this.saveActivity.startActivity(intent);
		this.saveActivity.finish();
	}
}
