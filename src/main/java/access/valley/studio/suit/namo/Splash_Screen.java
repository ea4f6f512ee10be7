/*
 * Shows the splash layout without a title bar and, after splashDelayMs, runs SplashDelayRunnable,
 * which holds this activity.
 */
package access.valley.studio.suit.namo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class Splash_Screen extends Activity {
	
	/**
	 * In milliseconds, so the runnable fires 2 seconds after onCreate posts it.
	 */
	private static int splashDelayMs=2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen);
		
		new Handler().postDelayed(new SplashDelayRunnable(this),splashDelayMs);
	}	
	
}
