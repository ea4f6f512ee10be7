/*
 * Receives the fetch tasks' completion messages and fills the home screen with whichever list the
 * message names.
 */
package access.valley.studio.suit.namo;

import android.os.Handler;
import android.os.Message;

final class HomeHandler extends Handler {

	final Activity_Home home;

	/**
	 * The no-argument Handler constructor binds to the creating thread's looper, so the tasks'
	 * background threads can post here.
	 */
	HomeHandler(Activity_Home home) {
		this.home = home;
	}

	@Override
	public final void handleMessage(Message msg) {
		// FetchStaticAppsTask sends 0 and FetchTopAppsTask 1. An empty list shows nothing.
		switch (msg.what) {
		case 0:
			if (home.staticApps.size() > 0) {
				Activity_Home.showLinkApps(home, home.staticApps);
			}
			break;
		case 1:
			if (home.topApps.size() > 0) {
				Activity_Home.showNewAppIcon(home, home.topApps);
			}
			break;
		}
	}
}
