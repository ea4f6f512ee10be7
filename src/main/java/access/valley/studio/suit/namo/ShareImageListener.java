/*
 * Captures the composed image layout as a bitmap, inserts it into the media store for a content
 * Uri, and opens a chooser for sending it as image/jpeg.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

final class ShareImageListener implements View.OnClickListener {

	final Activity_CameraSave saveActivity;

	ShareImageListener(Activity_CameraSave saveActivity) {
		this.saveActivity = saveActivity;
	}

	@Override
	public final void onClick(View v) {
		RelativeLayout linearLayout;
		Intent intent1;
		Uri bmpUri;

		linearLayout = (RelativeLayout) this.saveActivity
				.findViewById(R.id.relative_image_camera);
		linearLayout.setDrawingCacheEnabled(true);
		this.saveActivity.bitmap = linearLayout.getDrawingCache();
		intent1 = new Intent(Intent.ACTION_SEND);
		intent1.setType("image/jpeg");
		// ACTION_SEND receivers read the image through the Uri in EXTRA_STREAM, not through the
		// bitmap.
		bmpUri = Activity_CameraSave.insertIntoMediaStore(
				this.saveActivity.getApplicationContext(),
				this.saveActivity.bitmap);
		intent1.putExtra(Intent.EXTRA_STREAM, bmpUri);
		this.saveActivity
				.startActivity(Intent.createChooser(intent1, "Share image using"));
	}
}
