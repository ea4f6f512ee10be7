/*
 * Checks the home screen under Robolectric: promoted apps fetched from the served lists and their
 * store links, empty or offline lists hiding their sections, the buttons that open camera, My
 * Work, the store page and the exit screen, and the banner and interstitial ads. The helpers home,
 * offlineHome and opened are shared with the other screen tests; opened consumes one started
 * intent per call and turns it into a short string to compare.
 */
package access.valley.studio.suit.namo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import access.valley.studio.suit.namo.model.AppInfo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Jobs 2, 3 and 13 on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	static Activity_Home home() {
		return Robolectric.buildActivity(Activity_Home.class).setup().get();
	}

	/**
	 * Clearing the active network before building the activity makes home start offline.
	 */
	static Activity_Home offlineHome() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		return home();
	}

	/**
	 * Each call consumes one started intent. An intent naming a component gives its short class
	 * name, such as .Activity_Camera; any other gives action and data joined by a space. With
	 * nothing started, getNextStartedActivity returns null and this throws NullPointerException.
	 */
	static String opened(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent.getComponent() != null ? intent.getComponent().getShortClassName()
				: intent.getAction() + " " + intent.getDataString();
	}

	@Test
	public void promotedAppsLeaveOutThisAppAndOpenTheirStorePages() throws Exception {
		Device.serveApps();
		Activity_Home home = home();
		Device.waitFor(() -> Device.promotedAppsShown(home));
		assertEquals(View.VISIBLE, home.findViewById(R.id.title_ad).getVisibility());
		// The top list's first entry must be the sky notes package, which the header icon below
		// also opens.
		assertEquals(3, home.staticApps.size());
		assertEquals("example.sky.notes", ((AppInfo) home.topApps.get(0)).getPackageName());

		GridView grid = home.findViewById(R.id.bottom_gridview);
		// Grid position 1 must open the store page of the green clock app.
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		assertEquals(Intent.ACTION_VIEW + " market://details?id=example.green.clock", opened(home));
		home.findViewById(R.id.new_app_icon_layout).performClick();
		assertEquals(Intent.ACTION_VIEW + " market://details?id=example.sky.notes", opened(home));
	}

	@Test
	public void offlineOrEmptyListsShowNothing() {
		Activity_Home home = offlineHome();
		// A second of main-looper time lets delayed startup work run before the empty lists are
		// checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(home.staticApps.isEmpty() && home.topApps.isEmpty());
		// What the fetch tasks send when the server's lists are empty.
		home.handler.sendEmptyMessage(0);
		home.handler.sendEmptyMessage(1);
		// Idling delivers both messages before the sections' visibility is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, home.findViewById(R.id.link_layout).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.new_app_icon_layout).getVisibility());
	}

	@Test
	public void buttonsOpenCameraMyWorkStorePageAndBackOpensExit() {
		Activity_Home home = offlineHome();
		home.findViewById(R.id.start).performClick();
		assertEquals(".Activity_Camera", opened(home));
		// Start must finish home and clear active, which the interstitial test below relies on.
		assertTrue(home.isFinishing() && !home.active);

		home = home();
		home.findViewById(R.id.folder).performClick();
		assertEquals(".MyWork", opened(home));
		assertTrue(home.isFinishing());

		home = home();
		home.findViewById(R.id.rate).performClick();
		assertEquals(Intent.ACTION_VIEW + " market://details?id=access.valley.studio.suit.namo",
				opened(home));
		// Rating opens the store page but keeps home open, unlike start and folder.
		assertFalse(home.isFinishing());

		home.onBackPressed();
		assertEquals(".Activity_Exit", opened(home));
	}

	@Test
	public void bannerLoadsAndInterstitialShowsOnlyWhileHomeIsActive() {
		Activity_Home home = offlineHome();
		shadowOf(Looper.getMainLooper()).idle();
		// At startup the banner loads once, and the interstitial is shown once after its loaded
		// callback runs on the main looper.
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

		home.findViewById(R.id.start).performClick();
		// With home no longer active, the loaded callback from a fresh load must not show a second
		// ad.
		home.interstitialAd.loadAd(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}
}
