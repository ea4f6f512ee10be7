// Stand-in for Google Mobile Ads' AdRequest (the ads library is not served): no ad service is
// reached; a request only carries itself to loadAd.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
