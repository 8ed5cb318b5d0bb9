package ir.lormevel.estekhare.Azerbaijani;

import static org.robolectric.Shadows.shadowOf;

import adservice.AdServer;
import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.sun.net.httpserver.HttpServer;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as the host: the ad-service stand-in first,
 * then the manifest's launcher activity and the services it starts; writes target/screenshot.png.
 * Run by the README's start command only (its name is not a test name for Surefire).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Starts the launcher activity from the manifest's launch intent, with an optional "page" extra. */
    static Main launch(int page) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (page != 0) {
            intent.putExtra("page", page);
        }
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (Main) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Runs each service that the app started, as Android would. */
    static void runServices() throws Exception {
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends IntentService> type = Class.forName(service.getComponent().getClassName()).asSubclass(IntentService.class);
            Robolectric.buildIntentService(type, service).create().handleIntent();
        }
    }

    /** Starts the ad-service stand-in and points the app's HTTP requests at it. */
    static HttpServer serveAds(String adId) throws Exception {
        HttpServer server = AdServer.start(0, adId);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    /**
     * A device's next frame takes off each animation that has run its time. Robolectric draws no
     * frames, so a view that shares an Animation object with another would keep its first frame.
     */
    private static void endFinishedAnimations(View view) {
        if (view.getAnimation() != null && view.getAnimation().hasEnded()) {
            view.clearAnimation();
        }
        if (view instanceof ViewGroup) {
            for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
                endFinishedAnimations(((ViewGroup) view).getChildAt(child));
            }
        }
    }

    @Test
    public void start() throws Exception {
        HttpServer server = serveAds(System.getProperty("ad.id", "0"));
        try {
            Main main = launch(0);
            runServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            View screen = main.getWindow().getDecorView();
            endFinishedAnimations(screen);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            FileOutputStream out = new FileOutputStream("target/screenshot.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } finally {
            server.stop(0);
        }
    }
}
