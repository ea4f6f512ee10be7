/*
 * When run, moves from the splash screen to home. It acts at whatever moment its poster schedules
 * it.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;

final class SplashDelayRunnable implements Runnable {

	final Splash_Screen splash;

	SplashDelayRunnable(Splash_Screen splash) {
		this.splash = splash;
	}

	@Override
	public final void run() {
		// The splash is finished so that back from home does not return to it.
		splash.startActivity(new Intent(splash, Activity_Home.class));
		splash.finish();
	}
}
