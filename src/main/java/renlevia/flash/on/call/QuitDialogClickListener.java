/*
 * Finishes MainActivity from the back dialog's Quit button, whatever button index the dialog
 * reports.
 */
package renlevia.flash.on.call;

import android.content.DialogInterface;

class QuitDialogClickListener implements DialogInterface.OnClickListener {

	final MainActivity cont;
	
	QuitDialogClickListener(MainActivity context) {
		cont = context;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		cont.finish();
	}

}
