/*
 * Drives the Felder screens: the list of all fields reached from each page's bottom navigation,
 * the home item, a single field's page with its verb grid and HTML text, and the cap on the grid
 * height. feld opens a field page by its name extra, html reads what was last loaded into that
 * page's WebView, and jedeSeite builds one instance of each of the five pages for the navigation
 * loops.
 */
package com.dorvato.sepan.verbenimsatz;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.support.design.widget.BottomNavigationView;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FelderActivityTest extends AppTestBasis {

    private static FelderActivity feld(String name) {
        return starte(FelderActivity.class, new Intent().putExtra("name", name));
    }

    private static String html(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webViewFelder)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * FelderListeActivity is in the list so the loops also cover selecting the item of the page
     * already shown.
     */
    private static Activity[] jedeSeite() {
        return new Activity[]{starte(MainActivity.class, null),
                starte(SearchActivity.class, new Intent().putExtra("buchstabe", "h")),
                starte(VerbActivity.class, new Intent().putExtra("verbid", 1)),
                feld("Lernen"),
                starte(FelderListeActivity.class, null)};
    }

    private static void waehle(Activity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(itemId);
    }

    @Test
    public void felderListeVonJederSeite() {
        // Lernen is marked read before the list is built, so cell 1 is expected in the read colour
        // #ffe839 while Bewegung at cell 0 stays white.
        feld("Lernen");
        for (Activity seite : jedeSeite()) {
            waehle(seite, R.id.navigation_felder);
            if (seite instanceof FelderListeActivity) continue;
            Activity liste = starteNaechste(seite);

            assertTrue(liste instanceof FelderListeActivity);
            // Each cell shows the field name and its verb count on a second line, and the cells
            // are expected sorted by name.
            assertArrayEquals(new String[]{"Bewegung\n2", "Lernen\n2", "Veränderung\n3", "Wahrnehmung\n2"},
                    namen(liste, R.id.gridLay));
            assertEquals(Color.WHITE, zelle(liste, R.id.gridLay, 0).getCurrentTextColor());
            assertEquals(Color.parseColor("#ffe839"), zelle(liste, R.id.gridLay, 1).getCurrentTextColor());

            // Clicking the fourth cell must start a field page for Wahrnehmung, passing its name
            // in the same name extra that feld uses.
            zelle(liste, R.id.gridLay, 3).performClick();
            assertEquals("Wahrnehmung", shadowOf(liste).getNextStartedActivity().getStringExtra("name"));
        }
    }

    @Test
    public void startVonJederAnderenSeite() {
        for (Activity seite : jedeSeite()) {
            waehle(seite, R.id.navigation_home);
            Intent intent = shadowOf(seite).getNextStartedActivity();
            if (seite instanceof MainActivity) {
                assertNull(intent);
            } else {
                assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            }
        }
    }

    @Test
    public void feldSeiteNachDenKeinErgRegeln() {
        FelderActivity activity = feld("Wahrnehmung");

        assertEquals("Felder: WAHRNEHMUNG", activity.getTitle().toString());
        // The title is the field name in capitals after a prefix, and the grid lists the field's
        // verbs in order.
        assertArrayEquals(new String[]{"hören", "öffnen"}, namen(activity, R.id.gridLay));
        String html = html(activity);
        assertTrue(html.contains("Verben der Sinne"));
        assertFalse(html.contains("KEIN ERG"));
        assertTrue(new Database(activity).abrufFelder("Wahrnehmung").gelesen);

        zelle(activity, R.id.gridLay, 0).performClick();
        // Cell 0 is hören, so the started verb page must get verbid 6, the id the other tests use
        // for hören.
        assertEquals(6, shadowOf(activity).getNextStartedActivity().getIntExtra("verbid", 0));

        // ohne kurzinfo: nur der info-Block
        html = html(feld("Veränderung"));
        // Neither the green background style nor a kurzinfo may appear, while the info text must
        // still be there.
        assertFalse(html.contains("background: green"));
        assertTrue(html.contains("etwas beginnt oder anders wird"));
    }

    @Test
    public void mehrAls30VerbenBegrenzenDasRaster() {
        // Building a Database first puts the bundled file in place, so the raw connection below
        // edits that copy and is closed before the page opens it.
        new Database(RuntimeEnvironment.getApplication());
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(new File(DB_ORDNER, "verbenimsatz.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        StringBuilder verben = new StringBuilder();
        for (int i = 0; i < 31; i++) {
            ContentValues verb = new ContentValues();
            verb.put("name", "verb" + i);
            sql.insert("verben", null, verb);
            // Each name gets a £ in front in the field's verbs text, and the page is expected to
            // turn the 31 names into 31 grid cells.
            verben.append("£verb").append(i);
        }
        ContentValues feld = new ContentValues();
        feld.put("name", "Viele");
        feld.put("verben", verben.toString());
        sql.insert("felder", null, feld);
        sql.close();

        FelderActivity activity = feld("Viele");
        GridView grid = activity.findViewById(R.id.gridLay);
        assertEquals(31, grid.getAdapter().getCount());
        // With more than 30 verbs the grid height is 40 percent of the screen height, cut to an
        // int, e.g. 800 pixels give 320; a small field such as Lernen keeps -2, which is
        // WRAP_CONTENT.
        assertEquals((int) (activity.getResources().getDisplayMetrics().heightPixels * .4), grid.getLayoutParams().height);
        assertEquals(-2, feld("Lernen").findViewById(R.id.gridLay).getLayoutParams().height);
    }
}
