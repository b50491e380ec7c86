/*
 * Tests the start page: its 26 letter buttons, the navigation and the hidden search panel, the
 * button's look and press feedback, a letter opening the verbs that begin with it, and the two
 * presses of Back needed to leave the app. The helpers walk the whole view tree from the window's
 * decor view and collect every ArgBtnSin depth first, so list index 0 is A and 25 is Z.
 */
package com.dorvato.sepan.verbenimsatz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBasis {

    private static void sammleKnoepfe(View v, List<ArgBtnSin> knoepfe) {
        if (v instanceof ArgBtnSin) knoepfe.add((ArgBtnSin) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sammleKnoepfe(((ViewGroup) v).getChildAt(i), knoepfe);
        }
    }

    private static List<ArgBtnSin> knoepfe(Activity activity) {
        List<ArgBtnSin> knoepfe = new ArrayList<>();
        sammleKnoepfe(activity.getWindow().getDecorView(), knoepfe);
        return knoepfe;
    }

    @Test
    public void startZeigtBuchstabenNavigationUndSuchfeld() {
        MainActivity activity = starte(MainActivity.class, null);

        assertEquals("de", Locale.getDefault().getLanguage());
        List<ArgBtnSin> knoepfe = knoepfe(activity);
        assertEquals(26, knoepfe.size());
        assertEquals("A", knoepfe.get(0).getText().toString());
        assertEquals("Z", knoepfe.get(25).getText().toString());
        assertNotNull(activity.findViewById(R.id.navigation));
        assertTrue(activity.searchView instanceof SearchView);
        assertEquals(View.GONE, activity.searchPanelLayout.getVisibility());

        ArgBtnSin a = knoepfe.get(0);
        assertNotEquals(Typeface.DEFAULT, a.getTypeface());
        assertTrue(a.getBackground() instanceof StateListDrawable);
        // The letter size is 50 sp converted with the screen's metrics, so the check holds at any
        // density.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
                activity.getResources().getDisplayMetrics()), a.getTextSize(), 0.01f);

        long t = SystemClock.uptimeMillis();
        // Pressing adds a top padding of 10 dp rounded to whole pixels, e.g. density 2.0 gives
        // (int)(20 + 0.5) = 20, and releasing sets it back to 0.
        a.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals((int) (10 * activity.getResources().getDisplayMetrics().density + 0.5f), a.getPaddingTop());
        a.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(0, a.getPaddingTop());

        // wrap_content: die Größe kommt vom Text, nicht aus der rohen MeasureSpec
        ArgBtnSin b = new ArgBtnSin(activity);
        b.setText("A");
        // The button is measured outside any layout, with width unspecified at size 0 and height
        // capped at 1000, so a zero width or a height at the full cap would show that the spec
        // size was used.
        b.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertTrue(b.getMeasuredWidth() > 0);
        assertTrue(b.getMeasuredHeight() < 1000);
    }

    @Test
    public void buchstabeOeffnetVerbenMitDiesemAnfang() {
        // ändern gelesen: erscheint gelb
        Intent verb = new Intent().putExtra("verbid", 2);
        // Opening the page of verb 2 is the step that sets its mark, and it has to come before the
        // letter list is built.
        starte(VerbActivity.class, verb);

        MainActivity activity = starte(MainActivity.class, null);
        knoepfe(activity).get(0).performClick();
        Activity suche = starteNaechste(activity);

        assertTrue(suche instanceof SearchActivity);
        // The folded first letter decides what is listed, so ändern appears under A between
        // abholen and anfangen.
        assertArrayEquals(new String[]{"abholen", "ändern", "anfangen"}, namen(suche, R.id.gridLay));
        assertEquals(Color.WHITE, zelle(suche, R.id.gridLay, 0).getCurrentTextColor());
        assertEquals(Color.parseColor("#ffe839"), zelle(suche, R.id.gridLay, 1).getCurrentTextColor());

        knoepfe(activity).get(16).performClick(); // Q: kein Verb
        // A letter without verbs still opens the search page, just with an empty grid.
        assertEquals(0, namen(starteNaechste(activity), R.id.gridLay).length);
    }

    @Test
    public void zweimalZurueckVerlaesstDieApp() {
        MainActivity activity = starte(MainActivity.class, null);

        activity.onBackPressed();
        assertEquals("Klick Zurück wieder, die App zu verlassen", ShadowToast.getTextOfLatestToast());
        // The first press only shows the toast and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // nach 2 s beginnt es von vorn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        // 2001 ms lies just past the two seconds, so this press counts as a first press again and
        // starts nothing.
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        // peek leaves the intent queued, so starteNaechste can still start ExitActivity from it,
        // and that screen must already be finishing after setup.
        Intent exit = shadowOf(activity).peekNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(starteNaechste(activity).isFinishing());
    }
}
