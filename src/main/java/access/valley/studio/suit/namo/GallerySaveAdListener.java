/*
 * Shows the gallery save screen's interstitial as soon as it finishes loading.
 */
package access.valley.studio.suit.namo;

final class GallerySaveAdListener extends com.google.android.gms.ads.AdListener {
	final Activity_GallerySave saveActivity;

	GallerySaveAdListener(Activity_GallerySave saveActivity) {
		this.saveActivity = saveActivity;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// The interstitial shows only while active is still set; leaving the screen clears it.
		if (this.saveActivity.active) {
			// A load that completes after the user left does nothing, so it does not show over the
			// next screen.
			this.saveActivity.interstitialAd.show();
		}
	}
}
