/*
 * Shows the frame screen's interstitial as soon as it loads, but only while adReady is set.
 */
package access.valley.studio.suit.namo;

final class FrameAdListener extends com.google.android.gms.ads.AdListener {

	final Activity_Frame frameActivity;

	FrameAdListener(Activity_Frame frameActivity) {
		this.frameActivity = frameActivity;
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
	}

	@Override
	public final void onAdClosed() {
	}

	@Override
	public final void onAdLoaded() {

		super.onAdLoaded();

		// FrameItemClickListener clears adReady when a suit is picked, so an ad that finishes
		// loading afterwards is not shown.
		if (frameActivity.adReady) {
			frameActivity.interstitialAd.show();
		}
	}
}
