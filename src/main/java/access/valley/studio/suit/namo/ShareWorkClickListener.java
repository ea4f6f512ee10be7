/*
 * When clicked, shares the image the My Work viewer shows through a chooser.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

final class ShareWorkClickListener implements View.OnClickListener {

	final MyWorkView view;

	ShareWorkClickListener(MyWorkView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// As on the save screens, the image goes into the media store for a Uri to hand on.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		// The file is decoded again from imagePath on each click. Activity_CameraSave's insert
		// returns the Uri that goes into the extra.
		intent.putExtra(Intent.EXTRA_STREAM, Activity_CameraSave.insertIntoMediaStore(
				view.getApplicationContext(), BitmapFactory.decodeFile(view.imagePath)));
		view.startActivity(Intent.createChooser(intent, "Share image using"));
	}
}
