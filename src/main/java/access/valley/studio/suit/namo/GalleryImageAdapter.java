/*
 * Feeds a list or grid from a fixed set of twenty drawable resources. Each call to getView makes a
 * new ImageView sized to wrap its content and stretched with FIT_XY. The gallery activity is
 * stored, but only the given context is used to build views.
 */
package access.valley.studio.suit.namo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class GalleryImageAdapter extends BaseAdapter 
{
	final Activity_Gallery gallery;

	public GalleryImageAdapter(Activity_Gallery activity_Gallery, Context context) 
	{
		this.gallery = activity_Gallery;
		this.context = context;
	}

	private Context context;
	/**
	 * getCount, getItem and getView all index this array, so valid positions run from 0 to 19.
	 */
	int[] imageIds = { R.drawable.namosuit_1, R.drawable.namosuit_2,
			R.drawable.namosuit_3, R.drawable.namosuit_4, R.drawable.namosuit_5,
			R.drawable.namosuit_6, R.drawable.namosuit_7, R.drawable.namosuit_8,
			R.drawable.namosuit_9, R.drawable.namosuit_10, R.drawable.namosuit_11,
			R.drawable.namosuit_12, R.drawable.namosuit_13, R.drawable.namosuit_14, 
			R.drawable.namosuit_15, R.drawable.namosuit_16, R.drawable.namosuit_17, 
			R.drawable.namosuit_18, R.drawable.namosuit_19, R.drawable.namosuit_20 };

	@Override
	public final int getCount() 
	{
		return this.imageIds.length;
	}

	@Override
	public final Object getItem(int position) 
	{
		// Returns the drawable id boxed as an Integer, not a view or bitmap.
		return this.imageIds[position];
	}

	@Override
	public final long getItemId(int position) 
	{
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) 
	{
		// convertView is ignored, so scrolling creates a new view for every row shown.
		ImageView imageView = new ImageView(this.context);
		imageView.setImageResource(this.imageIds[position]);
		imageView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.WRAP_CONTENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}
}
