/*
 * Takes a snapshot of the gallery's relative_layout through its drawing cache and opens the save
 * screen with it. The bitmap travels through the static SharedBitmapHolder, and the "save" extra
 * tells the save screen to display it.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

final class CaptureClickListener implements View.OnClickListener 
{
	final Activity_Gallery gallery;

	CaptureClickListener(Activity_Gallery activity_Gallery) 
	{
		this.gallery = activity_Gallery;
	}

	@Override
	public final void onClick(View v) 
	{
		this.gallery.layout = (RelativeLayout) gallery
				.findViewById(R.id.relative_layout);
		this.gallery.layout.setDrawingCacheEnabled(true);
		this.gallery.layout.buildDrawingCache();
		// Passed through a static field instead of the intent.
		SharedBitmapHolder.bitmap = this.gallery.layout.getDrawingCache();
		Intent intent = new Intent(gallery, Activity_GallerySave.class);
		intent.putExtra("save", "passbitmap");
		gallery.startActivity(intent);
	}
}
