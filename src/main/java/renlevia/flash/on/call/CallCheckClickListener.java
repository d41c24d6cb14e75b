/*
 * Flips the "CheckBoxCall" preference when the call checkbox is tapped, repaints the box to match,
 * and shows MainActivity's interstitial on every tap. FlashBlinkService reads this key when it is
 * created, so a call that starts after the tap uses the new value.
 */
package renlevia.flash.on.call;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

class CallCheckClickListener implements View.OnClickListener{
	
	final MainActivity cont;
	final CheckBox checkBoxCall;

	CallCheckClickListener(MainActivity context, CheckBox check) {
		cont = context;
		checkBoxCall = check;
	}
	
	@Override
	public void onClick(View v) {
		SharedPreferences prefs = cont.getSharedPreferences("FlashOnCallPrefsFile", Context.MODE_PRIVATE);
		cont.interstitialAd.show();
		// The stored value decides the direction, not the box's checked state. A missing key
		// counts as on, so the first tap on a fresh install turns call flashing off.
		if(prefs.getBoolean("CheckBoxCall", true)) {
			SharedPreferences.Editor ed = prefs.edit();
			ed.putBoolean("CheckBoxCall", false);
			ed.commit();
			checkBoxCall.setBackgroundResource(R.drawable.uncheck);
			checkBoxCall.setChecked(false);
		} else {
			SharedPreferences.Editor ed = prefs.edit();
			ed.putBoolean("CheckBoxCall", true);
			ed.commit();
			checkBoxCall.setBackgroundResource(R.drawable.check);
			checkBoxCall.setChecked(true);
		}
	}

}
