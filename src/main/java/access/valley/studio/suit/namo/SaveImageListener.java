/*
 * Captures the composed image layout as a bitmap, gives it a random UUID title, passes it to
 * saveImage, and toasts whether the save succeeded.
 */
package access.valley.studio.suit.namo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.UUID;

final class SaveImageListener implements View.OnClickListener {

	final Activity_CameraSave saveActivity;

	SaveImageListener(Activity_CameraSave saveActivity) {
		this.saveActivity = saveActivity;
	}

	@Override
	public final void onClick(View v) {
		RelativeLayout linearLayout;

		linearLayout = (RelativeLayout) saveActivity
				.findViewById(R.id.relative_image_camera);
		// The drawing cache must be enabled before getDrawingCache, or the layout has no cached
		// bitmap to return.
		linearLayout.setDrawingCacheEnabled(true);
		saveActivity.bitmap = linearLayout.getDrawingCache();

		saveActivity.title = UUID.randomUUID().toString();

		Toast.makeText(saveActivity.getApplicationContext(),
				Activity_CameraSave.saveImage(saveActivity, saveActivity.bitmap)
						? "Image save sucessfully" : "Image not saved", 100).show();
	}
}
