package access.valley.studio.suit.namo;

import android.view.View;
import android.widget.RelativeLayout;

final class CameraOverlayListener implements View.OnClickListener {

	final Activity_Camera camera;

	CameraOverlayListener(Activity_Camera camera) {
		this.camera = camera;
	}

	@Override
	public final void onClick(View v) {
		RelativeLayout.LayoutParams params;

		this.camera.frontCamera = true;
		// The old camera is released before the new preview is built, since only one client can
		// hold the device.
		CameraPreview.releaseCamera();
		this.camera.previewLayout.removeView(this.camera.cameraPreview);
		this.camera.cameraPreview = null;
		this.camera.cameraPreview = new CameraPreview(this.camera,
				PreviewScale.FitToParent, (byte) 0);
		// -1 is MATCH_PARENT; index 0 puts the preview below the layout's other children.
		params = new RelativeLayout.LayoutParams(-1, -1);
		this.camera.previewLayout.addView(this.camera.cameraPreview, 0, params);
		// 8 = GONE, 0 = VISIBLE.
		this.camera.switchButton.setVisibility(8);
		this.camera.returnButton.setVisibility(0);
	}
}
