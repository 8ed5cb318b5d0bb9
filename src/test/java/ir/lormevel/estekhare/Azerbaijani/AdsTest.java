/*
 * Robolectric tests of the ad check and of the launch-count notification. Each launch points HTTP
 * at a local ad server answering a chosen ad id, starts Main, runs the services Main started, then
 * checks which activity was started. The .ads file in external storage holds the last ad id that
 * opened Ads, so that state carries across launches within one test.
 */
package ir.lormevel.estekhare.Azerbaijani;

import static ir.lormevel.estekhare.Azerbaijani.StartApp.launch;
import static ir.lormevel.estekhare.Azerbaijani.StartApp.runServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** A launch with the ad service answering adId: Main starts, then the services it started run. */
    private Intent launchWithAd(String adId) throws Exception {
        // Stops the previous launch's server first, because each launch needs a server answering
        // the new id.
        stopServer();
        server = StartApp.serveAds(adId);
        launch(0);
        runServices();
        // This is null when the services started no activity, which is how the tests see that Ads
        // was not opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void adCheckOpensAdsOnceForEachNewAd() throws Exception {
        File seen = new File(Environment.getExternalStorageDirectory(), ".ads");
        // A negative id opens nothing and writes no marker.
        assertNull(launchWithAd("-10"));
        assertFalse(seen.exists());

        Intent ads = launchWithAd("7");
        assertEquals(Ads.class.getName(), ads.getComponent().getClassName());
        assertEquals("7", Files.readString(seen.toPath()));

        // The same id again opens nothing, and 0 after an ad also opens nothing.
        assertNull(launchWithAd("7"));
        assertNull(launchWithAd("0"));

        // A different id opens Ads again and overwrites the marker, 7 becoming 8.
        assertEquals(Ads.class.getName(), launchWithAd("8").getComponent().getClassName());
        assertEquals("8", Files.readString(seen.toPath()));
    }

    @Test
    public void unreadableAnswerAndEmptyMarkerDoNotStopTheCheck() throws Exception {
        File seen = new File(Environment.getExternalStorageDirectory(), ".ads");
        // An answer that is not a number neither opens Ads nor writes the marker, and the check
        // goes on without failing.
        assertNull(launchWithAd("<"));
        assertFalse(seen.exists());

        // An empty marker file counts as no stored ad, so id 7 still opens Ads and fills the file.
        assertTrue(seen.createNewFile());
        assertEquals(Ads.class.getName(), launchWithAd("7").getComponent().getClassName());
        assertEquals("7", Files.readString(seen.toPath()));
    }

    @Test
    public void adsShowsTheAdPageAndExitFinishes() throws Exception {
        Ads ads = Robolectric.buildActivity(Ads.class).setup().get();
        // Ads loads the ad page into the wv WebView as soon as it is set up.
        assertEquals("http://portal.example/Ads/default.aspx", shadowOf((WebView) ads.findViewById(R.id.wv)).getLastLoadedUrl());
        ads.findViewById(R.id.btnExit).performClick();
        assertTrue(ads.isFinishing());
    }

    @Test
    public void eighthLaunchNotifiesAndSeventhDoesNot() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The launch count persists across these launches within the test. The seventh launch
        // posts nothing, and the eighth posts notification 1100.
        for (int run = 1; run <= 7; run++) {
            launchWithAd("0");
        }
        assertEquals(0, shadowOf(notifications).size());
        launchWithAd("0");
        Notification notification = shadowOf(notifications).getNotification(1100);
        // getSavedIntent reads the intent wrapped in the notification's PendingIntent, which here
        // views the portal address.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("http://portal.example", opens.getDataString());
    }
}
