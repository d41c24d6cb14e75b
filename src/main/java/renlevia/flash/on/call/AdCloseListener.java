package renlevia.flash.on.call;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
	final ModesSettings settings;

	AdCloseListener(ModesSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onAdClosed() {
		// Requests a fresh ad from the modes screen each time its interstitial is closed.
		settings.loadAd();
	}
}
