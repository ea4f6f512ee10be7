package access.valley.studio.suit.namo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 4: the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	@Test
	public void listsOtherAppsOpensTheirStorePagesAndYesLeaves() throws Exception {
		Device.serveApps();
		Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
		// The rows may fill in after setup, so names are read only once three children exist and
		// each icon shows one of the expected colours; reading earlier could see an empty list.
		Device.waitFor(() -> exit.listView != null && exit.listView.getChildCount() == 3
				&& iconsLoaded(exit.listView));
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < 3; i++) {
			names.add(((TextView) exit.listView.getChildAt(i).findViewById(R.id.exit_page_appname))
					.getText().toString());
		}
		assertEquals(Set.of("Sky Notes", "Green Clock", "Red Puzzle"), names);

		ListView list = exit.listView;
		// The clicked position 2 is compared with pendingItems.get(2), so the rows must follow
		// pendingItems order; opened gives "action data", and split(" ")[1] keeps the data URI.
		list.performItemClick(list.getChildAt(2), 2, 0);
		assertEquals("market://details?id=" + exit.pendingItems.get(2).getPackageName(),
				HomeTest.opened(exit).split(" ")[1]);
		exit.findViewById(R.id.btn_yes).performClick();
		assertTrue(exit.isFinishing());
	}

	/**
	 * Any of the three colours counts for any row, so row order is not checked here, just as the
	 * set comparison ignores it.
	 */
	static boolean iconsLoaded(ListView list) {
		int[] colours = { 0x1E88E5, 0x43A047, 0xE53935 };
		for (int i = 0; i < 3; i++) {
			ImageView icon = list.getChildAt(i).findViewById(R.id.exit_page_appicon);
			if (!Device.shows(icon, colours[0]) && !Device.shows(icon, colours[1])
					&& !Device.shows(icon, colours[2])) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void offlineAsksForInternetAndBackOpensHome() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what makes the screen see no connection; it is set before the
		// activity is built.
		Shadows.shadowOf(cm).setActiveNetworkInfo(null);
		Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please Connect Internet !!!!", Shadows.shadowOf(alert).getMessage());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs work posted by the click before isShowing is read.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());
		assertTrue(exit.exitItems.isEmpty());

		exit.onBackPressed();
		assertEquals(".Activity_Home", HomeTest.opened(exit));
	}
}
