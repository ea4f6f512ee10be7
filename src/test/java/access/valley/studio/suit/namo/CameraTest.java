/*
 * Drives the camera screen, the suit picker and the camera save screen under Robolectric, using
 * Device's cameras and its photo camera shadow. Every test starts with both cameras registered, a
 * fresh 400 x 300 JPEG, and the static flags cleared, because Activity_Camera and Activity_Frame
 * keep state in statics across tests. The camera helper calls surfaceCreated on each registered
 * callback itself so the preview starts, and fling swipes through dispatched touch events. The
 * assertions check the opened activities, the shared static bitmaps, and the pixels of saved
 * files.
 */
package access.valley.studio.suit.namo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5, 6, 7 and 10: camera, capture, the camera save screen and the suit picker. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.PhotoCamera.class)
public class CameraTest {

	/**
	 * Before every test, gives the cameras a 400 x 300 landscape photo, which the capture test
	 * expects to come out 300 x 400.
	 */
	@Before
	public void device() {
		Device.cameras(Device.jpeg(400, 300));
		// Both flags are static, so without this reset a previous test's value would carry over.
		Activity_Camera.ready = false;
		Activity_Frame.loaded = false;
	}

	/** Opens the camera screen; its surface is made, so the preview starts. */
	static Activity_Camera camera(Intent intent) {
		// setup runs the lifecycle through resume, so the screen's cameraPreview exists by the
		// time its callbacks are looked up.
		Activity_Camera camera = Robolectric.buildActivity(Activity_Camera.class, intent).setup().get();
		// Every callback on the preview's holder, CameraPreview included, receives surfaceCreated,
		// which starts the preview on the camera just chosen.
		for (SurfaceHolder.Callback callback : shadowOf(camera.cameraPreview).getFakeSurfaceHolder()
				.getCallbacks()) {
			callback.surfaceCreated(camera.cameraPreview.getHolder());
		}
		return camera;
	}

	static Bitmap suit(int id) {
		// Decodes a suit drawable so tests can compare bitmaps pixel for pixel with sameAs.
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
	}

	static void fling(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// Down, move and up at one height, 10 ms apart, form a horizontal swipe. From 300 to 50
		// swipes left, and from 50 to 300 swipes right.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	@Test
	public void previewsBackCameraSwitchesToFrontAndReturns() {
		Activity_Camera camera = camera(null);
		// The default screen opens id 0, which is the back camera as Device registers them.
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		assertTrue(shadowOf(CameraPreview.camera).isPreviewing());

		// Switching opens id 1, the front camera, and swaps which of the two buttons is visible.
		camera.switchButton.performClick();
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertEquals(View.GONE, camera.switchButton.getVisibility());
		assertEquals(View.VISIBLE, camera.returnButton.getVisibility());

		// Return reopens id 0 and clears frontCamera.
		camera.returnButton.performClick();
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		assertEquals(View.VISIBLE, camera.switchButton.getVisibility());
		assertFalse(camera.frontCamera);

		// The back key on the camera screen leads to home.
		camera.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(".Activity_Home", HomeTest.opened(camera));
	}

	@Test
	public void pickedSuitLiesOverThePreviewIsCapturedOnceAndFlingSteps() {
		Activity_Camera camera = camera(null);
		// The frame button starts the picker, and the started intent is used to build it.
		camera.frameButton.performClick();
		Activity_Frame frame = Robolectric.buildActivity(Activity_Frame.class,
				shadowOf(camera).getNextStartedActivity()).setup().get();
		// Idling runs the picker's posted work so the grid has its cells.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = frame.findViewById(R.id.gridview_frame);
		assertEquals(20, grid.getAdapter().getCount());
		// Clicking position 4 picks namosuit_5 and starts the camera screen again with that choice
		// in the intent.
		grid.performItemClick(grid.getChildAt(4), 4, 0);
		Intent back = shadowOf(frame).getNextStartedActivity();
		assertEquals(Activity_Camera.class.getName(), back.getComponent().getClassName());
		// The interstitial does not show while the picker is left.
		frame.interstitialAd.loadAd(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

		// The returned intent builds a fresh camera screen whose flipper's first child carries the
		// chosen suit as its background.
		Activity_Camera picked = camera(back);
		ImageView overlay = (ImageView) Activity_Camera.viewFlipper.getChildAt(0);
		assertTrue(((BitmapDrawable) overlay.getBackground()).getBitmap().sameAs(suit(R.drawable.namosuit_5)));
		// Capture copies the shown suit into the static suitBitmap and clears
		// Activity_Frame.loaded.
		picked.captureButton.performClick();
		assertTrue(Activity_Camera.suitBitmap.sameAs(suit(R.drawable.namosuit_5)));
		assertFalse(Activity_Frame.loaded);

		// A second suit gives the flipper two children. A left swipe shows child 1, and a right
		// swipe returns to child 0.
		Activity_Camera.addFrameView(R.drawable.namosuit_9);
		fling(Activity_Camera.viewFlipper, 300, 50);
		assertEquals(1, Activity_Camera.viewFlipper.getDisplayedChild());
		fling(Activity_Camera.viewFlipper, 50, 300);
		assertEquals(0, Activity_Camera.viewFlipper.getDisplayedChild());
	}

	@Test
	public void captureRotatesThePhotoAndOpensTheSaveScreen() {
		Activity_Camera camera = camera(null);
		// Capture runs the PhotoCamera shadow, which hands the 400 x 300 JPEG straight to the JPEG
		// callback.
		camera.captureButton.performClick();
		assertEquals(".Activity_CameraSave", HomeTest.opened(camera));
		// The quarter turn swaps the sides, so 400 x 300 becomes 300 x 400.
		assertEquals(300, Activity_Camera.cameraBitmap.getWidth());
		assertEquals(400, Activity_Camera.cameraBitmap.getHeight());
		// 500 x 375 is 400 x 300 scaled by 1.25, which keeps the aspect ratio.
		assertEquals(500, camera.width);
		assertEquals(375, camera.height);
		// With no suit picked, the overlay is the first one, namosuit_1.
		assertTrue(Activity_Camera.suitBitmap.sameAs(suit(R.drawable.namosuit_1)));
	}

	@Test
	public void scaleAndRotationRules() {
		Activity_Camera camera = camera(null);
		// 300 x 400 times 1.25 gives 375 x 500.
		camera.computeScaledSize(300, 400);
		assertEquals(375, camera.width);
		assertEquals(500, camera.height);

		// The photo's red top-left quarter: turned right by the back camera, turned left and
		// mirrored by the front one.
		Bitmap back = camera.decodeRotatedBitmap(Device.photo);
		assertEquals(Color.RED, Device.near(back.getPixel(225, 100)));
		camera.frontCamera = true;
		Bitmap front = camera.decodeRotatedBitmap(Device.photo);
		assertEquals(Color.RED, Device.near(front.getPixel(225, 300)));
		assertEquals(Color.BLUE, Device.near(front.getPixel(225, 100)));
	}

	/**
	 * Fills the static photo and suit that the save screen takes from Activity_Camera, then builds
	 * the screen.
	 */
	static Activity_CameraSave saveScreen() {
		Activity_Camera.cameraBitmap = BitmapFactory.decodeByteArray(Device.photo, 0, Device.photo.length);
		Activity_Camera.suitBitmap = suit(R.drawable.namosuit_8);
		return Robolectric.buildActivity(Activity_CameraSave.class).setup().get();
	}

	@Test
	public void saveScreenSavesSharesAndLeaves() throws Exception {
		// Mounted storage plus the registered media store make saving go to external storage and
		// sharing return a media Uri.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Device.mediaStore();
		Activity_CameraSave save = saveScreen();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

		save.saveButton.performClick();
		assertEquals("Image save sucessfully", ShadowToast.getTextOfLatestToast());
		// The file lands in SuitPhoto/MyWork under external storage. Its name is eight digits, an
		// underscore, six digits and .png.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "SuitPhoto/MyWork").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.png"));
		Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
		// The suit covers the bottom of the photo, the photo shows above it.
		assertEquals(suit(R.drawable.namosuit_8).getPixel(150, 399), image.getPixel(image.getWidth() / 2, image.getHeight() - 1));
		assertEquals(Color.BLUE, Device.near(image.getPixel(image.getWidth() * 3 / 4, 2)));

		save.shareButton.performClick();
		// The Media provider numbers its first insert 1, which gives this Uri.
		Device.assertShared(save, "content://media/external/images/media/1");

		// Folder opens My Work and finishes the save screen. A load fired afterwards leaves the
		// InterstitialAd log at a single entry.
		save.folderButton.performClick();
		assertEquals(".MyWork", HomeTest.opened(save));
		assertTrue(save.isFinishing());
		save.interstitialAd.loadAd(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

		// Fresh screens check that both the home button and the back key lead to home.
		save = saveScreen();
		save.homeButton.performClick();
		assertEquals(".Activity_Home", HomeTest.opened(save));
		save = saveScreen();
		save.onBackPressed();
		assertEquals(".Activity_Home", HomeTest.opened(save));
	}

	@Test
	public void withoutStorageSaveUsesThePrivateFolder() {
		// With external storage not mounted, the save goes to MyWork inside the app-private
		// SuitPhoto dir.
		Activity_CameraSave save = saveScreen();
		save.saveButton.performClick();
		File folder = new File(save.getDir("SuitPhoto", Context.MODE_PRIVATE), "MyWork");
		assertEquals(1, folder.listFiles().length);
	}

	@Test
	public void saveIntoAMissingFolderSaysItFailed() {
		Activity_CameraSave save = saveScreen();
		// A save folder that does not exist makes the save fail. The toast reports the failure and
		// savedPath stays null.
		save.saveDir = new File(save.getCacheDir(), "missing");
		save.saveButton.performClick();
		assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
		assertNull(Activity_CameraSave.savedPath);
	}
}
