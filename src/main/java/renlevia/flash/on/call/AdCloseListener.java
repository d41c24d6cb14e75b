package renlevia.flash.on.call;

import com.google.android.gms.ads.a_2;

class AdCloseListener extends a_2 {
	final ModesSettings settings;

	AdCloseListener(ModesSettings settings) {
		this.settings = settings;
	}

	@Override
	public void a() {
		// Requests a fresh ad from the settings screen each time this callback runs.
		settings.loadAd();
	}
}
