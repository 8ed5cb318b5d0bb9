/*
 * Reads every row of the selective table into two parallel lists: titles for the adapter, and
 * pages kept in the field, so list position n maps to pages.get(n). A tap sends that page to Main
 * as the "page" extra. FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing Main in the
 * task, this list included.
 */
package ir.lormevel.estekhare.Azerbaijani;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/** Lists the saved results by title; a tap opens Main on that result's page. */
public class Selective extends ListActivity {
    private final ArrayList<Integer> pages = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<String> titles = new ArrayList<String>();
        SQLiteDatabase sql = new DB3(this).getReadableDatabase();
        // With no order by clause, the rows appear in whatever order SQLite returns them.
        Cursor cursor = sql.rawQuery("select title, page from selective;", null);
        while (cursor.moveToNext()) {
            titles.add(cursor.getString(0));
            pages.add(cursor.getInt(1));
        }
        cursor.close();
        sql.close();

        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(this, Main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("page", pages.get(position));
        startActivity(intent);
    }
}
