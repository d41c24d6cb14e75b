/*
 * Saves the flash-count slider on the settings screen to "FLASHES_PER_INTERVAL" and shows the
 * number in its label. FlashBlinkService reads that key when it is created.
 */
package renlevia.flash.on.call;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

class FlashAmountSeekListener implements SeekBar.OnSeekBarChangeListener {

	final FlashSettings cont;
	final TextView flashes_amount_count;

	FlashAmountSeekListener(FlashSettings context) {
		cont = context;
		flashes_amount_count = (TextView) cont.findViewById(R.id.flashes_amount_count);
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		//change the shared preferences
		SharedPreferences prefs = cont.getSharedPreferences("FlashOnCallPrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();
		// Each on-off toggle pair is one flash, so progress 5 gives five flashes per cycle and
		// progress 0 makes a cycle skip the torch entirely. The value is committed on every move,
		// so only the last position counts.
		ed.putInt("FLASHES_PER_INTERVAL", progress);
		ed.commit();


		//change the view
		flashes_amount_count.setText(progress + "");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
