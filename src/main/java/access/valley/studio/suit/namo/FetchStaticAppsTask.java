/*
 * Runs Activity_Home.fetchStaticApps off the main thread and then posts message 0, which
 * HomeHandler turns into the link grid.
 */
package access.valley.studio.suit.namo;

import android.os.AsyncTask;

// Loads the home screen's static app list in the background, then tells the home handler.

final class FetchStaticAppsTask extends AsyncTask {

	final Activity_Home home;

	FetchStaticAppsTask(Activity_Home home) {
		this.home = home;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// The message goes out only after this returns, so the handler reads whatever the fetch
		// left in home.staticApps.
		Activity_Home.fetchStaticApps(home);
		// Sent even when the list is empty. The handler then shows nothing.
		home.handler.sendMessage(home.handler.obtainMessage(0));
		return null;
	}
}
