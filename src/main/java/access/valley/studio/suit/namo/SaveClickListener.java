/*
 * When clicked, saves the shared bitmap through Activity_GallerySave.saveImage and reports the
 * outcome in a toast.
 */
package access.valley.studio.suit.namo;

import android.view.View;
import android.widget.Toast;

final class SaveClickListener implements View.OnClickListener {

	final Activity_GallerySave saveActivity;

	SaveClickListener(Activity_GallerySave saveActivity) {
		this.saveActivity = saveActivity;
	}

	@Override
	public final void onClick(View v) {
		// Saves the image this screen shows, as captured by the gallery's Done button.
		Toast.makeText(saveActivity.getApplicationContext(),
				Activity_GallerySave.saveImage(saveActivity, SharedBitmapHolder.bitmap)
						? "Image save sucessfully" : "Image not saved", 100).show();
	}
}
