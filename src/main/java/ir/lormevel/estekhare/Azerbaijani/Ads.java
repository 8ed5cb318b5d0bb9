/*
 * Shows a full-screen ad page: the layout's WebView loads a remote page and the exit button closes
 * the activity.
 */
package ir.lormevel.estekhare.Azerbaijani;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class Ads extends Activity {
	WebView wv;
	Button btnExit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			
		setContentView(R.layout.ads);
		
		wv = (WebView) findViewById(R.id.wv);
		btnExit = (Button) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(new View.OnClickListener()
        {
        	@Override
        	public void onClick(View v) {
        		finish();
        	}
        });
		
        // JavaScript is enabled before loadUrl so the page's scripts run from the first load.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl("http://portal.example/Ads/default.aspx");           
	}	
}
