/*
 * Click handler that shows the modes screen's interstitial ad and flips the stored ModeVibrate
 * preference, keeping the checkbox's checked state and background image in step with the value
 * just written.
 */
package renlevia.flash.on.call;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

class VibrateModeListener implements View.OnClickListener {
	final ModesSettings settings;
	final CheckBox mCheckBox;

	VibrateModeListener(ModesSettings settings, CheckBox mCheckBox) {
		this.settings = settings;
		this.mCheckBox = mCheckBox;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences settingsPref = settings.getSharedPreferences(
				"FlashOnCallPrefsFile", Context.MODE_PRIVATE);
		settings.interstitialAd.show();
		// An absent key defaults to true, so the first click after install stores false and
		// unchecks the box.
		if (!settingsPref.getBoolean("ModeVibrate", true)) {
			SharedPreferences.Editor e = settingsPref.edit();
			e.putBoolean("ModeVibrate", true);
			e.commit();
			mCheckBox.setBackgroundResource(R.drawable.check2);
			mCheckBox.setChecked(true);
		} else {
			SharedPreferences.Editor e = settingsPref.edit();
			e.putBoolean("ModeVibrate", false);
			e.commit();
			mCheckBox.setBackgroundResource(R.drawable.uncheck2);
			mCheckBox.setChecked(false);
		}

	}
}
