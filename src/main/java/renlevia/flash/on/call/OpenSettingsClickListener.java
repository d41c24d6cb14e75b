/*
 * Opens the flash settings screen from the main screen's settings button, then shows the main
 * screen's interstitial after starting it.
 */
package renlevia.flash.on.call;

import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener {
	
	final MainActivity cont;
	
	OpenSettingsClickListener(MainActivity context) {
		cont = context;
	}

	@Override
	public void onClick(View v) {
		cont.startActivity(new Intent(cont, FlashSettings.class)); //Settings Activity
		cont.interstitialAd.show();
	}

}
