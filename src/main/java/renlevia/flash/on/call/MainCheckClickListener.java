/*
 * Flips the master "CheckBoxMain" preference on tap, swaps the switch between its on and off
 * images, and shows the main screen's interstitial each time. FlashBlinkService and
 * SMSReceiverBroadcast each need this key on, along with their own switch, before they flash.
 */
package renlevia.flash.on.call;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

class MainCheckClickListener implements View.OnClickListener {

	final MainActivity cont;
	final CheckBox checkBoxMain;
	
	MainCheckClickListener(MainActivity context, CheckBox check) {
		cont = context;
		checkBoxMain = check;
	}
	
	@Override
	public void onClick(View v) {
		SharedPreferences prefs = cont.getSharedPreferences("FlashOnCallPrefsFile", Context.MODE_PRIVATE);
		cont.interstitialAd.show();
		// A missing key counts as on, the same default the readers use, so the first tap turns all
		// flashing off.
		if(prefs.getBoolean("CheckBoxMain", true)) {
			SharedPreferences.Editor ed = prefs.edit();
			ed.putBoolean("CheckBoxMain", false);
			ed.commit();
			checkBoxMain.setBackgroundResource(R.drawable.off);
			checkBoxMain.setChecked(false);
		} else {
			SharedPreferences.Editor ed = prefs.edit();
			ed.putBoolean("CheckBoxMain", true);
			ed.commit();
			checkBoxMain.setBackgroundResource(R.drawable.on);
			checkBoxMain.setChecked(true);
		}
	}

}
