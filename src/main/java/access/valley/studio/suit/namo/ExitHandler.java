/*
 * Receives results from ExitLoadTask on the handler's own thread. Message 0 shows the shuffled
 * pendingItems list if it has any entries, and other codes fall through the switch.
 */
package access.valley.studio.suit.namo;

import android.os.Handler;
import android.os.Message;

final class ExitHandler extends Handler {

	final Activity_Exit exitActivity;

	ExitHandler(Activity_Exit exitActivity) {
		this.exitActivity = exitActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (this.exitActivity.pendingItems.size() > 0) {
				Activity_Exit.showAppList(this.exitActivity,
						this.exitActivity.pendingItems);
			}
			break;
		}
	}
}
