package access.valley.studio.suit.namo;

final class FrameAdListener extends com.google.android.gms.ads.a_2 {

	final Activity_Frame frameActivity;

	FrameAdListener(Activity_Frame frameActivity) {
		this.frameActivity = frameActivity;
	}

	@Override
	public final void a(int i) {
	}

	@Override
	public final void a() {
	}

	@Override
	public final void b() {

		super.b();

		// Runs only while adReady is set; a pick on the list clears it.
		if (frameActivity.adReady) {
			frameActivity.interstitialAd.a();
		}
	}
}
