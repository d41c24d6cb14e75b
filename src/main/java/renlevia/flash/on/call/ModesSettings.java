/*
 * Lets the user choose the ringer modes (normal, silent, vibrate) in which an incoming call
 * flashes. The choices are stored as "ModeNormal", "ModeSilent" and "ModeVibrate", which
 * CallReceiverBroadcast checks against the current ringer mode. The screen loads a banner and an
 * interstitial, seeds the mode keys on first run, paints each checkbox from its key and attaches
 * one listener per mode. Back shows the interstitial before leaving.
 */
package renlevia.flash.on.call;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ModesSettings extends Activity {
	
	/**
	 * Loaded in onCreate, handed to AdCloseListener and shown when the user presses back.
	 */
	InterstitialAd interstitialAd;

	final void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	
	//show the interstitial ad when leaving
	@Override
	public void onBackPressed() {
		interstitialAd.show();
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modes_settings);
		final CheckBox checkBoxNormal = (CheckBox) findViewById(R.id.checkBoxNormal);//Check boxes for All Three Modes
		final CheckBox checkBoxSilent = (CheckBox) findViewById(R.id.checkBoxSilent);
		final CheckBox checkBoxVibrate = (CheckBox) findViewById(R.id.checkBoxVibrate);
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		loadAd();
		interstitialAd.setAdListener(new AdCloseListener(this));
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		
		boolean isFirsttime = getSharedPreferences("FlashOnCallPrefsFile", MODE_PRIVATE).getBoolean("firstTime", false); //Default Edits Check
		// Shares the "firstTime" key with MainActivity. If the main screen opened first, this
		// block is skipped and the mode keys stay unset, and every read here and in
		// CallReceiverBroadcast treats an unset key as on.
		if(!isFirsttime) {
			SharedPreferences.Editor editor = getSharedPreferences("FlashOnCallPrefsFile", MODE_PRIVATE).edit();  // Code to run once 
            editor.putBoolean("firstTime", true);
            editor.commit();
            SharedPreferences.Editor prefsEditor = getSharedPreferences("FlashOnCallPrefsFile", MODE_PRIVATE).edit(); //The editor to change values
			prefsEditor.putBoolean("ModeNormal", true);
			prefsEditor.putBoolean("ModeSilent", true);
			prefsEditor.putBoolean("ModeVibrate", true);
			prefsEditor.commit();
            checkBoxNormal.setChecked(true);
            checkBoxSilent.setChecked(true);
            checkBoxVibrate.setChecked(true);
		}
		
		// Each mode is drawn with check2 or uncheck2 and the matching checked state, and a missing
		// key is shown as checked. Example: with "ModeVibrate" stored false the box gets uncheck2
		// and is unchecked, and calls while the phone is on vibrate no longer start
		// FlashBlinkService.
		SharedPreferences prefs = getSharedPreferences("FlashOnCallPrefsFile", MODE_PRIVATE); //refresh settings 
		if(prefs.getBoolean("ModeNormal", true)) {//Checkbox for Normal Modes	
			checkBoxNormal.setBackgroundResource(R.drawable.check2);
			checkBoxNormal.setChecked(true);
		}else {
			checkBoxNormal.setBackgroundResource(R.drawable.uncheck2);
			checkBoxNormal.setChecked(false);
		}//Normal Modes End//
		if(prefs.getBoolean("ModeSilent", true)) {//CheckBox for Silent
			checkBoxSilent.setBackgroundResource(R.drawable.check2);
			checkBoxSilent.setChecked(true);
		} else {
			checkBoxSilent.setBackgroundResource(R.drawable.uncheck2);
			checkBoxSilent.setChecked(false);
		}//Silent Modes End
		if(prefs.getBoolean("ModeVibrate", true)) {//CheckBox for Vibrate
			checkBoxVibrate.setBackgroundResource(R.drawable.check2);
			checkBoxVibrate.setChecked(true);
		} else {
			checkBoxVibrate.setBackgroundResource(R.drawable.uncheck2);
			checkBoxVibrate.setChecked(false);
		}//Vibrate Modes End
		
		checkBoxNormal.setOnClickListener(new NormalModeListener(this, checkBoxNormal));
		checkBoxSilent.setOnClickListener(new SilentModeListener(this, checkBoxSilent));
		checkBoxVibrate.setOnClickListener(new VibrateModeListener(this, checkBoxVibrate));
	}

}
