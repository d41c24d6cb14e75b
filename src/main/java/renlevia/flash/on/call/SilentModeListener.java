/*
 * Click handler that shows the modes screen's interstitial ad and flips the stored ModeSilent
 * preference, keeping the checkbox's checked state and background image in step with the value
 * just written.
 */
package renlevia.flash.on.call;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

class SilentModeListener implements View.OnClickListener {

	final ModesSettings settings;
	final CheckBox mCheckBox;

	SilentModeListener(ModesSettings settings, CheckBox mCheckBox) {
		this.settings = settings;
		this.mCheckBox = mCheckBox;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences settingsPref = settings.getSharedPreferences(
				"FlashOnCallPrefsFile", Context.MODE_PRIVATE);
		settings.interstitialAd.show();
		// A missing key reads as true, so on a fresh install the first click writes false and
		// unchecks the box.
		if (!settingsPref.getBoolean("ModeSilent", true)) {
			SharedPreferences.Editor e = settingsPref.edit();
			e.putBoolean("ModeSilent", true);
			e.commit();
			mCheckBox.setBackgroundResource(R.drawable.check2);
			mCheckBox.setChecked(true);
		} else {
			SharedPreferences.Editor e = settingsPref.edit();
			e.putBoolean("ModeSilent", false);
			e.commit();
			mCheckBox.setBackgroundResource(R.drawable.uncheck2);
			mCheckBox.setChecked(false);
		}

	}
}
