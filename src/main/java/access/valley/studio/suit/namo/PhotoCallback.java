/*
 * Logs that the raw picture arrived. Neither the data nor the camera screen is used.
 */
package access.valley.studio.suit.namo;

import android.hardware.Camera;
import android.util.Log;

/**
 * The raw-data callback of takePicture; the JPEG goes to CameraPictureCallback.
 */
final class PhotoCallback implements Camera.PictureCallback {

	final Activity_Camera camera;

	PhotoCallback(Activity_Camera camera) {
		this.camera = camera;
	}

	@Override
	public final void onPictureTaken(byte[] data, Camera camera) {
		// data may be null, and the test camera passes null, so it is never read.
		Log.i("PhotoCallback", "raw picture taken");
	}
}
