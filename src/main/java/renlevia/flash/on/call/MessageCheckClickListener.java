/*
 * Flips the "CheckBoxMessage" preference on tap, repaints the message checkbox, and shows the main
 * screen's interstitial each time. SMSReceiverBroadcast checks this key together with
 * "CheckBoxMain" on every broadcast it receives, so the change applies to the next message.
 */
package renlevia.flash.on.call;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

class MessageCheckClickListener implements View.OnClickListener{
	
	final MainActivity cont;
	final CheckBox checkBoxMessage;

	MessageCheckClickListener(MainActivity context, CheckBox check) {
		cont = context;
		checkBoxMessage = check;
	}
	
	@Override
	public void onClick(View v) {
		SharedPreferences prefs = cont.getSharedPreferences("FlashOnCallPrefsFile", Context.MODE_PRIVATE);
		cont.interstitialAd.show();
		// The direction comes from the stored value, not from the box. A missing key defaults to
		// on, so the first tap on an unset key turns message flashing off.
		if(prefs.getBoolean("CheckBoxMessage", true)) {
			SharedPreferences.Editor ed = prefs.edit();
			ed.putBoolean("CheckBoxMessage", false);
			ed.commit();
			checkBoxMessage.setBackgroundResource(R.drawable.uncheck);
			checkBoxMessage.setChecked(false);
		} else {
			SharedPreferences.Editor ed = prefs.edit();
			ed.putBoolean("CheckBoxMessage", true);
			ed.commit();
			checkBoxMessage.setBackgroundResource(R.drawable.check);
			checkBoxMessage.setChecked(true);
		}
	}

}
