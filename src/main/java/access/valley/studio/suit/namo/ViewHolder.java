/*
 * Holds a list row's child views so that rebinding skips repeated lookups.
 */
package access.valley.studio.suit.namo;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	ImageView icon;
	TextView name;
	TextView description;
	TextView rating;
}
