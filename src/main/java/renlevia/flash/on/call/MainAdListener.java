package renlevia.flash.on.call;

import com.google.android.gms.ads.AdListener;

/**
 * Reloads MainActivity's interstitial through loadAd when a() is called.
 */
class MainAdListener extends AdListener {

	final MainActivity activity;
	
	MainAdListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	//reload the interstitial ad
	@Override
	public void a() {
		activity.loadAd();
	}
}
