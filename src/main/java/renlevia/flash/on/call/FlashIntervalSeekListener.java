/*
 * Saves the speed slider on the settings screen to "FLASHING_SPEED" and shows the number in its
 * label. FlashBlinkService uses it as the sleep in milliseconds after each torch toggle.
 */
package renlevia.flash.on.call;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

class FlashIntervalSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	final FlashSettings cont;
	final TextView flashes_interval_count;

	FlashIntervalSeekListener(FlashSettings context) {
		cont = context;
		flashes_interval_count = (TextView) cont.findViewById(R.id.flashes_interval_count);
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
		//change the shared preferences
		SharedPreferences prefs = cont.getSharedPreferences("FlashOnCallPrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();
		// Each flash sleeps twice. Progress 50 keeps the torch on for 50 ms and off for 50 ms, so
		// five flashes take about 500 ms per cycle, plus the time to open the camera.
		ed.putInt("FLASHING_SPEED", progress);
		ed.commit();
		
		
		//change the view
		flashes_interval_count.setText(progress + "");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
