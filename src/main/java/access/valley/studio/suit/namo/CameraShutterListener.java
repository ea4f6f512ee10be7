/*
 * On click, asks the static CameraPreview camera to take a picture, passing the activity's three
 * capture callbacks.
 */
package access.valley.studio.suit.namo;

import android.view.View;

final class CameraShutterListener implements View.OnClickListener {

	final Activity_Camera camera;

	CameraShutterListener(Activity_Camera camera) {
		this.camera = camera;
	}

	@Override
	public final void onClick(View v) {
		CameraPreview.camera.takePicture(camera.shutterCallback,
				camera.pictureCallback, camera.rawPictureCallback);
	}
}
