/*
 * Dialog button handler that opens this app's store page through a market: URI built from the
 * activity's package name, and shows a short toast when no installed app can handle it.
 */
package renlevia.flash.on.call;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class MarketRedirectListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MarketRedirectListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Uri marketUri = Uri.parse("market://details?id="
				+ activity.getPackageName());
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
		try {
			activity.startActivity(marketIntent);
		} catch (ActivityNotFoundException e) {
			// no installed app handles market: links
			Toast.makeText(activity, "No store app found", Toast.LENGTH_SHORT).show();
		}
	}

}
