/*
 * Moves the gallery's switcher to the next image with a slide from the right. The index wraps back
 * to 0 after the last image.
 */
package access.valley.studio.suit.namo;

import android.view.View;

final class NextImageListener implements View.OnClickListener 
{
	final Activity_Gallery gallery;

	NextImageListener(Activity_Gallery activity_Gallery) 
	{
		this.gallery = activity_Gallery;
	}

	@Override
	public final void onClick(View v) 
	{
		gallery.currentIndex++;
		Activity_Gallery.switcher.setInAnimation(gallery.slideInRight);
		Activity_Gallery.switcher.setOutAnimation(gallery.slideOutLeft);
		// With 20 images, pressing next on index 19 makes it 20, which wraps to 0.
		if (gallery.currentIndex == gallery.imageCount)
			gallery.currentIndex = 0;
		Activity_Gallery.switcher.setImageResource(gallery.imageIds[gallery.currentIndex]);
	}
}
