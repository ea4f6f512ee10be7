/*
 * Shows home's interstitial as soon as it loads, unless a navigation listener has already cleared
 * active.
 */
package access.valley.studio.suit.namo;

final class HomeAdListener extends com.google.android.gms.ads.AdListener {
	final Activity_Home home;

	HomeAdListener(Activity_Home home) {
		this.home = home;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// The interstitial shows only while active is still set; leaving the screen clears it.
		if (this.home.active) {
			this.home.interstitialAd.show();
		}
	}
}
