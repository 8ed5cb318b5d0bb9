/*
 * Counts app openings in the default shared preferences and posts a link notification only on
 * certain counts.
 */
package ir.lormevel.estekhare.Azerbaijani;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

public class Developers extends IntentService 
{
	public Developers()
	{
		super("mj.ghadir.showadnotify.Developers");
	}

	@Override
	protected void onHandleIntent(Intent intent) 
	{
		SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		int opened = shp.getInt("opened", 0 /*default value*/);
		opened++;
		SharedPreferences.Editor editor = shp.edit();
		editor.putInt("opened", opened);
		// commit writes synchronously, so the incremented count is stored before the check below.
		editor.commit();
		// Notify only when the launch count is a Fibonacci number above 7
		int firstNumber=0, secondNumber=1, nextNumber=0;
		// Walks Fibonacci numbers until one reaches the count: opened 8 gives 1, 2, 3, 5, 8 and
		// matches; opened 9 stops at 13 and does not; opened 1 matches at once but fails the
		// over-7 test.
		while(true){
			nextNumber = firstNumber + secondNumber;
			firstNumber = secondNumber;
			secondNumber = nextNumber;
			if(nextNumber >= opened)
				break;
		}
		if(nextNumber==opened && opened > 7){
			NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://portal.example"));
			PendingIntent pIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
			Notification notification = new Notification(R.drawable.ic_launcher, "Notify", System.currentTimeMillis());
			notification.setLatestEventInfo(this, "portal.example", "پایگاه اطلاع رسانی نمونه", pIntent);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
			// A fixed id means a later notification replaces this one instead of stacking.
			nManager.notify(1100, notification);
		}
	}
}
