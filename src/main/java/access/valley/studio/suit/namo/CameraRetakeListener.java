package access.valley.studio.suit.namo;

import android.view.View;

final class CameraRetakeListener implements View.OnClickListener {

	final Activity_Camera camera;

	CameraRetakeListener(Activity_Camera camera) {
		this.camera = camera;
	}

	@Override
	public final void onClick(View v) {
		// Runs the activity's pause and resume handlers, then shows switch and hides return.
		camera.onPause();
		camera.onResume();
		camera.switchButton.setVisibility(View.VISIBLE);
		camera.returnButton.setVisibility(View.GONE);
		camera.frontCamera = false;
	}
}
