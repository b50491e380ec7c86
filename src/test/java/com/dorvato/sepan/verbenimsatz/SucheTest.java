/*
 * Tests the search field that each page gets from BaseActivity: typing shows matching verb names
 * in a list panel, the switch widens the search to the verbs' texts, and submitting opens the full
 * search page. tippe opens the field and sets the text without submitting, and zeile reads a row
 * straight from the list adapter.
 */
package com.dorvato.sepan.verbenimsatz;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SucheTest extends AppTestBasis {

    private static void tippe(BaseActivity activity, String text) {
        activity.searchView.setIconified(false);
        // With submit false only the suggestion list is updated; enterOeffnetDieDetailSuche passes
        // true to submit.
        activity.searchView.setQuery(text, false);
    }

    private static TextView zeile(BaseActivity activity, int position) {
        ListView liste = activity.searchListView;
        return (TextView) liste.getAdapter().getView(position, null, liste);
    }

    @Test
    public void tippenZeigtTreffer() {
        MainActivity activity = starte(MainActivity.class, null);

        tippe(activity, "hör");
        assertEquals(View.VISIBLE, activity.searchPanelLayout.getVisibility());
        assertEquals(1, activity.searchListView.getAdapter().getCount());
        assertEquals("hören", zeile(activity, 0).getText().toString());
        tippe(activity, "xyz");
        // A query with no match hides the panel instead of showing an empty list, and so does
        // clearing the text.
        assertEquals(View.GONE, activity.searchPanelLayout.getVisibility());
        tippe(activity, "ö");
        assertEquals(View.VISIBLE, activity.searchPanelLayout.getVisibility());
        // A single ö matches three verbs, hören among them, so the match is not limited to the
        // start of a name.
        assertEquals(3, activity.searchListView.getAdapter().getCount());
        tippe(activity, "");
        assertEquals(View.GONE, activity.searchPanelLayout.getVisibility());

        // Typing without the umlaut still finds hören, so the query and the names are compared in
        // folded form.
        tippe(activity, "hor");
        zeile(activity, 0).performClick();
        assertEquals(6, shadowOf(activity).getNextStartedActivity().getIntExtra("verbid", 0));
    }

    @Test
    public void erweiterteSucheDurchsuchtAuchDieTexte() {
        MainActivity activity = starte(MainActivity.class, null);

        tippe(activity, "Tür");
        // Tür occurs only in a verb's texts, so nothing is found until the switch is turned on,
        // which shows results without retyping.
        assertEquals(View.GONE, activity.searchPanelLayout.getVisibility());
        activity.searchSwitch.setChecked(true);
        assertEquals(View.VISIBLE, activity.searchPanelLayout.getVisibility());
        assertEquals("öffnen", zeile(activity, 0).getText().toString());
        zeile(activity, 0).performClick();
        assertEquals(7, shadowOf(activity).getNextStartedActivity().getIntExtra("verbid", 0));

        // andereinfo zählt mit; die Einstellung gilt auf jeder Seite
        Activity andere = starte(SearchActivity.class, null);
        assertTrue(((BaseActivity) andere).searchSwitch.isChecked());
        tippe((BaseActivity) andere, "Gehör");
        assertEquals("hören", zeile((BaseActivity) andere, 0).getText().toString());
    }

    @Test
    public void enterOeffnetDieDetailSuche() {
        MainActivity activity = starte(MainActivity.class, null);
        tippe(activity, "ör");
        activity.searchView.setQuery("ör", true);

        // Submitting collapses the field and opens the search page for the typed text, whose grid
        // lists only hören.
        assertTrue(activity.searchView.isIconified());
        Activity suche = starteNaechste(activity);
        assertTrue(suche instanceof SearchActivity);
        assertArrayEquals(new String[]{"hören"}, namen(suche, R.id.gridLay));
    }
}
