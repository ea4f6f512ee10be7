/*
 * Returns from the single-image viewer to home. It finishes the My Work list if one exists, then
 * the viewer, so back from home reaches neither.
 */
package access.valley.studio.suit.namo;

import android.content.Intent;
import android.view.View;

final class WorkHomeClickListener implements View.OnClickListener {

	final MyWorkView view;

	WorkHomeClickListener(MyWorkView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (MyWork.instance != null)
			MyWork.instance.finish();
		view.startActivity(new Intent(view, Activity_Home.class));
		view.finish();
	}
}
