/*
 * When clicked, deletes the file at the viewer's image path and closes the viewer. The delete's
 * result is not checked.
 */
package access.valley.studio.suit.namo;

import android.view.View;

import java.io.File;

final class DeleteWorkClickListener implements View.OnClickListener {

	final MyWorkView view;

	DeleteWorkClickListener(MyWorkView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// MyWork lists its folder again when it resumes, so the image is gone from the list.
		new File(view.imagePath).delete();
		view.finish();
	}
}
