/*
 * Turns a click in home's link grid into a store-page view for the app at the clicked position.
 */
package access.valley.studio.suit.namo;

import access.valley.studio.suit.namo.model.AppInfo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class LinkAppClickListener implements AdapterView.OnItemClickListener {

	final Activity_Home home;
	/**
	 * Must be the same list, in the same order, that the grid's adapter shows, because the
	 * position indexes it directly.
	 */
	private final ArrayList list;

	LinkAppClickListener(Activity_Home home, ArrayList list) {
		this.home = home;
		this.list = list;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Opens the clicked app's store page.
		AppInfo app = (AppInfo) list.get(position);
		home.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + app.getPackageName())));
	}
}
