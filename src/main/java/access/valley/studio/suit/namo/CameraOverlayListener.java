/*
 * Replaces the camera preview on click. It marks the activity as using the front camera, releases
 * the current camera, swaps in a new fit-to-parent CameraPreview and then shows the return button
 * in place of the switch button.
 */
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

		// The flag is set before the new preview is built, so anything that reads it during
		// construction already sees true.
		this.camera.frontCamera = true;
		CameraPreview.releaseCamera();
		// The old preview is removed before its replacement is added, so the layout holds one
		// preview at a time.
		this.camera.previewLayout.removeView(this.camera.cameraPreview);
		this.camera.cameraPreview = null;
		this.camera.cameraPreview = new CameraPreview(this.camera,
				PreviewScale.FitToParent, (byte) 0);
		// Index 0 puts the preview below the layout's other children.
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		this.camera.previewLayout.addView(this.camera.cameraPreview, 0, params);
		this.camera.switchButton.setVisibility(View.GONE);
		this.camera.returnButton.setVisibility(View.VISIBLE);
	}
}
