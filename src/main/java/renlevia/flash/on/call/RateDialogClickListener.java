/*
 * Handles the back dialog's "More Apps" button by asking the system to view a store search link.
 * If no installed app handles that link, the ActivityNotFoundException is caught and a short toast
 * is shown instead, and MainActivity stays open.
 */
package renlevia.flash.on.call;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class RateDialogClickListener implements DialogInterface.OnClickListener {

	final MainActivity cont;
	
	RateDialogClickListener(MainActivity context) {
		cont = context;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		//launch the store search for the publisher's apps
				Uri uri = Uri.parse("market://search?q=pub:Example Publisher");
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					cont.startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					// no installed app handles market: links
					Toast.makeText(cont, "No store app found", Toast.LENGTH_SHORT).show();
				}
	}

}
