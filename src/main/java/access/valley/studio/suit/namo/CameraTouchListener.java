/*
 * Forwards every touch on the view to the activity's gestureDetector, which is where flings get
 * recognized.
 */
package access.valley.studio.suit.namo;

import android.view.MotionEvent;
import android.view.View;

final class CameraTouchListener implements View.OnTouchListener {

	final Activity_Camera camera;

	CameraTouchListener(Activity_Camera camera) {
		this.camera = camera;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		camera.gestureDetector.onTouchEvent(event);
		// Returning true for ACTION_DOWN too keeps the rest of the gesture coming to this
		// listener.
		return true;
	}
}
