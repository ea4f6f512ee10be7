/*
 * When clicked, opens the store listing of this app itself, built from home's own package name in
 * a market URI.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateClickListener implements View.OnClickListener {

	final Activity_Home home;

	RateClickListener(Activity_Home home) {
		this.home = home;
	}

	@Override
	public final void onClick(View v) {
		// Opens this app's own store page.
		home.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + home.getPackageName())));
	}
}
