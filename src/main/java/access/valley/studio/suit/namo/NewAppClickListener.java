/*
 * When the new-app icon is clicked, opens the store page of the first app in its list.
 */
package access.valley.studio.suit.namo;

import access.valley.studio.suit.namo.model.AppInfo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

final class NewAppClickListener implements View.OnClickListener {

	final Activity_Home home;
	private final ArrayList list;

	NewAppClickListener(Activity_Home home, ArrayList list) {
		this.home = home;
		this.list = list;
	}

	@Override
	public final void onClick(View v) {
		// The pulsing icon shows the first app, so its store page opens.
		AppInfo app = (AppInfo) list.get(0);
		home.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + app.getPackageName())));
	}
}
