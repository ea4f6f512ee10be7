/*
 * A single static slot. Each write replaces the bitmap an earlier screen left there.
 */
package access.valley.studio.suit.namo;

import android.graphics.Bitmap;

/**
 * Passes one bitmap between the gallery screens instead of through an intent.
 */
final class SharedBitmapHolder {
	static Bitmap bitmap;
}
