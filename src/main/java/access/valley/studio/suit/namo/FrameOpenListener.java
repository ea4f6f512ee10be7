/*
 * Opens the frame screen from the camera and marks Activity_Camera.ready, so that a pick there
 * returns to the camera rather than the gallery.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;
import android.view.View;

final class FrameOpenListener implements View.OnClickListener {

	final Activity_Camera camera;

	FrameOpenListener(Activity_Camera camera) {
		this.camera = camera;
	}

	@Override
	public final void onClick(View v) {
		Intent intent;

		intent = new Intent(this.camera, Activity_Frame.class);
		Activity_Camera.ready = true;
		this.camera.startActivity(intent);

	}
}
