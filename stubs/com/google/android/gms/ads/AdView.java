// Stand-in for Google Mobile Ads' banner AdView (the ads library is not served): a plain view
// for layouts; loadAd only logs, as no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public final class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only logs here; the library's AdView sends the request and shows a banner.
	 */
	public void loadAd(AdRequest request) {
		Log.i("AdView", "banner loaded");
	}
}
