/*
 * Logs the shutter moment of takePicture. The held camera screen is not used.
 */
package access.valley.studio.suit.namo;

import android.hardware.Camera;
import android.util.Log;

/**
 * The shutter callback of takePicture, called at the moment the picture is taken.
 */
final class ShutterCallback implements Camera.ShutterCallback {

	final Activity_Camera camera;

	ShutterCallback(Activity_Camera camera) {
		this.camera = camera;
	}

	@Override
	public final void onShutter() {
		Log.i("ShutterCallback", "shutter");
	}
}
