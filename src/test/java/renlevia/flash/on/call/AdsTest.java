/*
 * Counts the interstitials each screen shows. showsAfterReload puts a counting listener on the
 * screen's ad and runs the given actions, and the test expects one show per click or back press on
 * the main, flash settings and modes screens.
 */
package renlevia.flash.on.call;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	int shown;

	/**
	 * Shows the screen's interstitial, which its own listener must load afresh, then counts the
	 * interstitials that the given actions show.
	 */
	int showsAfterReload(final InterstitialAd ad, Runnable actions) {
		ad.show();
		// shown is a field so the anonymous listener can change it. It is reset after the first
		// show, which goes to the screen's own listener and is not counted.
		shown = 0;
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				shown++;
				// Reloading keeps the ad ready, since InterstitialAd.show only shows a loaded ad
				// and uses it up; without this only the first action's show would count.
				ad.loadAd(new AdRequest.Builder().build());
			}
		});
		actions.run();
		return shown;
	}

	@Test
	public void eachScreenShowsItsInterstitialAndReloadsItWhenClosed() {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// 5 is the three switch clicks plus the two button clicks.
		assertEquals(5, showsAfterReload(main.interstitialAd, () -> {
			for(int id : new int[] {R.id.checkBox, R.id.checkBoxCall, R.id.checkBoxMessage, R.id.FlashSettingsbtn, R.id.ModesbtnSettings})
				main.findViewById(id).performClick();
		}));
		final FlashSettings flash = Robolectric.buildActivity(FlashSettings.class).setup().get();
		assertEquals(1, showsAfterReload(flash.interstitialAd, flash::onBackPressed));
		final ModesSettings modes = Robolectric.buildActivity(ModesSettings.class).setup().get();
		// 4 is the three mode box clicks plus the back press.
		assertEquals(4, showsAfterReload(modes.interstitialAd, () -> {
			for(int id : new int[] {R.id.checkBoxNormal, R.id.checkBoxSilent, R.id.checkBoxVibrate})
				modes.findViewById(id).performClick();
			modes.onBackPressed();
		}));
	}
}
