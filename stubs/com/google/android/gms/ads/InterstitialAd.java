// Stand-in for the ads SDK's InterstitialAd (the SDK is not served here): no network and no real
// ad; loading makes an ad ready, and showing a ready ad uses it up and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private boolean ready;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	/**
	 * The id is ignored here, while the SDK keeps it for loading.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		ready = true;
	}

	public void show() {
		if (!ready)
			return;
		ready = false;
		if (listener != null)
			listener.onAdClosed();
	}
}
