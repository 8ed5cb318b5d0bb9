/*
 * Robolectric tests of Main's result screen: drawing an estekhareh, opening a given page, playing
 * the verse audio, sharing, saving a result and the double back press. RESULTS holds the known odd
 * pages of the shipped database. shown matches the screen's verse against RESULTS and checks the
 * reference and answer too, so each test can assert which page is displayed. draw presses the
 * estekhare button and confirms the question dialog. save fills the save dialog's text and
 * confirms it.
 */
package ir.lormevel.estekhare.Azerbaijani;

import static ir.lormevel.estekhare.Azerbaijani.StartApp.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /** The odd pages of the shipped database: verse, "sureh/ayeh", answer and audio address. */
    static final String[][] RESULTS = {
        {"Fatihə surəsinin 1-ci ayəsi", "Fatihə/1", "Yaxşıdır: bu işə başlayın.", "1/PR001001"},
        {"Bəqərə surəsinin 45-ci ayəsi", "Bəqərə/45", "Orta: səbirlə davam edin.", "2/PR002045"},
        {"Kəhf surəsinin 110-cu ayəsi", "Kəhf/110", "Pisdir: bu işdən çəkinin.", "18/PR018110"},
    };

    /**
     * Reads the text of a TextView in Main by id; a view of another type throws
     * ClassCastException.
     */
    static String text(Main main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The result that the screen shows, checked whole against the data. */
    static String[] shown(Main main) {
        for (String[] result : RESULTS) {
            // The verse text picks the row. The reference and answer must then agree with that
            // row, so a screen mixing two pages fails.
            if (result[0].equals(text(main, R.id.ayeh))) {
                assertEquals(result[1], text(main, R.id.numberayeh));
                assertEquals(result[2], text(main, R.id.answer));
                return result;
            }
        }
        // Any verse that is not in RESULTS fails here.
        throw new AssertionError("not a page of the data: " + text(main, R.id.ayeh));
    }

    static Main draw() throws Exception {
        // A launch with page 0 adds no "page" extra, so Main opens on its start screen.
        Main main = launch(0);
        main.findViewById(R.id.estekhare).performClick();
        // The question dialog must be showing; the result appears only after its ok is pressed.
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        question.findViewById(R.id.ok).performClick();
        return main;
    }

    static void save(Main main, String title) {
        main.findViewById(R.id.btnSelective).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dlgText)).setText(title);
        dialog.findViewById(R.id.ok).performClick();
    }

    @Test
    public void drawShowsTheResultOfAPageAndItsButtons() throws Exception {
        Main main = draw();
        shown(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.myScrollView2).getVisibility());
        for (int id : new int[] {R.id.btnPlay, R.id.btnShare, R.id.btnSelective}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void evenPageOpensTheResultOfTheOddPageBelowIt() throws Exception {
        // Page 4 shows RESULTS[1]. The save test shows the same launch storing page 3, the odd
        // page below 4.
        assertEquals(RESULTS[1], shown(launch(4)));
    }

    @Test
    public void playGivesThePlayerTheVerseAudioWhenOnline() throws Exception {
        Main main = draw();
        // The address is the fixed reciter folder plus the result's fourth field. For example,
        // 2/PR002045 gives .../parhizgar/2/PR002045.mp3.
        String address = "http://audio.example/quransound/parhizgar/" + shown(main)[3] + ".mp3";
        // Registers a 60000 ms clip at that address, so the shadow player knows the clip and can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(address), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Runs any AsyncTask body at once on the calling thread; idling the main looper afterwards
        // delivers its results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main.findViewById(R.id.btnPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.download_audio), ShadowToast.getTextOfLatestToast());
        // Main.ayehPlayer is static, so the test reads the player from the class rather than from
        // the activity.
        assertEquals(DataSource.toDataSource(address), shadowOf(Main.ayehPlayer).getDataSource());
        assertTrue(Main.ayehPlayer.isPlaying());
    }

    @Test
    public void playOfflineShowsConnectionErrorAndPlaysNothing() throws Exception {
        Main main = draw();
        // With no active network, Play must show the connection error and leave the player in its
        // idle state.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.btnPlay).performClick();
        assertEquals(main.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(Main.ayehPlayer).getState());
    }

    @Test
    public void shareSendsTheAnswerAndVerseAsText() throws Exception {
        // Page 3 is odd, so it shows RESULTS[1] directly, the same result that page 4 leads to.
        Main main = launch(3);
        main.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text is the answer prefix, the answer, a newline, the reference and the closing
        // string, with no other separators.
        assertEquals(main.getString(R.string.estekhare_answer) + RESULTS[1][2] + "\n" + RESULTS[1][1]
                + main.getString(R.string.good_luck), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void saveStoresTheTitleWithTheResultShown() throws Exception {
        Main main = launch(4);
        save(main, "Səfər");
        // One save adds one row. Its sureh 2 and ayeh 45 match the shown reference Bəqərə/45, and
        // its page is 3, not the 4 that was launched.
        Cursor saved = new DB3(main).getReadableDatabase().rawQuery("select title, page, sureh, ayeh from selective", null);
        assertTrue(saved.moveToFirst());
        assertEquals("Səfər", saved.getString(0));
        assertEquals(3, saved.getInt(1));
        assertEquals(2, saved.getInt(2));
        assertEquals(45, saved.getInt(3));
        assertFalse(saved.moveToNext());
    }

    @Test
    public void backExitsOnlyOnASecondPressWithinTwoSeconds() throws Exception {
        Main main = launch(0);
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_message), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2100 ms passes the two-second window, so the next press only shows the message again.
        // The press after that falls within the window and finishes Main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
