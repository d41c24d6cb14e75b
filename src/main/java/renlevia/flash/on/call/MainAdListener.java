package renlevia.flash.on.call;

import com.google.android.gms.ads.AdListener;

/**
 * Reloads MainActivity's interstitial through loadAd when its interstitial is closed.
 */
class MainAdListener extends AdListener {

	final MainActivity activity;
	
	MainAdListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	//reload the interstitial ad
	@Override
	public void onAdClosed() {
		activity.loadAd();
	}
}
