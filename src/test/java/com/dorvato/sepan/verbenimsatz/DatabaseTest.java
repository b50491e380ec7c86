package com.dorvato.sepan.verbenimsatz;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DatabaseTest extends AppTestBasis {

    @Test
    public void ersteDatenbankKopiertDasAssetUndGelesenBleibt() throws Exception {
        DB_ORDNER.mkdirs();
        File alt = new File(DB_ORDNER, "dictionary");
        assertTrue(alt.createNewFile());

        Database db = new Database(RuntimeEnvironment.getApplication());
        assertFalse(alt.exists());
        assertTrue(new File(DB_ORDNER, "verbenimsatz.db").exists());
        db.verbGelesen(3);
        db.felderGelesen(4);

        Database neu = new Database(RuntimeEnvironment.getApplication());
        assertTrue(neu.abrufVerb(3).gelesen);
        assertFalse(neu.abrufVerb(4).gelesen);
        assertTrue(neu.abrufFelder("Lernen").gelesen);
    }
}
