/*
 * Tests the Database helper on a fresh copy of the bundled database. The first test covers first
 * start and whether read marks survive into a new instance. The second checks that each query
 * closes its cursors by sending all queries through a connection whose cursor factory records
 * every cursor it creates.
 */
package com.dorvato.sepan.verbenimsatz;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DatabaseTest extends AppTestBasis {

    @Test
    public void ersteDatenbankKopiertDasAssetUndGelesenBleibt() throws Exception {
        DB_ORDNER.mkdirs();
        File alt = new File(DB_ORDNER, "dictionary");
        // createNewFile returns false if the file already exists, so this also proves the leftover
        // file is new when the first Database is built.
        assertTrue(alt.createNewFile());

        Database db = new Database(RuntimeEnvironment.getApplication());
        assertFalse(alt.exists());
        assertTrue(new File(DB_ORDNER, "verbenimsatz.db").exists());
        db.verbGelesen(3);
        db.felderGelesen(4);

        // A second instance must see the marks set through the first one; felderGelesen(4) is
        // expected to mark the field Lernen and to leave verb 4 unread.
        Database neu = new Database(RuntimeEnvironment.getApplication());
        assertTrue(neu.abrufVerb(3).gelesen);
        assertFalse(neu.abrufVerb(4).gelesen);
        assertTrue(neu.abrufFelder("Lernen").gelesen);
    }

    @Test
    public void abfragenSchliessenIhreCursor() throws Exception {
        Database db = new Database(RuntimeEnvironment.getApplication());
        final List<Cursor> offen = new ArrayList<>();
        Field feld = Database.class.getDeclaredField("db");
        feld.setAccessible(true);
        feld.set(db, SQLiteDatabase.openDatabase(new File(DB_ORDNER, "verbenimsatz.db").getPath(),
                new SQLiteDatabase.CursorFactory() {
                    @Override
                    public Cursor newCursor(SQLiteDatabase d, SQLiteCursorDriver driver, String tabelle, SQLiteQuery query) {
                        Cursor c = new SQLiteCursor(driver, tabelle, query);
                        offen.add(c);
                        return c;
                    }
                }, SQLiteDatabase.OPEN_READWRITE));

        db.sucheVerbenVomAnfang("h");
        db.abrufFelder("Wahrnehmung");
        db.abrufVerb(6);
        db.abrufFelderListe();
        // Four calls giving more than four cursors means at least one call runs several queries,
        // and the count keeps the closed check below from passing on an empty list.
        assertTrue(offen.size() > 4);
        for (Cursor c : offen) assertTrue(c.isClosed());
    }
}
