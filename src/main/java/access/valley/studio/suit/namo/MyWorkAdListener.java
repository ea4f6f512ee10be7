/*
 * Shows the My Work screen's interstitial as soon as it loads, unless active was cleared first.
 */
package access.valley.studio.suit.namo;

final class MyWorkAdListener extends com.google.android.gms.ads.AdListener {
	final MyWork work;

	MyWorkAdListener(MyWork work) {
		this.work = work;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// The interstitial shows only while active is still set; leaving the screen clears it.
		if (this.work.active) {
			this.work.interstitialAd.show();
		}
	}
}
