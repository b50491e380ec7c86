/*
 * Tests the verb page for hören (id 6): its name, the order of the HTML sections in its WebView,
 * the conjugation grid, the grid of fields it belongs to and its read mark. Further tests cover a
 * page whose info sections are empty at the end, the link to a field page and the trimmed
 * text-selection menu on the verb and field pages.
 */
package com.dorvato.sepan.verbenimsatz;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VerbActivityTest extends AppTestBasis {

    private static VerbActivity hoeren() {
        return starte(VerbActivity.class, new Intent().putExtra("verbid", 6));
    }

    @Test
    public void verbSeiteZeigtAllesUndMarktGelesen() {
        // The mark is checked before the page starts, to show that opening the page is what sets
        // it.
        assertFalse(new Database(RuntimeEnvironment.getApplication()).abrufVerb(6).gelesen);
        VerbActivity activity = hoeren();

        assertEquals("hören", ((TextView) activity.findViewById(R.id.tvVerbName)).getText().toString());
        assertEquals("hören", activity.getTitle().toString());
        String html = shadowOf((WebView) activity.findViewById(R.id.webViewStruktur)).getLastLoadDataWithBaseURL().data;
        String[] teile = {"Strukturen", "auf jdn. hören", "Beispiele", "Radio", "Anmerkung", "aufhören",
                "Wortfamilie", "der Hörer", "Textproduktion", "welche Musik"};
        // Each part is searched from where the previous one was found, so a part that shows up
        // earlier in the HTML fails the check, and the order is enforced.
        int ab = 0;
        for (String teil : teile) {
            int i = html.indexOf(teil, ab);
            assertTrue(teil, i >= ab);
            ab = i;
        }

        GridView konj = activity.findViewById(R.id.gridLay);
        assertEquals(6, konj.getAdapter().getCount());
        // Grid cells have a title view and a text view; only cell 3's title is read here, while
        // zelle reads the text view.
        TextView prät = (TextView) konj.getAdapter().getView(3, null, konj).findViewById(R.id.gridTitle);
        assertEquals("Prät. 1/3.Sg.", prät.getText().toString());
        assertEquals("er hörte", zelle(activity, R.id.gridLay, 3).getText().toString());
        assertEquals("ich habe gehört", zelle(activity, R.id.gridLay, 4).getText().toString());
        assertArrayEquals(new String[]{"Wahrnehmung"}, namen(activity, R.id.gridLayFelder));

        assertTrue(new Database(activity).abrufVerb(6).gelesen);
    }

    @Test
    public void leereAbschnitteAmEndeDerInfo() {
        new Database(RuntimeEnvironment.getApplication());
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(new File(DB_ORDNER, "verbenimsatz.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The raw connection writes a short andereinfo for hören and is closed before the page
        // opens; the later headings must still appear in order although their sections are empty.
        sql.execSQL("update verben set andereinfo = ? where verbid = 6", new Object[]{"#£½"});
        sql.close();

        String html = shadowOf((WebView) hoeren().findViewById(R.id.webViewStruktur)).getLastLoadDataWithBaseURL().data;
        // (?s) lets the dots match line breaks, so the pattern can span the whole HTML.
        assertTrue(html, html.matches("(?s).*Anmerkung.*Wortfamilie.*Textproduktion.*"));
    }

    @Test
    public void feldAufDerVerbSeiteOeffnetFelderActivity() {
        VerbActivity activity = hoeren();
        // Clicking the only field cell starts the field page for that field's name.
        zelle(activity, R.id.gridLayFelder, 0).performClick();

        Activity feld = starteNaechste(activity);
        assertTrue(feld instanceof FelderActivity);
        assertEquals("Felder: WAHRNEHMUNG", feld.getTitle().toString());
    }

    @Test
    public void textAuswahlMenueBehaeltNurKopierenUndWebsucheZuletzt() {
        // The same check runs on a verb page and a field page, so both must handle the selection
        // menu alike.
        Activity[] seiten = {hoeren(), starte(FelderActivity.class, new Intent().putExtra("name", "Lernen"))};
        for (Activity seite : seiten) {
            // The callback adds five items in a fixed order, and the page is expected to keep only
            // Kopieren and Websuche, in that order.
            ActionMode mode = seite.startActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    String[] titel = {"Kopieren", "Websuche", "Teilen", "Alle auswählen", "Wörterbuch"};
                    for (int i = 0; i < titel.length; i++) menu.add(0, i + 1, i, titel[i]);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
            Menu menu = mode.getMenu();
            assertEquals(2, menu.size());
            assertEquals("Kopieren", menu.getItem(0).getTitle().toString());
            assertEquals("Websuche", menu.getItem(1).getTitle().toString());
        }
    }
}
