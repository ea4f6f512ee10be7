/*
 * Adapts WorkItem lists to the My Work grid. On every getView call it decodes the item's file from
 * its path and sets its date text.
 */
package access.valley.studio.suit.namo.adapter;

import access.valley.studio.suit.namo.MyWork;
import access.valley.studio.suit.namo.R;
import access.valley.studio.suit.namo.model.WorkItem;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Cells of the My Work grid: each saved image, decoded small, and its date.
 */
public class WorkAdapter extends ArrayAdapter {

	public WorkAdapter(MyWork work, ArrayList items) {
		super(work, R.layout.mywork_item, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		if (cell == null) {
			// Recycled cells are reused, and the image and the date are both overwritten below.
			cell = LayoutInflater.from(getContext()).inflate(R.layout.mywork_item, parent, false);
		}
		WorkItem item = (WorkItem) getItem(position);
		// A quarter of the width and height is enough for a grid cell.
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of 4 keeps one pixel in four per side. A 1200 x 1600 file decodes as 300 x
		// 400, a sixteenth of the memory. A missing or unreadable file decodes to null and the
		// cell shows no image.
		options.inSampleSize = 4;
		((ImageView) cell.findViewById(R.id.mywork_item_image))
				.setImageBitmap(BitmapFactory.decodeFile(item.getPath(), options));
		((TextView) cell.findViewById(R.id.mywork_item_date)).setText(item.getDate());
		return cell;
	}
}
