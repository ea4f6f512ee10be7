/*
 * Opens the frame screen from the gallery, using the gallery activity as the intent's context.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;
import android.view.View;

final class FrameClickListener implements View.OnClickListener {
	
	final Activity_Gallery gallery;

	FrameClickListener(Activity_Gallery activity_Gallery) {
		this.gallery = activity_Gallery;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.gallery, Activity_Frame.class);
		gallery.startActivity(intent);
	}

}
