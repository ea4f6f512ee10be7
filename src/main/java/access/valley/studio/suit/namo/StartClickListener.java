/*
 * When clicked, leaves home for the camera screen and finishes home, so back from the camera does
 * not return to it.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;
import android.view.View;

final class StartClickListener implements View.OnClickListener {

	final Activity_Home home;

	StartClickListener(Activity_Home home) {
		this.home = home;
	}

	@Override
	public final void onClick(View v) {
		// Clearing active stops HomeAdListener from showing the interstitial while home is left.
		home.active = false;
		home.startActivity(new Intent(home, Activity_Camera.class));
		home.finish();
	}
}
