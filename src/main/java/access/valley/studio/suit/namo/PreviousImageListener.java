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
		// lastIndex is separate from currentIndex and is 1-based. Hitting 0 wraps it to
		// imageCount, so with 20 images it shows imageIds[19].
		gallery.lastIndex--;
		Activity_Gallery.switcher.setInAnimation(gallery.slideInLeft);
		Activity_Gallery.switcher.setOutAnimation(gallery.slideOutRight);
		if (gallery.lastIndex == 0)
			gallery.lastIndex = gallery.imageCount;
		Activity_Gallery.switcher.setImageResource(gallery.imageIds[gallery.lastIndex - 1]);
	}
}
