/*
 * When clicked, shares the shared bitmap through a chooser.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;
import android.view.View;

final class ShareClickListener implements View.OnClickListener {

	final Activity_GallerySave saveActivity;

	ShareClickListener(Activity_GallerySave saveActivity) {
		this.saveActivity = saveActivity;
	}

	@Override
	public final void onClick(View v) {
		// The image goes into the media store so that a Uri can be handed on as EXTRA_STREAM.
		Intent intent = new Intent(Intent.ACTION_SEND);
		// The JPEG type limits the chooser's targets to apps that accept images of that kind.
		intent.setType("image/jpeg");
		intent.putExtra(Intent.EXTRA_STREAM, Activity_GallerySave.saveBitmapToMedia(
				saveActivity.getApplicationContext(), SharedBitmapHolder.bitmap));
		// createChooser shows the app picker on every share instead of using a remembered default.
		saveActivity.startActivity(Intent.createChooser(intent, "Share image using"));
	}
}
