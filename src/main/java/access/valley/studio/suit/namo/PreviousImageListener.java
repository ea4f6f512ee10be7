package access.valley.studio.suit.namo;

import android.view.View;

final class PreviousImageListener implements View.OnClickListener 
{
	final Activity_Gallery gallery;

	PreviousImageListener(Activity_Gallery activity_Gallery) 
	{
		this.gallery = activity_Gallery;
	}

	@Override
	public final void onClick(View v) 
	{
		// Steps back on the same index as Next. Going below 0 wraps it to the last image, so with
		// 20 images it shows imageIds[19].
		gallery.currentIndex--;
		Activity_Gallery.switcher.setInAnimation(gallery.slideInLeft);
		Activity_Gallery.switcher.setOutAnimation(gallery.slideOutRight);
		if (gallery.currentIndex < 0)
			gallery.currentIndex = gallery.imageCount - 1;
		Activity_Gallery.switcher.setImageResource(gallery.imageIds[gallery.currentIndex]);
	}
}
