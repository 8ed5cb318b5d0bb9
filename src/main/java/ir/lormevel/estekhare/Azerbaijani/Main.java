/*
 * An activity for a Quran-based estekhare in Azerbaijani. It draws a random page, or the page
 * passed in the "page" intent extra, from a bundled SQLite database through DB3, and shows that
 * page's verse, its sureh name and ayeh number, and a stored answer text. query() writes the
 * static currentPage, currentSureh and currentAyeh fields. The play and save actions read those
 * fields later, so query() must have run before they are used. One static MediaPlayer streams the
 * verse audio through AsyncLoadPlay and is reset whenever the user starts a new estekhare,
 * switches screens from the menu or exits.
 */
package ir.lormevel.estekhare.Azerbaijani;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.IOException;
import java.util.Locale;

@SuppressLint("NewApi")
public class Main extends Activity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Action ids given to the popup menu items and compared against actionId in the click
     * listener.
     */
    private static final int ID_GUIDE = 1;
    private static final int ID_ABOUT = 2;
    private static final int ID_SELECTIVE = 3;
    private static final int ID_LANGUAGE = 4;

    /**
     * Any actionId other than ID_GUIDE, ID_ABOUT and ID_SELECTIVE reaches the listener's final
     * branch, which stops audio and finishes the activity.
     */
    private static final int ID_EXIT = 5;
    private PopupMenu popupMenu;

    /**
     * Three stacked screens: the guide text, the result, and the about text. Each menu branch and
     * query() shows one of them and hides the other two.
     */
    ScrollView scrMain, scrResult, scrAbout;

    TextView pretext, pretext2, pretext3, pretext4, besmellah, ayeh, numberayeh, answerLabel, answer, goodluck, about1,
            about2, about3, about4;

    // for animation
    Animation animFadein, animFadeout, animZoomin, animZoomin2, animZoomin3, animZoomin4, animZoomin5, animZoomout,
            animSlideDown, animSlideDown2, animSlideDown3, animSlideDown4;

    ImageButton btnEstekhare;
    ImageButton btnShare, btnPlay, btnSelective;
    ImageButton btnMore;
    /**
     * Set by the first back press and cleared by a delayed runnable two seconds later; a second
     * press while it is set closes the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;
    // current page, sureh and ayeh of the last result
    public static Integer currentPage;
    public static Integer currentSureh;
    public static Integer currentAyeh;
    /**
     * Three-digit, zero-padded sureh and ayeh strings that AsyncLoadPlay builds into the audio
     * file name; they are static and keep their last value between plays.
     */
    public static String resultAyeh;
    public static String resultSooreh;
    ImageView est;
    ImageView estagain; // for hide and show image
    Typeface selectFont, tf;
    int RadioID = 0;
    SharedPreferences shp;
    Configuration conf;
    Locale myLocale;
    String strLocale;
    String[] tmpLocale;
    /**
     * Database helper built with this activity as its context; onCreate copies or creates the
     * database and then opens it before any query runs.
     */
    DB3 db = new DB3(this);

    /**
     * A single static player shared by all instances of this activity; reset() returns it to the
     * idle state, which setDataSource needs before a new verse can be loaded.
     */
    public static final MediaPlayer ayehPlayer = new MediaPlayer();

    /**
     * Loads both fonts, builds the popup menu, finds and styles every view, and prepares the
     * database, in that order. If a page number arrives in the intent, its result is shown at
     * once. Otherwise the user starts one through the estekhare button and its confirmation
     * dialog.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        shp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Two services are started on every creation of this activity; their work is defined
        // outside this class.
        startService(new Intent(this, Developers.class));
        startService(new Intent(this, AdsService.class));

        // for global font
        selectFont = Typeface.createFromAsset(getAssets(), "font/AdobeArabic.ttf");
        tf = Typeface.createFromAsset(getAssets(), "font/az_pala.ttf");

        // All four menu entries share the same drawable and differ only in their id and label
        // string.
        ActionItem guide = new ActionItem(ID_GUIDE, getResources().getString(R.string.menu_guide), getResources()
                .getDrawable(R.drawable.pic));
        ActionItem about = new ActionItem(ID_ABOUT, getResources().getString(R.string.menu_about), getResources()
                .getDrawable(R.drawable.pic));
        ActionItem selective = new ActionItem(ID_SELECTIVE, getResources().getString(R.string.menu_selective),
                getResources().getDrawable(R.drawable.pic));
        ActionItem exit = new ActionItem(ID_EXIT, getResources().getString(R.string.menu_exit), getResources()
                .getDrawable(R.drawable.pic));

        final QuickAction quickAction = new QuickAction(this, 1);

        quickAction.addActionItem(guide);
        quickAction.addActionItem(about);
        quickAction.addActionItem(selective);
        quickAction.addActionItem(exit);

        // The listener reads the animation fields and views, which are assigned further down in
        // onCreate; this works because clicks can only arrive after onCreate has returned.
        quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                quickAction.getActionItem(pos);

                // here we can filter which action item was clicked with
                // pos or actionId parameter
                if (actionId == ID_GUIDE) {
                    // The guide branch shows the main scroll view, hides the three result buttons,
                    // replays the fade-in on the guide paragraphs and stops any audio.
                    scrResult.setVisibility(View.INVISIBLE);
                    scrAbout.setVisibility(View.INVISIBLE);
                    scrMain.setVisibility(View.VISIBLE);

                    btnPlay.setVisibility(View.GONE);
                    btnShare.setVisibility(View.GONE);
                    btnSelective.setVisibility(View.GONE);

                    pretext.startAnimation(animFadein);
                    pretext2.startAnimation(animFadein);
                    pretext3.startAnimation(animFadein);
                    pretext4.startAnimation(animFadein);

                    ayehPlayer.reset();
                }

                else if (actionId == ID_ABOUT) {
                    scrResult.setVisibility(View.INVISIBLE);
                    scrMain.setVisibility(View.INVISIBLE);
                    scrAbout.setVisibility(View.VISIBLE);

                    btnPlay.setVisibility(View.GONE);
                    btnShare.setVisibility(View.GONE);
                    btnSelective.setVisibility(View.GONE);

                    about1.startAnimation(animSlideDown);
                    about2.startAnimation(animSlideDown2);
                    about3.startAnimation(animSlideDown3);
                    about4.startAnimation(animSlideDown4);
                    ayehPlayer.reset();
                }

                else if (actionId == ID_SELECTIVE) {

                    // CLEAR_TOP removes any activities above an existing Selective in the task
                    // instead of stacking another copy.
                    Intent openStartingPoint = new Intent(Main.this, Selective.class);
                    openStartingPoint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(openStartingPoint);
                    ayehPlayer.reset();
                }

                else {

                    ayehPlayer.reset();
                    finish();
                }

            }
        });

        animFadein = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animFadeout = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        animZoomin = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        animZoomin2 = AnimationUtils.loadAnimation(this, R.anim.zoom_in2);
        animZoomin3 = AnimationUtils.loadAnimation(this, R.anim.zoom_in3);
        animZoomin4 = AnimationUtils.loadAnimation(this, R.anim.zoom_in4);
        animZoomin5 = AnimationUtils.loadAnimation(this, R.anim.zoom_in5);
        animZoomout = AnimationUtils.loadAnimation(this, R.anim.zoom_in);

        animSlideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        animSlideDown2 = AnimationUtils.loadAnimation(this, R.anim.slide_down2);
        animSlideDown3 = AnimationUtils.loadAnimation(this, R.anim.slide_down3);
        animSlideDown4 = AnimationUtils.loadAnimation(this, R.anim.slide_down4);

        scrMain = (ScrollView) findViewById(R.id.myScrollView1);
        scrResult = (ScrollView) findViewById(R.id.myScrollView2);
        scrAbout = (ScrollView) findViewById(R.id.aboutscroll);
        pretext = (TextView) findViewById(R.id.pretext);
        pretext2 = (TextView) findViewById(R.id.pretext2);
        pretext3 = (TextView) findViewById(R.id.pretext3);
        pretext4 = (TextView) findViewById(R.id.pretext4);

        // The guide paragraphs fade in when the activity opens; the menu replays the same
        // animation when the guide is chosen again.
        pretext.startAnimation(animFadein);
        pretext2.startAnimation(animFadein);
        pretext3.startAnimation(animFadein);
        pretext4.startAnimation(animFadein);

        about1 = (TextView) findViewById(R.id.about1);
        about2 = (TextView) findViewById(R.id.about2);
        about3 = (TextView) findViewById(R.id.about3);
        about4 = (TextView) findViewById(R.id.about4);

        // At startup all four about paragraphs share one slide animation, while the menu's about
        // branch gives each paragraph its own slide animation.
        about1.startAnimation(animSlideDown);
        about2.startAnimation(animSlideDown);
        about3.startAnimation(animSlideDown);
        about4.startAnimation(animSlideDown);

        besmellah = (TextView) findViewById(R.id.besmellah);
        ayeh = (TextView) findViewById(R.id.ayeh);
        numberayeh = (TextView) findViewById(R.id.numberayeh);
        answerLabel = (TextView) findViewById(R.id.answerLabel);
        answer = (TextView) findViewById(R.id.answer);
        goodluck = (TextView) findViewById(R.id.goodluck);

        btnMore = (ImageButton) findViewById(R.id.more);
        btnEstekhare = (ImageButton) findViewById(R.id.estekhare);

        est = (ImageView) findViewById(R.id.estype); // for hide and show image
        estagain = (ImageView) findViewById(R.id.estypeagain); // for hide and
        // show image

        btnShare = (ImageButton) findViewById(R.id.btnShare);
        btnPlay = (ImageButton) findViewById(R.id.btnPlay);
        btnSelective = (ImageButton) findViewById(R.id.btnSelective);

        // for change font
        besmellah.setTypeface(tf);
        ayeh.setTypeface(selectFont);
        numberayeh.setTypeface(tf);
        answerLabel.setTypeface(tf);
        answer.setTypeface(tf);
        goodluck.setTypeface(tf);
        pretext.setTypeface(tf);
        pretext2.setTypeface(tf);
        pretext3.setTypeface(tf);
        pretext4.setTypeface(tf);
        about1.setTypeface(tf);
        about2.setTypeface(tf);
        about3.setTypeface(tf);
        about4.setTypeface(tf);

        answerLabel.setGravity(Gravity.LEFT);
        answer.setGravity(Gravity.CENTER);
        goodluck.setGravity(Gravity.RIGHT);
        pretext.setGravity(Gravity.LEFT);
        pretext2.setGravity(Gravity.LEFT);
        pretext3.setGravity(Gravity.LEFT);
        pretext4.setGravity(Gravity.LEFT);
        about1.setGravity(Gravity.LEFT);
        about2.setGravity(Gravity.LEFT);
        about3.setGravity(Gravity.LEFT);
        about4.setGravity(Gravity.LEFT);

        btnMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                quickAction.show(v);
            }
        });

        // Failures in either step are only logged, so onCreate continues and later queries run
        // against whatever database state exists.
        try {
            db.createDataBase();
        } catch (IOException e) {
            Log.e("create DB3", e.toString());
        }
        try {
            db.openDataBase();
        } catch (SQLException e) {
            Log.e("create DB3", e.toString());
        }

        // A nonzero "page" extra jumps straight to that page's result. Because the extra is
        // already known to be nonzero, the default of 1 in the second read never applies.
        if (getIntent().getIntExtra("page", 0) != 0) {
            SQLiteDatabase sql = db.getReadableDatabase();
            Cursor cursor = sql.rawQuery("select PageID from estekhareh where PageID =" + String.valueOf(getIntent().getIntExtra("page", 1)) + ";", null);

            query(cursor, sql);
        }

        // This confirmation dialog is built once and reused each time the estekhare button is
        // pressed.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view);

        final TextView dlgText = (TextView) dialog.findViewById(R.id.dlgText);
        dlgText.setTypeface(tf);

        Button cansel = (Button) dialog.findViewById(R.id.cansel);
        Button ok = (Button) dialog.findViewById(R.id.ok);

        cansel.setTypeface(tf);
        ok.setTypeface(tf);

        cansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                SQLiteDatabase sql = db.getReadableDatabase();
                // Grouping by PageID gives each distinct page one row before the random ordering,
                // so every page has the same chance of being drawn however many rows it holds.
                Cursor cursor = sql.rawQuery(
                        "select PageID from estekhareh group by PageID order by random() limit 1;", null);

                query(cursor, sql);
            }
        });

        // Stops any verse still playing before asking the user to confirm a new estekhare.
        btnEstekhare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ayehPlayer.reset();
                dialog.show();
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody;

                // The shared text joins the answer label string, the current answer, a newline,
                // the "sureh/ayeh" reference and the good-luck string.
                shareBody = getResources().getString(R.string.estekhare_answer) + answer.getText().toString() + "\n"
                        + numberayeh.getText().toString() + getResources().getString(R.string.good_luck);

                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share..."));
            }
        });

        btnPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The network check happens only when the button is pressed; if the connection
                // drops later, the load errors are printed in the background task.
                if (!isOnline(Main.this)) {
                    Toast.makeText(Main.this, getResources().getString(R.string.connection_error), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    new AsyncLoadPlay().execute();
                }
            }
        });

        btnSelective.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A new intention dialog is built on every press, so its text field starts empty
                // each time.
                final Dialog dialog2 = new Dialog(Main.this);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.setContentView(R.layout.dialog_intention);

                final TextView dlgText = (TextView) dialog2.findViewById(R.id.dlgText);
                dlgText.setTypeface(tf);

                Button cansel = (Button) dialog2.findViewById(R.id.cansel);
                Button ok = (Button) dialog2.findViewById(R.id.ok);

                cansel.setTypeface(tf);
                ok.setTypeface(tf);

                cansel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.cancel();
                    }
                });

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the typed title together with the last result's page, sureh and
                        // ayeh into the selective table. SQLiteDatabase.insert reports most
                        // failures by returning -1 rather than throwing, and that result is not
                        // checked, so the dialog closes in every case.
                        SQLiteDatabase sql = db.getReadableDatabase();
                        ContentValues value = new ContentValues();
                        value.put("title", dlgText.getText().toString());
                        value.put("page", currentPage);
                        value.put("sureh", currentSureh);
                        value.put("ayeh", currentAyeh);

                        try {
                            sql.insert("selective", null, value);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        dialog2.cancel();
                    }
                });

                dialog2.show();
            }
        });

    }

    /**
     * Returns true only when an active network exists and is connected or connecting; having no
     * active network gives false.
     */
    public static boolean isOnline(Context con) {
        ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Loads the current verse's audio off the UI thread and starts it when done. onPreExecute
     * shows a toast on the UI thread, doInBackground sets the data source and runs the blocking
     * prepare(), and onPostExecute starts playback back on the UI thread.
     */
    private class AsyncLoadPlay extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {

            Toast.makeText(Main.this, getResources().getString(R.string.download_audio), Toast.LENGTH_SHORT).show();

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // pad sureh and ayeh numbers to three digits for the file name
            Integer soorehLength = currentSureh.toString().length();
            if (soorehLength == 1) {
                resultSooreh = "00" + currentSureh.toString();
            } else if (soorehLength == 2) {
                resultSooreh = "0" + currentSureh.toString();
            } else if (soorehLength == 3) {
                resultSooreh = currentSureh.toString();
            }

            // Example: sureh 7 and ayeh 45 give "007" and "045", so the file is PR007045.mp3
            // inside the folder named 7. The folder uses the unpadded sureh number.
            Integer ayehLength = currentAyeh.toString().length();
            if (ayehLength == 1) {
                resultAyeh = "00" + currentAyeh.toString();
            } else if (ayehLength == 2) {
                resultAyeh = "0" + currentAyeh.toString();
            } else if (ayehLength == 3) {
                resultAyeh = currentAyeh.toString();
            }

            // The player must be idle here, which the reset() calls before a new estekhare or on
            // navigation ensure. Errors are printed and the method continues to prepare().
            try {
                ayehPlayer
                        .setDataSource("http://audio.example/quransound/parhizgar/" + currentSureh + "/PR" + resultSooreh + resultAyeh + ".mp3");
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            } catch (SecurityException e1) {
                e1.printStackTrace();
            } catch (IllegalStateException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            // prepare() blocks until the stream is buffered enough to play, which is why it runs
            // in doInBackground.
            try {
                ayehPlayer.prepare();
            } catch (IllegalStateException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {

            // start() is called even if setDataSource or prepare failed above; those errors were
            // only printed.
            ayehPlayer.start();
            super.onPostExecute(result);
        }

    }

    @Override
    public void onBackPressed() {

        // The second press within two seconds stops audio and finishes the activity; the early
        // return skips re-arming the flag.
        if (doubleBackToExitPressedOnce) {

            ayehPlayer.reset();
            finish();
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getResources().getString(R.string.exit_message), Toast.LENGTH_SHORT).show();

        // The Handler is bound to the UI thread's looper, so the flag is cleared on the same
        // thread that reads it in onBackPressed.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Shows the result for the page in the first row of cursor. It reads PageID from column 0,
     * moves even pages to the odd page before them, and loads that page's verse title, sureh and
     * ayeh. It then looks up the answer text and sureh name and fills the result screen. It closes
     * the given cursor and database handle and opens its own handles for the later lookups.
     */
    public void query(Cursor cursor, SQLiteDatabase sql) {

        cursor.moveToFirst();

        // If the cursor has no rows, moveToFirst returns false and getString throws, so callers
        // must pass a query that matches a page.
        currentPage = new Integer(cursor.getString(0));
        cursor.close();

        // results are stored on odd pages
        if (currentPage % 2 == 0) {
            // Example: a drawn page 12 becomes 11, while page 11 stays 11, so pages 11 and 12 give
            // the same result.
            currentPage = currentPage - 1;
        }

        // Of the rows on the page, the one with the lowest ParentID, then lowest CategoryID, gives
        // the sureh (currentSureh) and ayeh (currentAyeh).
        Cursor cursor2 = sql.rawQuery("select Title, ParentID, CategoryID from estekhareh where PageID =" + currentPage
                + " order by ParentID, CategoryID limit 1;", null);

        // The sureh and ayeh numbers are parsed from strings, so a non-numeric ParentID or
        // CategoryID throws NumberFormatException.
        cursor2.moveToFirst();
        currentSureh = new Integer(cursor2.getString(1));
        currentAyeh = new Integer(cursor2.getString(2));

        String title = cursor2.getString(0);

        cursor2.close();
        // The handle passed in by the caller is closed here, so callers must not use it after
        // query returns.
        sql.close();

        // Raw integers are passed to setVisibility here instead of the View constants.
        scrResult.setVisibility(1);
        scrMain.setVisibility(-1);
        scrAbout.setVisibility(-1);

        est.setVisibility(-1); // for hide and show image
        estagain.setVisibility(1); // for hide and show image

        besmellah.startAnimation(animZoomin);
        ayeh.startAnimation(animZoomin);
        numberayeh.startAnimation(animZoomin);
        answerLabel.startAnimation(animZoomin2);
        answer.startAnimation(animZoomin2);
        goodluck.startAnimation(animZoomin2);

        String tempResult, tempSooreh;

        // Each lookup opens a fresh readable handle because the earlier one was already closed.
        SQLiteDatabase sqlTemp = db.getReadableDatabase();
        // The answer text is keyed by the odd page number, and the sureh name is keyed by the
        // ParentID currentSureh.
        Cursor cursorTemp = sqlTemp.rawQuery("select az from answer where page =" + currentPage + ";", null);
        cursorTemp.moveToFirst();
        tempResult = cursorTemp.getString(0);
        cursorTemp.close();
        sqlTemp.close();

        SQLiteDatabase sqlTemp2 = db.getReadableDatabase();
        Cursor cursorTemp2 = sqlTemp2.rawQuery("select az from ContentList where id =" + currentSureh + ";", null);
        cursorTemp2.moveToFirst();
        tempSooreh = cursorTemp2.getString(0);
        cursorTemp2.close();
        sqlTemp2.close();

        // The result screen shows the answer text, then "sureh name/ayeh number", then the verse
        // title.
        answer.setText(tempResult);
        numberayeh.setText(tempSooreh + "/" + currentAyeh);
        ayeh.setText(title);

        btnPlay.setVisibility(1);
        btnShare.setVisibility(1);
        btnSelective.setVisibility(1);

        btnPlay.startAnimation(animFadein);
        btnShare.startAnimation(animFadein);
        btnSelective.startAnimation(animFadein);
    }

    @Override
    protected void onRestart() {

        // On return to the activity, besmellah and numberayeh switch from the az_pala font set in
        // onCreate to the Adobe Arabic font.
        besmellah.setTypeface(selectFont);
        ayeh.setTypeface(selectFont);
        numberayeh.setTypeface(selectFont);

        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Analytics tracking for the activity follows its visible lifetime, starting here and
        // stopping in onStop.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps the id of the checked radio button; the first assignment is overwritten at once.
        RadioID = 0;
        RadioID = checkedId;
    }
}
