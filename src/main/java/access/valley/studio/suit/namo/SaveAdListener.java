package access.valley.studio.suit.namo;

final class SaveAdListener extends com.google.android.gms.ads.a_2 {
	final Activity_CameraSave saveActivity;

	@Override
	public final void a(int arg0) {
	}

	@Override
	public final void a() {
	}

	SaveAdListener(Activity_CameraSave saveActivity) {
		this.saveActivity = saveActivity;
	}

	@Override
	public final void b() {
		super.b();
		// The interstitial call runs only while exiting is still set.
		if (this.saveActivity.exiting) {
			this.saveActivity.interstitialAd.a();
		}
	}
}
