package access.valley.studio.suit.namo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Handles a tap on a suit in the frame screen. When the camera opened this screen, it returns to
 * Activity_Camera with the position; otherwise it opens Activity_Gallery with it.
 */
final class FrameItemClickListener implements AdapterView.OnItemClickListener {

	final Activity_Frame frameActivity;

	FrameItemClickListener(Activity_Frame frameActivity) {
		this.frameActivity = frameActivity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent intent;

		// Clearing adReady stops FrameAdListener from showing the interstitial once the user has
		// made a choice.
		frameActivity.adReady = false;
		// ready is set by FrameOpenListener just before opening this screen from the camera, and
		// it is cleared here once used.
		if (Activity_Camera.ready) {
			intent = new Intent(this.frameActivity.getApplicationContext(),
					Activity_Camera.class);
			intent.putExtra("id", position);
			// loaded tells CameraPictureCallback to take the suit from the activity's
			// selectedIndex for the next picture.
			Activity_Frame.loaded = true;
			Activity_Camera.ready = false;
			// CLEAR_TOP brings back the camera activity already under this one instead of stacking
			// a new one, when it is in the task.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			frameActivity.startActivity(intent);
		} else {
			intent = new Intent(this.frameActivity.getApplicationContext(),
					Activity_Gallery.class);
			intent.putExtra("id", position);
			frameActivity.startActivity(intent);
		}
	}
}
