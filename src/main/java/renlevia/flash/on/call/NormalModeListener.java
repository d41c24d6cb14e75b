/*
 * Click handler that shows the modes screen's interstitial ad and flips the stored ModeNormal
 * preference, keeping the checkbox's checked state and background image in step with the value
 * just written.
 */
package renlevia.flash.on.call;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

class NormalModeListener implements View.OnClickListener {
	final ModesSettings settings;
	final CheckBox mCheckBox;

	NormalModeListener(ModesSettings settings, CheckBox mCheckBox) {
		this.settings = settings;
		this.mCheckBox = mCheckBox;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences settingsPref = settings.getSharedPreferences(
				"FlashOnCallPrefsFile", Context.MODE_PRIVATE);
		settings.interstitialAd.show();
		// A missing key counts as true, so the first click on a fresh install stores false and
		// unchecks the box.
		if (!settingsPref.getBoolean("ModeNormal", true)) {
			SharedPreferences.Editor e = settingsPref.edit();
			e.putBoolean("ModeNormal", true);
			e.commit();
			mCheckBox.setBackgroundResource(R.drawable.check2);
			mCheckBox.setChecked(true);
		} else {
			SharedPreferences.Editor e = settingsPref.edit();
			e.putBoolean("ModeNormal", false);
			e.commit();
			mCheckBox.setBackgroundResource(R.drawable.uncheck2);
			mCheckBox.setChecked(false);
		}

	}
}
