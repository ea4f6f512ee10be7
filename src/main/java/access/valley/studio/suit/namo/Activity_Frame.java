package access.valley.studio.suit.namo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;

/**
 * Frame picker: a grid of frames, with an interstitial ad requested when the screen is created.
 */
public class Activity_Frame extends Activity {

	e_2 interstitialAd;
	static Boolean loaded = false;
	boolean adReady = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frame);
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		mAdView.a(new c_2().a());
		interstitialAd = new e_2(this);
		interstitialAd.a(getString(R.string.Admob_interstitial));
		Toast.makeText(getApplicationContext(), "wait ad loading", 100).show();
		// The listener is set before the ad request so that it receives the load events.
		interstitialAd.a(new FrameAdListener(this));
		interstitialAd.a(new c_2().a());

		// Display a grid to the user

		GridView frameView = (GridView) findViewById(R.id.gridview_frame);
		frameView.setAdapter(new FrameImageAdapter(this, this, "frame"));
		frameView.setOnItemClickListener(new FrameItemClickListener(this));
	}
}
