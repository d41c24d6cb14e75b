package renlevia.flash.on.call;

import com.google.android.gms.ads.AdListener;

/**
 * Reloads the settings screen's interstitial through loadAd when its interstitial is closed.
 */
class FlashSettingsAdListener extends AdListener {
	final FlashSettings cont;
	FlashSettingsAdListener(FlashSettings context) {
		cont = context;
	}
	//reload the interstitial ad
	@Override
	public void onAdClosed() {
		cont.loadAd();
	}
}
