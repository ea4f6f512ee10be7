/*
 * Handles the captured picture. It measures the image, has the activity compute a scaled size,
 * decodes a rotated bitmap into static fields and opens Activity_CameraSave. It then loads the
 * chosen suit drawable and scales it to the activity's scaledWidth. Results go through static
 * fields on Activity_Camera that other screens read.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import java.io.ByteArrayInputStream;

final class CameraPictureCallback implements Camera.PictureCallback {

	final Activity_Camera camera;

	CameraPictureCallback(Activity_Camera camera) {
		this.camera = camera;
	}

	@Override
	public final void onPictureTaken(byte[] data, Camera camera) {
		BitmapFactory.Options localOptions;
		Intent intent;
		int id, intIndex, w, h;
		Bitmap namos;

		if (data != null) {
			localOptions = new BitmapFactory.Options();
			// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
			// are allocated.
			localOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(new ByteArrayInputStream(data), null,
					localOptions);
			w = localOptions.outWidth;
			h = localOptions.outHeight;
			System.out.println("LocalOptions:" + w);
			System.out.println("LocalOptions:" + h);
			// The scaledWidth used below to size the suit is a field of the activity, read after
			// this call.
			this.camera.computeScaledSize(w, h);
			Activity_Camera.photoBitmap = this.camera.decodeRotatedBitmap(data);
			Activity_Camera.cameraBitmap = Bitmap.createBitmap(
					Activity_Camera.photoBitmap, 0, 0,
					Activity_Camera.photoBitmap.getWidth(),
					Activity_Camera.photoBitmap.getHeight());
		}
		intent = new Intent(this.camera, Activity_CameraSave.class);
		this.camera.startActivity(intent);
		intIndex = Activity_Camera.viewFlipper.getDisplayedChild();
		try {
			// loaded is set by FrameItemClickListener when a suit is picked from the frame screen;
			// it is used for one picture and then cleared, otherwise the suit shown in the flipper
			// is used.
			if (Activity_Frame.loaded) {
				id = this.camera.suitDrawableIdList[this.camera.selectedIndex];
				Activity_Frame.loaded = false;
			} else {
				id = Activity_Camera.suitDrawableIds[intIndex];
			}
			namos = BitmapFactory.decodeResource(this.camera.getResources(),
					id);
			Activity_Camera.cameraBitmap = Bitmap.createBitmap(
					Activity_Camera.photoBitmap, 0, 0,
					Activity_Camera.photoBitmap.getWidth(),
					Activity_Camera.photoBitmap.getHeight());

			// The decoded suit is scaled first and then recycled, since only the scaled copy is
			// kept.
			Activity_Camera.suitBitmap = Activity_Camera.scaleBitmap(namos,
					(int) this.camera.scaledWidth);
			namos.recycle();
			System.gc();
		} catch (ArrayIndexOutOfBoundsException ae) {
		}
	}
}
