/*
 * Runs the main screen: it loads a banner and an interstitial, seeds the three switch preferences
 * on first launch, paints the main, call and message checkboxes from those preferences, and hands
 * each control to its own listener class. The listeners flip the same "FlashOnCallPrefsFile" keys
 * that the call and message receivers read, and several of them show this activity's interstitial
 * through the package-visible field. Pressing back opens a rating dialog instead of leaving.
 */
package renlevia.flash.on.call;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	
	private SharedPreferences prefs; //Preferences for first time to set checkBoxes check by default
	private SharedPreferences.Editor prefsEditor; //Preferences for editing
	/**
	 * Reloaded through loadAd by MainAdListener each time it closes, so the listeners that call
	 * show on it can show it again.
	 */
	InterstitialAd interstitialAd; //intersital add variable
	
	final void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	
	
	/**
	 * super is not called, so back alone does not close the screen; QuitDialogClickListener
	 * finishes it from the dialog.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Rate Us");
		builder.setMessage("Share Your Experience on Google Play Store")
			.setPositiveButton("Rate", new MarketRedirectListener(this))
			.setNeutralButton("Quit", new QuitDialogClickListener(this))
			.setNegativeButton("More Apps", new RateDialogClickListener(this));
		
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		prefs = getSharedPreferences("FlashOnCallPrefsFile", MODE_PRIVATE); //THe preferences to recplace default value
		prefsEditor = getSharedPreferences("FlashOnCallPrefsFile", MODE_PRIVATE).edit(); //The editor to change values
		Button FlashSettingsbtn = (Button) findViewById(R.id.FlashSettingsbtn); //The button which triggers This action
		Button ModesSettingsbtn = (Button) findViewById(R.id.ModesbtnSettings);
		final CheckBox checkBoxMain = (CheckBox) findViewById(R.id.checkBox); //CheckBox initialization
		final CheckBox checkBoxCall = (CheckBox) findViewById(R.id.checkBoxCall); //check box for call blinks
		final CheckBox checkBoxMessage = (CheckBox) findViewById(R.id.checkBoxMessage); //check box for message
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		loadAd();
		interstitialAd.setAdListener(new MainAdListener(this));
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		//check for default edits
		boolean isFirsttime = prefs.getBoolean("firstTime", false); //Default Edits Check
		// The flag is committed first, then all three switches are stored as on. ModesSettings
		// also sets the same "firstTime" key, so whichever of the two screens opens first runs its
		// block and the other skips it. The reads below default to true, so unset keys still show
		// as on.
		if(!isFirsttime) {
			SharedPreferences.Editor editor = prefs.edit();  // Code to run once 
            editor.putBoolean("firstTime", true);
            editor.commit();
            prefsEditor.putBoolean("CheckBoxMain", true);
			prefsEditor.putBoolean("CheckBoxCall", true);
			prefsEditor.putBoolean("CheckBoxMessage", true);
			prefsEditor.commit();
            checkBoxMain.setChecked(true);
            checkBoxCall.setChecked(true);
            checkBoxMessage.setChecked(true);
            checkBoxMain.setBackgroundResource(R.drawable.on);
            checkBoxCall.setBackgroundResource(R.drawable.check);
            checkBoxMessage.setBackgroundResource(R.drawable.check);
		}
		
		// The drawable shows the visible state, so each branch sets the background and the checked
		// state together. The main switch uses on/off images, while the call and message boxes use
		// check/uncheck.
		if(prefs.getBoolean("CheckBoxMain", true)) {
			checkBoxMain.setBackgroundResource(R.drawable.on);
			checkBoxMain.setChecked(true);
		}else {
			checkBoxMain.setBackgroundResource(R.drawable.off);
			checkBoxMain.setChecked(false);
		}
		 
		if(prefs.getBoolean("CheckBoxCall", true)) {
			checkBoxCall.setBackgroundResource(R.drawable.check);
			checkBoxCall.setChecked(true);
		} else {
			checkBoxCall.setBackgroundResource(R.drawable.uncheck);
			checkBoxCall.setChecked(false);
		}
		
		if(prefs.getBoolean("CheckBoxMessage", true)) {
			checkBoxMessage.setBackgroundResource(R.drawable.check);
			checkBoxMessage.setChecked(true);
		} else {
			checkBoxMessage.setBackgroundResource(R.drawable.uncheck);
			checkBoxMessage.setChecked(false);
		}
		
		checkBoxMain.setOnClickListener(new MainCheckClickListener(this, checkBoxMain)); //Event Listener for CheckBox
		checkBoxCall.setOnClickListener(new CallCheckClickListener(this, checkBoxCall)); //Listener for checkbox call
		checkBoxMessage.setOnClickListener(new MessageCheckClickListener(this, checkBoxMessage)); //Listener for msg blink
		FlashSettingsbtn.setOnClickListener(new OpenSettingsClickListener(this)); //trigger Event
		ModesSettingsbtn.setOnClickListener(new OpenModesClickListener(this)); //ModesEvent
	}
}
