/*
 * When clicked, opens the system image picker from the camera screen.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class GalleryClickListener implements View.OnClickListener {

	final Activity_Camera camera;

	GalleryClickListener(Activity_Camera camera) {
		this.camera = camera;
	}

	@Override
	public final void onClick(View v) {
		// The picked image comes back to onActivityResult under request code 1.
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// ACTION_PICK on the external images collection lets the user choose any stored photo, and
		// the camera screen receives the result.
		camera.startActivityForResult(intent, 1);
	}
}
