/*
 * Saves the message flash-count slider to "FLASHES_PER_MESSAGE" and shows the number in its label.
 * SMSReceiverBroadcast reads this key, with a default of 3, on each message it handles.
 */
package renlevia.flash.on.call;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

class SmsFlashAmountSeekListener implements SeekBar.OnSeekBarChangeListener {

	final FlashSettings cont;
	final TextView smsFlashesAmount;

	SmsFlashAmountSeekListener(FlashSettings context) {
		cont = context;
		smsFlashesAmount = (TextView) cont.findViewById(R.id.sms_flashes_amount_count);
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		//change the shared preferences
		SharedPreferences prefs = cont.getSharedPreferences("FlashOnCallPrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();
		// Committed synchronously on every change, so a message that arrives during a drag uses
		// the latest position. FlashSettings attaches this listener after setting the first
		// progress, so opening the screen writes nothing.
		ed.putInt("FLASHES_PER_MESSAGE", progress);
		ed.commit();


		//change the view
		smsFlashesAmount.setText(progress + "");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
