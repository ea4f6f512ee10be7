/*
 * Walks the gallery flow under Robolectric: a photo picked from the camera's gallery button opens
 * the gallery screen, whose suit switcher is stepped both ways and whose photo is dragged and
 * pinch-turned through synthetic touches. The frame screen then reopens the gallery on a chosen
 * suit. A second test takes done to the save screen and checks saving, sharing, the interstitial
 * count and each way out. The static helpers pickedGallery, suitShown and touch are shared by
 * these tests, and suitShown reads the static Activity_Gallery.switcher, so it only works after a
 * gallery has been built.
 */
package access.valley.studio.suit.namo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8 and 9: the gallery screen and the gallery save screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.PhotoCamera.class)
public class GalleryTest {

	@Before
	public void device() {
		Device.cameras(Device.jpeg(400, 300));
		// ready is static, so it is reset before every test instead of carrying one test's value
		// into the next.
		Activity_Camera.ready = false;
	}

	/** The camera's gallery button, then a 1000 x 750 photo picked from the media store. */
	static Activity_Gallery pickedGallery() throws Exception {
		Activity_Camera camera = CameraTest.camera(null);
		camera.galleryButton.performClick();
		ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
		// The pick must use request code 1, the code that the result below is delivered under.
		assertEquals(1, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// Answering the pick with an OK result is what must make the camera start the gallery;
		// that next intent is what builds the returned activity.
		shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Device.mediaImage(Device.jpeg(1000, 750))));
		return Robolectric.buildActivity(Activity_Gallery.class,
				shadowOf(camera).getNextStartedActivity()).setup().get();
	}

	/**
	 * Whether the switcher shows the suit. Robolectric's ViewAnimator keeps its own displayed
	 * index, so ImageSwitcher puts each image into its second child.
	 */
	static boolean suitShown(int id) {
		ImageView shown = (ImageView) Activity_Gallery.switcher.getChildAt(1);
		return ((BitmapDrawable) shown.getDrawable()).getBitmap().sameAs(CameraTest.suit(id));
	}

	static MotionEvent touch(int action, float[] xy) {
		// xy holds one x,y pair per finger, so pointer i gets id i and entries 2i and 2i+1; an odd
		// trailing value is ignored.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down and event times, meta and button state, device, edge flags, source and flags are
		// zero, and both precisions are 1.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void pickedPhotoLiesUnderSuitsThatStepAndMovesWithTheFingers() throws Exception {
		Activity_Gallery gallery = pickedGallery();
		// 1000 px on the 320 px wide display: sample size 3.
		assertEquals(333, ((BitmapDrawable) gallery.imageView.getDrawable()).getBitmap().getWidth());

		assertTrue(suitShown(R.drawable.namosuit_1));
		gallery.nextButton.performClick();
		assertTrue(suitShown(R.drawable.namosuit_2));
		gallery.previousButton.performClick();
		assertTrue(suitShown(R.drawable.namosuit_1));
		gallery.nextButton.performClick();
		// One next has already moved to suit 2; nineteen more make twenty presses from suit 1, so
		// landing back on suit 1 shows the suits wrap after twenty.
		for (int i = 0; i < 19; i++) {
			gallery.nextButton.performClick();
		}
		assertTrue(suitShown(R.drawable.namosuit_1));
		// One previous from suit 1 wraps to the last suit; its bitmap is kept so that twenty more
		// previous presses can be shown to come back to it.
		gallery.previousButton.performClick();
		ImageView shown = (ImageView) Activity_Gallery.switcher.getChildAt(1);
		Bitmap first = ((BitmapDrawable) shown.getDrawable()).getBitmap();
		for (int i = 0; i < 20; i++) {
			gallery.previousButton.performClick();
		}
		assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap().sameAs(first));

		ImageView photo = gallery.imageView;
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, new float[] { 100, 100 }));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new float[] { 150, 130 }));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, new float[] { 150, 130 }));
		// Down at (100,100) and up at (150,130) is a drag of (50,30), which must appear as the
		// image matrix's translation.
		float[] values = new float[9];
		photo.getImageMatrix().getValues(values);
		assertEquals(50, values[Matrix.MTRANS_X], 0.01);
		assertEquals(30, values[Matrix.MTRANS_Y], 0.01);

		// Two fingers move apart from 100 to 200 px and turn by 90 degrees.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, new float[] { 100, 100 }));
		// Pointer index 1 is shifted into the action bits, since a pointer-down event carries the
		// index of the finger that went down.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				new float[] { 100, 100, 200, 100 }));
		// Finger 0 stays at (100,100) while finger 1 goes from (200,100) to (100,300): the vector
		// between them turns from (100,0) to (0,200).
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new float[] { 100, 100, 100, 300 }));
		photo.getImageMatrix().getValues(values);
		// Scale 2 turned 90 degrees gives 2·cos 90 = 0 on the diagonal and ±2 off it; the skew's
		// sign follows the turn's direction, so only its size is checked.
		assertEquals(0, values[Matrix.MSCALE_X], 0.01);
		assertEquals(2, Math.abs(values[Matrix.MSKEW_X]), 0.01);

		gallery.frameButton.performClick();
		Activity_Frame frame = Robolectric.buildActivity(Activity_Frame.class,
				shadowOf(gallery).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = frame.findViewById(R.id.gridview_frame);
		// Position 6 is the seventh frame, so the rebuilt gallery must open on namosuit_7, and
		// next must then step to namosuit_8.
		grid.performItemClick(grid.getChildAt(6), 6, 0);
		gallery = Robolectric.buildActivity(Activity_Gallery.class, shadowOf(frame).getNextStartedActivity()).setup().get();
		assertTrue(suitShown(R.drawable.namosuit_7));
		gallery.nextButton.performClick();
		assertTrue(suitShown(R.drawable.namosuit_8));
	}

	@Test
	public void cancelledPickSaysSo() {
		Activity_Camera camera = CameraTest.camera(null);
		camera.galleryButton.performClick();
		shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent,
				Activity.RESULT_CANCELED, null);
		assertEquals("image was not taken", ShadowToast.getTextOfLatestToast());
	}

	static Activity_GallerySave saveScreen(Intent intent) {
		return Robolectric.buildActivity(Activity_GallerySave.class, intent).setup().get();
	}

	@Test
	public void doneShowsPhotoWithSuitToSaveShareAndLeave() throws Exception {
		// External storage is marked mounted so that saving below has somewhere to write.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity_Gallery gallery = pickedGallery();
		gallery.doneButton.performClick();
		Intent done = shadowOf(gallery).getNextStartedActivity();
		// Done hands the composed picture on through the static SharedBitmapHolder, sized to the
		// photo layout's width.
		assertEquals(gallery.findViewById(R.id.relative_layout).getWidth(), SharedBitmapHolder.bitmap.getWidth());

		Activity_GallerySave save = saveScreen(done);
		shadowOf(Looper.getMainLooper()).idle();
		// One show log means the save screen's interstitial was shown once after its loaded
		// callback ran on the main looper.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		// The save screen must display that very bitmap object, not a copy.
		assertSame(SharedBitmapHolder.bitmap, ((BitmapDrawable) save.finalImage.getDrawable()).getBitmap());
		save.saveButton.performClick();
		assertEquals("Image save sucessfully", ShadowToast.getTextOfLatestToast());
		// Saving must leave exactly one file in SuitPhoto/MyWork under external storage.
		assertEquals(1, new File(Environment.getExternalStorageDirectory(), "SuitPhoto/MyWork").list().length);
		save.shareButton.performClick();
		// The share must point at the second media-store image entry.
		Device.assertShared(save, "content://media/external/images/media/2");

		save.folderButton.performClick();
		assertEquals(".MyWork", HomeTest.opened(save));
		assertTrue(gallery.isFinishing() && save.isFinishing());
		// Once the screen has been left, a further load must not show another ad, so the log count
		// stays at one.
		save.interstitialAd.loadAd(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

		// The same done intent rebuilds the save screen for each remaining exit: home, then back
		// to the gallery.
		save = saveScreen(done);
		save.homeButton.performClick();
		assertEquals(".Activity_Home", HomeTest.opened(save));
		save = saveScreen(done);
		save.onBackPressed();
		assertEquals(".Activity_Gallery", HomeTest.opened(save));
	}
}
