/*
 * Robolectric tests of the more menu opened from Main. menu presses the more button, takes the
 * latest popup and taps its child at a position. Positions 0 to 3 are the guide, about, saved
 * results and exit. assertScreen checks that exactly the given scroll view of the three is
 * visible, and that the result buttons are gone.
 */
package ir.lormevel.estekhare.Azerbaijani;

import static ir.lormevel.estekhare.Azerbaijani.StartApp.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Opens the more menu and taps its item at pos. */
    static void menu(Main main, int pos) {
        main.findViewById(R.id.more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((ViewGroup) popup.getContentView()).getChildAt(pos).performClick();
        // A tap closes the popup whatever the item then does.
        assertFalse(popup.isShowing());
    }

    static void assertScreen(Main main, int shown) {
        for (int id : new int[] {R.id.myScrollView1, R.id.myScrollView2, R.id.aboutscroll}) {
            // The two hidden scroll views are INVISIBLE, not GONE, so they keep their layout
            // space.
            assertEquals(id == shown ? View.VISIBLE : View.INVISIBLE, main.findViewById(id).getVisibility());
        }
        for (int id : new int[] {R.id.btnPlay, R.id.btnShare, R.id.btnSelective}) {
            // The play, share and save buttons must be GONE on these screens.
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void guideShowsTheGuideAndHidesTheResult() throws Exception {
        Main main = launch(3);
        menu(main, 0);
        assertScreen(main, R.id.myScrollView1);
    }

    @Test
    public void aboutShowsAboutAndHidesTheResult() throws Exception {
        Main main = launch(3);
        menu(main, 1);
        assertScreen(main, R.id.aboutscroll);
    }

    @Test
    public void selectiveListsSavedResultsAndATapOpensThatResult() throws Exception {
        MainTest.save(launch(4), "Səfər");
        Main main = launch(0); // a later launch keeps what was saved
        menu(main, 2);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Selective.class.getName(), opened.getComponent().getClassName());

        // Building Selective from the started intent runs its query on the database that the first
        // launch saved into.
        Selective selective = Robolectric.buildActivity(Selective.class, opened).setup().get();
        ListView list = selective.getListView();
        assertEquals(1, list.getCount());
        assertEquals("Səfər", list.getItemAtPosition(0));
        // Tapping the only row sends Main the saved page 3, which the new Main shows as
        // RESULTS[1].
        list.performItemClick(null, 0, 0);
        Intent back = shadowOf(selective).getNextStartedActivity();
        assertEquals(Main.class.getName(), back.getComponent().getClassName());
        assertEquals(MainTest.RESULTS[1], MainTest.shown(Robolectric.buildActivity(Main.class, back).setup().get()));
    }

    @Test
    public void exitFinishesMain() throws Exception {
        Main main = launch(0);
        menu(main, 3);
        assertTrue(main.isFinishing());
    }
}
