/*
 * Shows the save screen's interstitial when it finishes loading, but only while the activity's
 * exiting flag is true.
 */
package access.valley.studio.suit.namo;

final class SaveAdListener extends com.google.android.gms.ads.AdListener {
	final Activity_CameraSave saveActivity;

	@Override
	public final void onAdFailedToLoad(int errorCode) {
	}

	@Override
	public final void onAdClosed() {
	}

	SaveAdListener(Activity_CameraSave saveActivity) {
		this.saveActivity = saveActivity;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// HomeOpenListener and WorkOpenListener clear exiting before leaving, which suppresses the
		// ad on those paths.
		if (this.saveActivity.exiting) {
			this.saveActivity.interstitialAd.show();
		}
	}
}
