/*
 * Runs on an AsyncTask worker thread. It fills the activity's exitItems, copies them into
 * pendingItems in a random order, records the drawn indices in drawnIndices, and posts message 0
 * to the activity's handler. An exception posts message 99 instead.
 */
package access.valley.studio.suit.namo;

import access.valley.studio.suit.namo.model.AppInfo;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

// Loads the exit-page app list in the background and puts it in random order.

final class ExitLoadTask extends AsyncTask {

	final Activity_Exit exitActivity;

	ExitLoadTask(Activity_Exit exitActivity) {
		this.exitActivity = exitActivity;
	}

	private Void loadRandomApps() {
		int max, random;
		Random r;
		try {
			Activity_Exit.loadApps(this.exitActivity);
			if (this.exitActivity.exitItems.size() > 0) {
				r = new Random();
				this.exitActivity.pendingItems = new ArrayList<AppInfo>(this.exitActivity.exitItems.size());
				this.exitActivity.drawnIndices = new ArrayList<Integer>(this.exitActivity.exitItems.size());
				// max counts the entries taken so far; a repeated draw decrements it so the same
				// slot is tried again, for example three items drawing 1, 1, 0, 2 give the order
				// 1, 0, 2.
				for (max = 0; max < this.exitActivity.exitItems.size(); max++) {
					random = r.nextInt(this.exitActivity.exitItems.size());
					if (this.exitActivity.drawnIndices.contains(random))
						max--;
					else {
						this.exitActivity.drawnIndices.add(random);
						AppInfo entry = this.exitActivity.exitItems
								.get(random);
						this.exitActivity.pendingItems.add(entry);
					}
				}
			}
			// Message 0 is sent even when exitItems is empty, and ExitHandler then finds
			// pendingItems empty and shows nothing.
			this.exitActivity.handler.sendMessage(this.exitActivity.handler
					.obtainMessage(0));
		} catch (Exception ex) {
			this.exitActivity.handler.sendMessage(this.exitActivity.handler
					.obtainMessage(99));
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadRandomApps();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
