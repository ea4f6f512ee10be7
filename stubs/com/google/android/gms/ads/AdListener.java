// Stand-in for Google Mobile Ads' AdListener (the ads library is not served): the callbacks that
// the app's listeners override.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
