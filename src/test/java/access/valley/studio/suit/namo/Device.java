/*
 * Supplies the simulated phone for the tests. It starts the app-list server, registers a back and
 * a front camera, builds a test JPEG, and installs a content provider under the media authority
 * that keeps files in the cache dir. The PhotoCamera shadow makes takePicture call its three
 * callbacks at once with the static photo, so capture runs without hardware. waitFor steps the
 * main looper so results posted by background tasks get handled. The colour helpers tolerate
 * JPEG's small colour shifts.
 */
package access.valley.studio.suit.namo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import example.apps.AppListServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * The phone's part in the runs: the app-list stand-in, a back and a front camera that take a
 * real JPEG, a media store, and waiting for background work.
 */
final class Device {

	/**
	 * Set by cameras. Every picture taken afterwards returns these same bytes.
	 */
	static byte[] photo;

	static void serveApps() throws Exception {
		AppListServer.start();
	}

	static void cameras(byte[] picture) {
		photo = picture;
		// Facing 0 is CAMERA_FACING_BACK and 1 is CAMERA_FACING_FRONT. Each is registered under
		// the id equal to its facing, so the back camera is id 0.
		for (int facing = 0; facing < 2; facing++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = facing;
			ShadowCamera.addCameraInfo(facing, info);
		}
	}

	/** Runs the main looper, 20 ms at a time, until done holds or 10 s have passed. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// 500 rounds of 20 ms make the 10 s limit, and the loop stops early once done holds. It
		// advances the looper's clock and also sleeps the real thread, because background threads
		// run in real time while posted messages wait on the looper.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
		// Fails the test if the limit ran out before done held.
		assertTrue(done.getAsBoolean());
	}

	/** A width x height JPEG, blue with a red top-left quarter. */
	static byte[] jpeg(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.BLUE);
		// The clip confines the second fill. For 400 x 300, red covers x 0 to 199 and y 0 to 149.
		canvas.clipRect(0, 0, width / 2, height / 2);
		canvas.drawColor(Color.RED);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 95 keeps the colours close enough for near to recognise them.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		return out.toByteArray();
	}

	/** RED, BLUE or the colour itself: the nearer primary, as JPEG shifts colours a little. */
	static int near(int c) {
		// For example, (250, 5, 10) reads as RED and (10, 5, 250) as BLUE, while grey (128, 128,
		// 128) comes back unchanged.
		return Color.red(c) > 200 && Color.blue(c) < 60 ? Color.RED
				: Color.blue(c) > 200 && Color.red(c) < 60 ? Color.BLUE : c;
	}

	/** Asserts that the activity opened a chooser sending an image/jpeg stream. */
	static void assertShared(android.app.Activity activity, String stream) {
		// Takes the next started activity from the shadow's queue, which must be the chooser.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", send.getType());
		// String.valueOf turns the Uri, or null, into text, so a missing stream fails the
		// comparison.
		assertEquals(stream, String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
	}

	/** Whether the view's image has about the given colour at its centre. */
	static boolean shows(ImageView view, int rgb) {
		Drawable d = view.getDrawable();
		// An unloaded image or a non-bitmap drawable counts as not showing.
		if (!(d instanceof BitmapDrawable)) {
			return false;
		}
		Bitmap b = ((BitmapDrawable) d).getBitmap();
		int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
		// Each channel must be within 15 of the target. For 0x1E88E5, red must lie between 15 and
		// 45.
		return Math.abs(Color.red(c) - Color.red(rgb)) < 16
				&& Math.abs(Color.green(c) - Color.green(rgb)) < 16
				&& Math.abs(Color.blue(c) - Color.blue(rgb)) < 16;
	}

	/** Whether home shows the new-app icon and the three other apps, icons loaded. */
	static boolean promotedAppsShown(Activity_Home home) {
		GridView grid = home.findViewById(R.id.bottom_gridview);
		// These colours are expected in grid cells 0 to 2, and the new-app icon must show the
		// first of them.
		int[] colours = { 0x1E88E5, 0x43A047, 0xE53935 };
		// Checks every child present and returns false at the first mismatch. A missing grid skips
		// the loop.
		for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
			if (!shows((ImageView) grid.getChildAt(i).findViewById(R.id.link_app_icon), colours[i])) {
				return false;
			}
		}
		// Requires exactly three cells, plus the app_icon view in the first colour.
		return grid != null && grid.getChildCount() == 3
				&& shows((ImageView) home.findViewById(R.id.app_icon), colours[0]);
	}

	static void mediaStore() {
		// Registers Media under the authority media, which MediaStore's content Uris use.
		Robolectric.setupContentProvider(Media.class, "media");
	}

	/** Registers the media store and puts the bytes into it as a picked image. */
	static Uri mediaImage(byte[] jpeg) throws Exception {
		mediaStore();
		android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		try (OutputStream out = resolver.openOutputStream(uri)) {
			out.write(jpeg);
		}
		return uri;
	}

	/** The device's media store: each insert is a file in the cache dir with a new id. */
	public static class Media extends ContentProvider {
		/**
		 * Counts inserts per provider instance, so ids start at 1.
		 */
		private int count;

		private File file(Uri uri) {
			// The Uri's last segment names the file, so id 1 maps to media-1 in the cache dir.
			return new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment());
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// No file is made here. openFile creates it when the mode includes create, as w does.
			return Uri.withAppendedPath(uri, String.valueOf(++count));
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Answers every query with one _data row holding the file path, whatever the
			// projection or selection.
			MatrixCursor cursor = new MatrixCursor(new String[] { "_data" });
			cursor.addRow(new Object[] { file(uri).getPath() });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			// Updates and deletes are accepted but do nothing and report zero rows.
			return 0;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}
	}

	/** A camera that hands its JPEG callback the device's photo. */
	@Implements(Camera.class)
	public static class PhotoCamera extends ShadowCamera {
		/**
		 * The real Camera that is passed on to the callbacks.
		 */
		@RealObject
		Camera real;

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
				Camera.PictureCallback jpeg) {
			// The three calls run synchronously in the order shutter, raw with null data, then
			// JPEG with the photo, so capture completes inside performClick.
			shutter.onShutter();
			raw.onPictureTaken(null, real);
			jpeg.onPictureTaken(photo, real);
		}
	}
}
