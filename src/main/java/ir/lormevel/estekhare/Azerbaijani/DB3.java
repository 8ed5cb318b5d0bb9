package ir.lormevel.estekhare.Azerbaijani;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's database: the estekhareh pages, their answers, the sureh names (ContentList) and the
 * saved results (selective). It is copied once from the asset of the same name.
 */
public class DB3 extends SQLiteOpenHelper {
    private static final String DB_NAME = "estekhare.db";
    private final Context context;

    /** Only stores the context: Main creates this before the Activity has its base context. */
    public DB3(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /** Copies the database from the assets unless the app already has it. */
    public void createDataBase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        InputStream input = context.getAssets().open(DB_NAME);
        OutputStream output = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        } finally {
            output.close();
            input.close();
        }
    }

    /** Checks that the copied database opens; each lookup then opens its own handle. */
    public void openDataBase() throws SQLException {
        SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY).close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
