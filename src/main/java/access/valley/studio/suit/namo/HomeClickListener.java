/*
 * When clicked, leaves the gallery save screen for home.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;
import android.view.View;

final class HomeClickListener implements View.OnClickListener {

	final Activity_GallerySave saveActivity;

	HomeClickListener(Activity_GallerySave saveActivity) {
		this.saveActivity = saveActivity;
	}

	@Override
	public final void onClick(View v) {
		// Clearing active stops the interstitial during this navigation; the gallery is finished
		// too, so going back does not land on it.
		saveActivity.active = false;
		if (Activity_Gallery.instance != null)
			Activity_Gallery.instance.finish();
		saveActivity.startActivity(new Intent(saveActivity, Activity_Home.class));
		// The save screen finishes after starting home, so back from home does not return to the
		// save screen or the gallery.
		saveActivity.finish();
	}
}
