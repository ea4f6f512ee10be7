/*
 * Binds rows of the exit page's app list, one AppInfo per row, into the access_exit_listitem
 * layout. A new row gets a fresh ViewHolder, which is tagged onto the row and also stored in the
 * Activity_Exit viewHolder field. A recycled row gets its holder back from the tag. The icon goes
 * through the activity's imageLoader, and the name and description are set directly.
 */
package access.valley.studio.suit.namo;

import access.valley.studio.suit.namo.model.AppInfo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

final class AppListAdapter extends ArrayAdapter {

	final Activity_Exit exitActivity;

	/**
	 * The context is cast to Activity when a row is inflated, so it must be an Activity instance.
	 */
	public AppListAdapter(Activity_Exit exitActivity, Context context,
			ArrayList<AppInfo> objects) {
		super(context, R.layout.access_exit_listitem, objects);
		this.context = context;
		this.items = objects;
		this.exitActivity = exitActivity;
	}

	private Context context;
	/**
	 * Field initializers run before the constructor body, which replaces this list with the one
	 * given to super, so the adapter and items hold the same list.
	 */
	ArrayList<AppInfo> items = new ArrayList<AppInfo>();
	int layoutRes = R.layout.access_exit_listitem;

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// Passing parent with attachToRoot false sizes the row by the parent's layout params
			// but leaves attaching to the list.
			row = ((Activity) context).getLayoutInflater().inflate(layoutRes,
					parent, false);
			exitActivity.viewHolder = new ViewHolder();
			this.exitActivity.viewHolder.icon = (ImageView) row
					.findViewById(R.id.exit_page_appicon);
			this.exitActivity.viewHolder.name = (TextView) row
					.findViewById(R.id.exit_page_appname);
			this.exitActivity.viewHolder.description = (TextView) row
					.findViewById(R.id.exit_page_description);
			this.exitActivity.viewHolder.rating = (TextView) row
					.findViewById(R.id.exit_page_rating);

			// The tag is what lets a recycled row skip the findViewById lookups on later calls.
			row.setTag(exitActivity.viewHolder);
		} else {
			// The activity's viewHolder field is overwritten on each call and points to the holder of
			// the row being bound.
			this.exitActivity.viewHolder = (ViewHolder) row.getTag();
		}
		// position is an index into items, which is the list the adapter counts.
		AppInfo item = items.get(position);
		this.exitActivity.imageLoader.displayImage(item.getAppIcon(),
				this.exitActivity.viewHolder.icon);
		// Rating is made visible on every bind, so a recycled row shows it whatever its earlier
		// state was.
		this.exitActivity.viewHolder.rating.setVisibility(View.VISIBLE);
		this.exitActivity.viewHolder.name.setText(item.getAppName());
		// setTextSize(float) uses scaled pixels, so 18 here and 15 below follow the user's font
		// scale.
		this.exitActivity.viewHolder.name.setTextSize(18);
		this.exitActivity.viewHolder.description.setText(item.getDescription());
		this.exitActivity.viewHolder.description.setTextSize(15);
		return row;
	}
}
