/*
 * Follows the app's start under Robolectric: it finds the launcher activity from the manifest,
 * checks that home starts at 2000 ms and not before, builds home from that intent, waits for the
 * promoted apps, and draws the screen to a PNG file.
 */
package access.valley.studio.suit.namo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: the manifest's launcher activity, its 2000 ms splash, then the home screen
 * it opens, with the stand-in's promoted apps, drawn to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensHomeWithPromotedApps() throws Exception {
		Device.serveApps();
		Context context = RuntimeEnvironment.getApplication();
		// The launcher is looked up rather than named, so the test follows whichever activity the
		// manifest marks.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		// At 1900 ms nothing has started; 100 ms more reaches 2000, when home must start and the
		// splash finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Activity_Home.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		Activity_Home home = Robolectric.buildActivity(Activity_Home.class, next).setup().get();
		Device.waitFor(() -> Device.promotedAppsShown(home));

		View root = home.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; the file path is relative to the
		// working directory.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
