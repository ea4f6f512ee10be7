/*
 * Runs Activity_Home.fetchTopApps off the main thread and then posts message 1, which HomeHandler
 * turns into the new-app icon.
 */
package access.valley.studio.suit.namo;

import android.os.AsyncTask;

// Loads the home screen's top app list in the background, then tells the home handler.

final class FetchTopAppsTask extends AsyncTask {

	final Activity_Home home;

	FetchTopAppsTask(Activity_Home home) {
		this.home = home;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// The message goes out only after this returns, so the handler reads whatever the fetch
		// left in home.topApps.
		Activity_Home.fetchTopApps(home);
		// Sent even when the list is empty. The handler then shows nothing.
		home.handler.sendMessage(home.handler.obtainMessage(1));
		return null;
	}
}
