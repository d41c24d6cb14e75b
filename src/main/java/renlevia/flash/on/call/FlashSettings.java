package renlevia.flash.on.call;

import android.app.Activity;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Settings screen with three seek bars. Each bar starts from the shared preferences file, and its
 * listener writes changes back.
 */
public class FlashSettings extends Activity {
	
	//interestial ad
	InterstitialAd interstitialAd;	

	//THe flash intervals seek listener
	private void setupFlashingSpeedBar() {
		// A failure while wiring one bar is printed and skipped, so the other bars still get set
		// up.
		try {
			SeekBar seeker = (SeekBar) findViewById(R.id.seekBarInterval); //seekbar
			// The default of 50 matches the blink service's default flashing speed.
			int progress = getSharedPreferences("FlashOnCallPrefsFile", FlashSettings.MODE_PRIVATE).getInt("FLASHING_SPEED", 50); //progress value
			seeker.incrementProgressBy(10);
			seeker.setProgress(progress); //set the progress value
			TextView flash_count = (TextView) findViewById(R.id.flashes_interval_count); //flashes count
			flash_count.setText(progress + ""); //int to string
			// The listener is attached after setProgress, so restoring the saved value does not
			// write it back.
			seeker.setOnSeekBarChangeListener(new FlashIntervalSeekListener(this)); //set the change listener
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	//Flash amount amount seek listener
	private void setupFlashesAmountBar() {
		try {
			SeekBar seeker = (SeekBar) findViewById(R.id.seekBarAmount); //seekbar
			// The default of 5 matches the blink service's default flashes per interval.
			int progress = getSharedPreferences("FlashOnCallPrefsFile", FlashSettings.MODE_PRIVATE).getInt("FLASHES_PER_INTERVAL", 5); //progress value
			seeker.setProgress(progress); //set the progress value
			TextView flash_count = (TextView) findViewById(R.id.flashes_amount_count); //flashes count
			flash_count.setText(progress + ""); //int to string
			seeker.setOnSeekBarChangeListener(new FlashAmountSeekListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	//sms flash amount seek listener
		private void setupSmsFlashesAmountBar() {
			try {
				SeekBar seeker = (SeekBar) findViewById(R.id.SMSseekBarAmount); //seekbar
				// The default of 3 matches the SMS receiver's default flashes per message.
				int progress = getSharedPreferences("FlashOnCallPrefsFile", FlashSettings.MODE_PRIVATE).getInt("FLASHES_PER_MESSAGE", 3); //progress value
				seeker.setProgress(progress); //set the progress value
				TextView flash_count = (TextView) findViewById(R.id.sms_flashes_amount_count); //flashes count
				flash_count.setText(progress + ""); //int to string
				seeker.setOnSeekBarChangeListener(new SmsFlashAmountSeekListener(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	/**
	 * FlashSettingsAdListener also calls this to load a fresh interstitial.
	 */
	final void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	
	//show the interstitial ad when leaving
	@Override
	public void onBackPressed() {
		// The ad is shown before super so it appears as the screen is left.
		interstitialAd.show();
		super.onBackPressed();
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flash_settings);
		
		setupFlashingSpeedBar();
		setupFlashesAmountBar();
		setupSmsFlashesAmountBar();
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		loadAd();
		// The listener is set after the first load request, so later reloads go through it.
		interstitialAd.setAdListener(new FlashSettingsAdListener(this));
		
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	
	

}
