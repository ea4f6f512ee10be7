/*
 * Shows a grid of frames from FrameImageAdapter in "frame" mode, and leaves taps to
 * FrameItemClickListener. A banner ad and an interstitial are requested when the screen opens.
 */
package access.valley.studio.suit.namo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Activity_Frame extends Activity {

	InterstitialAd interstitialAd;
	static Boolean loaded = false;
	boolean adReady = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frame);
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		mAdView.loadAd(new AdRequest.Builder().build());
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
		Toast.makeText(getApplicationContext(), "wait ad loading", 100).show();
		// Attached before loadAd so the listener sees this load's events.
		interstitialAd.setAdListener(new FrameAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());

		// Display a grid to the user

		GridView frameView = (GridView) findViewById(R.id.gridview_frame);
		frameView.setAdapter(new FrameImageAdapter(this, this, "frame"));
		frameView.setOnItemClickListener(new FrameItemClickListener(this));
	}
}
