/*
 * Turns horizontal flings on the camera screen into page changes of the static viewFlipper in
 * Activity_Camera. A leftward fling shows the next child with left animations, and a rightward
 * fling shows the previous child with right animations.
 */
package access.valley.studio.suit.namo;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

final class CameraFlingListener extends GestureDetector.SimpleOnGestureListener {
	final Activity_Camera camera;

	CameraFlingListener(Activity_Camera camera) {
		this.camera = camera;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		try {
			// A fling counts only when the finger travels more than 120 px and moves faster than
			// 200 px/s horizontally; for example, x going from 400 to 250 at 300 px/s goes to the
			// next child.
			if (e1.getX() - e2.getX() > 120.0F
					&& Math.abs(velocityX) > 200.0F) {

				Activity_Camera.viewFlipper.setInAnimation(AnimationUtils
						.loadAnimation(camera, R.drawable.left_in));
				Activity_Camera.viewFlipper.setOutAnimation(AnimationUtils
						.loadAnimation(camera, R.drawable.left_out));
				Activity_Camera.viewFlipper.showNext();
				return true;
			}

			else if (e2.getX() - e1.getX() > 120.0F
					&& Math.abs(velocityX) > 200.0F) {
				Activity_Camera.viewFlipper.setInAnimation(AnimationUtils
						.loadAnimation(camera, R.drawable.right_in));
				Activity_Camera.viewFlipper.setOutAnimation(AnimationUtils
						.loadAnimation(camera, R.drawable.right_out));
				Activity_Camera.viewFlipper.showPrevious();
				return true;
			}

		} catch (Exception e) {
			// Any exception is printed and the fling is reported as not handled.
			e.printStackTrace();
		}
		return false;
	}
}
