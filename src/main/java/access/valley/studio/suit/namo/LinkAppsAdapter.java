/*
 * Adapts a list of AppInfo items to home's link grid. It reuses a recycled cell when one is given
 * and fills the icon and name from the item at the position.
 */
package access.valley.studio.suit.namo;

import access.valley.studio.suit.namo.model.AppInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Cells of the home screen's link grid: each app's icon, loaded through the home image loader,
 * and its name.
 */
final class LinkAppsAdapter extends ArrayAdapter {

	final Activity_Home home;

	LinkAppsAdapter(Activity_Home home, Context context, ArrayList list) {
		super(context, R.layout.access_front_link_item, list);
		this.home = home;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		// Recycled cells keep their old views. Both the icon and the name are set again below, so
		// no stale content stays.
		if (cell == null) {
			cell = LayoutInflater.from(getContext()).inflate(R.layout.access_front_link_item,
					parent, false);
		}
		AppInfo app = (AppInfo) getItem(position);
		// The icon is a URL string, so home's image loader fetches it and applies home's display
		// options. Both must be set before the grid draws.
		home.imageLoader.displayImage(app.getAppIcon(),
				(ImageView) cell.findViewById(R.id.link_app_icon), home.displayOptions);
		((TextView) cell.findViewById(R.id.link_app_name)).setText(app.getAppName());
		return cell;
	}
}
