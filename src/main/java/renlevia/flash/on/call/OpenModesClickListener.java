/*
 * Opens the ringer-mode settings screen from the main screen's Modes button, then shows the main
 * screen's interstitial.
 */
package renlevia.flash.on.call;

import android.content.Intent;
import android.view.View;

class OpenModesClickListener implements View.OnClickListener {

	final MainActivity cont;
	
	OpenModesClickListener(MainActivity context) {
		cont = context;
	}
	
	@Override
	public void onClick(View v) {
		cont.startActivity(new Intent(cont, ModesSettings.class));
		cont.interstitialAd.show();
	}

}
