package access.valley.studio.suit.namo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Feeds the 20 suit drawables to a list or grid on the frame screen. The mode string is fixed at
 * construction and chooses the row layout. In "frame" mode each row uses frame_img, and in
 * "gallery" mode it uses frame_image. Either way the drawable at the row's position goes into its
 * imageView.
 */
public final class FrameImageAdapter extends BaseAdapter {

	final Activity_Frame frameActivity;
	private Context context;
	private LayoutInflater inflater = null;
	private String mode = "";

	public FrameImageAdapter(Activity_Frame frameActivity, Context c,
			String mode1) {
		super();
		this.frameActivity = frameActivity;
		this.context = c;
		inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mode = mode1;
	}

	/**
	 * Positions index this array directly, so getCount, getItem and getView all depend on its
	 * order and length.
	 */
	int[] images = { R.drawable.namosuit_1, R.drawable.namosuit_2,
			R.drawable.namosuit_3, R.drawable.namosuit_4, R.drawable.namosuit_5,
			R.drawable.namosuit_6, R.drawable.namosuit_7, R.drawable.namosuit_8,
			R.drawable.namosuit_9, R.drawable.namosuit_10,
			R.drawable.namosuit_11, R.drawable.namosuit_12,
			R.drawable.namosuit_13, R.drawable.namosuit_14,
			R.drawable.namosuit_15, R.drawable.namosuit_16,
			R.drawable.namosuit_17, R.drawable.namosuit_18,
			R.drawable.namosuit_19, R.drawable.namosuit_20 };

	@Override
	public final int getCount() {
		return images.length;
	}

	@Override
	public final Object getItem(int position) {
		// The item is the drawable resource id, boxed as an Integer.
		return images[position];
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View vi;

		vi = convertView;
		// Modes are compared ignoring case; any other mode returns convertView as it was given.
		if (mode.equalsIgnoreCase("frame")) {
			if (convertView == null)
				vi = inflater.inflate(R.layout.frame_img, null);
			((ImageView) vi.findViewById(R.id.imageView))
					.setImageResource(images[position]);
		} else if (mode.equalsIgnoreCase("gallery")) {
			if (convertView == null)
				vi = inflater.inflate(R.layout.frame_image, null);
			((ImageView) vi.findViewById(R.id.imageView))
					.setImageResource(images[position]);
		}
		return vi;
	}
}
