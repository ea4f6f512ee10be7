/*
 * Opens the single-image viewer for the clicked My Work cell, passing the cell's file path under
 * imgPath.
 */
package access.valley.studio.suit.namo;

import access.valley.studio.suit.namo.model.WorkItem;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class WorkItemClickListener implements AdapterView.OnItemClickListener {

	final MyWork work;

	WorkItemClickListener(MyWork work) {
		this.work = work;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(work, MyWorkView.class);
		// The position indexes work.workItems directly, so that list must be the one the grid's
		// adapter shows.
		intent.putExtra("imgPath", ((WorkItem) work.workItems.get(position)).getPath());
		work.startActivity(intent);
	}
}
