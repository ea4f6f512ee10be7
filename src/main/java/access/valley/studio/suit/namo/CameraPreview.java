/*
 * Chooses a camera by facing when constructed, keeps it in the shared static field, and starts its
 * preview once the surface exists. The holder callback is registered in the constructor, so
 * surfaceCreated runs later, after the view is attached. stopCamera stops the preview before
 * releaseCamera frees the camera and clears the field.
 */
package access.valley.studio.suit.namo;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Opens a camera when it is made and shows its preview on its surface. Only one camera is open
 * at a time, held in the static camera field.
 */
final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Keeps its earlier value when no camera has the wanted facing.
	 */
	static Camera camera;

	/**
	 * Opens the back camera.
	 */
	CameraPreview(Activity_Camera activity, PreviewScale scale) {
		this(activity, Camera.CameraInfo.CAMERA_FACING_BACK);
	}

	/**
	 * Opens the front camera; the byte argument is ignored.
	 */
	CameraPreview(Activity_Camera activity, PreviewScale scale, byte byte0) {
		this(activity, Camera.CameraInfo.CAMERA_FACING_FRONT);
	}

	private CameraPreview(Activity_Camera activity, int facing) {
		super(activity);
		Camera.CameraInfo info = new Camera.CameraInfo();
		// Takes the first id whose facing matches. With back at id 0 and front at id 1, the front
		// constructor opens id 1.
		for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
			Camera.getCameraInfo(id, info);
			if (info.facing == facing) {
				camera = Camera.open(id);
				break;
			}
		}
		getHolder().addCallback(this);
	}

	static void releaseCamera() {
		if (camera != null) {
			camera.release();
			// Clearing the field makes a second call do nothing.
			camera = null;
		}
	}

	void stopCamera() {
		if (camera != null) {
			camera.stopPreview();
		}
		releaseCamera();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// The screen is portrait and the sensor landscape, as decodeRotatedBitmap assumes.
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			// A failed preview display is only logged, and the camera stays open.
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
