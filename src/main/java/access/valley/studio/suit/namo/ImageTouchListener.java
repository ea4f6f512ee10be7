/*
 * Lets the user move, zoom and turn an ImageView's content with touch gestures. One finger drags,
 * and two fingers scale around their midpoint and rotate around the view's centre. savedMatrix
 * holds a copy of drawMatrix taken when a gesture starts, and each move rebuilds drawMatrix from
 * that copy, so motion is measured from the gesture's start instead of adding up per event.
 * drawMatrix is applied to the view after every event.
 */
package access.valley.studio.suit.namo;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ImageTouchListener implements View.OnTouchListener {

	
	public static int instanceCount = 0;
	float[] pointerCoords = null;
	
	float startRotation = 0.0F;
	float currentRotation = 0.0F;
	
	private Matrix drawMatrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	
	private float startDistance = 0.0f;
	private float rotationOffset = 0.0f;

	private String tag = getClass().getSimpleName();

	// mode const.
	private final static int NONE = 0;
	private final static int DRAG = 1;
	private final static int ZOOM = 2;
	/**
	 * NONE, DRAG or ZOOM; it chooses what ACTION_MOVE does.
	 */
	private int mode = NONE;
	private PointF startPoint = new PointF();
	private PointF midPoint = new PointF();
	/**
	 * Despite the name, this holds the finger spacing in pixels when the second pointer goes down,
	 * not a scale factor.
	 */
	float baseScale = 1F;
	
	
	/**
	 * Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0; pointer 0 at
	 * (100,0) and pointer 1 at (0,0) give 0.
	 */
	private static float angleOf(MotionEvent event){
		double deltaX = (event.getX(0) - event.getX(1));
        double deltaY = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(deltaY, deltaX);
        return (float)Math.toDegrees(radians);
	}
	
	/**
	 * Straight-line distance between the first two pointers; a gap of 3 across and 4 down gives 5.
	 */
	private static float spacingOf(MotionEvent event){
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		final ImageView imageView = ((ImageView) v);
		// The mask removes the pointer index bits, so second-finger down and up events match the
		// POINTER cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(drawMatrix);	
			startPoint.set(event.getX(), event.getY());
			mode = DRAG;
			this.pointerCoords = null;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			baseScale = spacingOf(event);
			// With fingers 10 px apart or less, ZOOM is not entered and the gesture stays in DRAG.
			if (baseScale > 10f) {
				savedMatrix.set(drawMatrix);
				//Re-new basescale when second finger down incase frist finger move before
				midPoint.set((event.getX(0) + event.getX(1)) / 2,
						(event.getY(0) + event.getY(1)) / 2);
				mode = ZOOM;
			}
			// Only checked for null later; a non-null value allows rotation while zooming.
			this.pointerCoords = new float[4];
			this.pointerCoords[0] = event.getX(0);
			this.pointerCoords[1] = event.getX(1);
			this.pointerCoords[2] = event.getY(0);
			this.pointerCoords[3] = event.getY(1);
			
			this.startRotation = angleOf(event);
			break;
		// Falls through, so lifting any finger sets NONE; moves made with a finger still down do
		// nothing until a new ACTION_DOWN.
		case MotionEvent.ACTION_UP:
			
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			this.pointerCoords = null;
			break;
		case MotionEvent.ACTION_MOVE:			
			if (mode == DRAG) {
				drawMatrix.set(savedMatrix);
				// Offset from the first touch, so a finger 30 px right of where it went down
				// shifts the image 30 px from its saved position.
				drawMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
			}
			else if (mode == ZOOM && event.getPointerCount() == 2) {
				float curSpacing = spacingOf(event);				
				
				drawMatrix.set(savedMatrix);
				if (curSpacing > 10f) {					
					// Fingers that start 200 px apart and are now 300 px apart give a scale of 1.5
					// around the midpoint.
					float tmpScale = curSpacing / baseScale;
					
					drawMatrix.postScale(tmpScale, tmpScale, midPoint.x, midPoint.y);
				}
				
				if (this.pointerCoords != null)
				{
					this.currentRotation = angleOf(event);
					
					// The turn is measured from the gesture's start angle; going from 10 to 40
					// degrees rotates 30 degrees around the view's centre.
					float rotationDegree = this.currentRotation-this.startRotation;
					drawMatrix.postRotate(rotationDegree, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
				}
			}
			break;
		}
		
		// Applied on every event, including down and up, which leave the matrix as it was.
		imageView.setImageMatrix(drawMatrix);

		return true;
	}

}
