/*
 * Supplies the image views that a ViewSwitcher swaps between; each one is stretched with FIT_XY to
 * fill its FrameLayout parent and is built with the application context.
 */
package access.valley.studio.suit.namo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

final class GalleryViewFactory implements ViewSwitcher.ViewFactory {
	final Activity_Gallery gallery;

	GalleryViewFactory(Activity_Gallery activity_Gallery) {
		this.gallery = activity_Gallery;
	}

	@Override
	public final View makeView() {
		final ImageView img = new ImageView(this.gallery.getApplicationContext());
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return img;
	}
}
