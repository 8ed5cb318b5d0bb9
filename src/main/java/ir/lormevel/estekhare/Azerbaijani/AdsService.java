/*
 * Runs on the IntentService worker thread to ask a SOAP web service for the current ad and to show
 * the Ads activity when the reply differs from the last one saved. onHandleIntent checks
 * connectivity, calls the service, and compares the reply with the first line of a hidden file on
 * external storage through readFromFile. writeToFile then overwrites that file so the same reply
 * is not shown twice. The file path is built the same way in all three places, so they must stay
 * in step.
 */
package ir.lormevel.estekhare.Azerbaijani;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.MalformedURLException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class AdsService extends IntentService
{
	public AdsService()
	{
		super("info.afrand.android.lormevel.estekhare.AdsService");
	}

	@Override
	protected void onHandleIntent(Intent intent) 
	{	
		File adsFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ads");
		// Without an active or connecting network nothing is requested and the stored file is left
		// alone.
		if (isOnline(getApplicationContext()))
		{
			String METHOD_NAME = "CheckForTablighat";
			String SOAP_ACTION = "http://tempuri.org/CheckForTablighat";

			SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			// Sets ksoap2's .NET-compatible encoding for the ASMX endpoint.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE androidHttpTransport = new HttpTransportSE("http://portal.example/WebServiceMobile/Tablighat.asmx");

			try
			{			
				try
				{
					androidHttpTransport.call(SOAP_ACTION, envelope);
				} 
				catch (XmlPullParserException e)
				{
					e.printStackTrace();
					// A malformed reply ends the call quietly; nothing is written or shown.
					return;
				}
				String strResponse = envelope.getResponse().toString();

				if (strResponse.equals("-10"))
					Log.i("ok", "bad request");
				else
					if (strResponse.equals("0"))
						Log.e("ok", "no update");
					else
					{
						if (adsFile.exists()) // This ad is already shown at least once
						{
							// Only the first line of the file is compared; an empty file reads as
							// null, which never equals the reply, so the ad is shown again.
							if (!strResponse.equals(readFromFile()))
							{
								writeToFile(strResponse);
								Intent i = new Intent(this, Ads.class);
								// NEW_TASK is required because a service has no activity task to
								// start from.
								i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
								i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
								i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
								
								// Blocks this worker thread for 15 seconds before launching;
								// further intents queue behind it meanwhile.
								try {synchronized(this) {wait(15000);}} catch(InterruptedException ex) {}
								
								startActivity(i);
							}
						}
						else // Absolute new update
						{											
							adsFile.createNewFile();
							writeToFile(strResponse);
							Intent i = new Intent(this, Ads.class);
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
							i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
							
							try {synchronized(this) {wait(10000);}} catch(InterruptedException ex) {}
							
							startActivity(i); 
						}
					}
			}
			catch (IOException ex)
			{
				Log.e("ok", ex.toString());
			}
		}
	}
	
	public static boolean isOnline(Context context) {
	    ConnectivityManager cm = (ConnectivityManager) context
	      .getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	      return true;
	    }
	    return false;
	  }
	
	private void writeToFile(String Data) {
		try {		    
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ads");
			// FileWriter without append replaces the previous reply rather than adding to it;
			// failures are only logged.
			Writer output = new BufferedWriter(new FileWriter(file));
			try {
				output.write(Data);
			} finally {
				output.close();
			}
		}
		catch (IOException e) {
			Log.e("Exception", "File write failed: " + e.toString());
		} 
	}

	private String readFromFile(){
		String ret = "";
		try {
			FileReader reader = new FileReader(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ads");
			BufferedReader frr = new BufferedReader(reader);
			ret = frr.readLine();
			frr.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}
}
