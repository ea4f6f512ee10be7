/*
 * On any dialog button, dismisses the AlertDialog captured at construction rather than the
 * DialogInterface passed to onClick.
 */
package access.valley.studio.suit.namo;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {

	final Activity_Exit exitActivity;
	private final AlertDialog dialog;

	ExitDialogListener(Activity_Exit exitActivity, AlertDialog dialog) {
		this.exitActivity = exitActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.dialog.dismiss();
	}
}
