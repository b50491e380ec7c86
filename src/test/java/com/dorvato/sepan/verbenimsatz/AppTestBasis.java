package com.dorvato.sepan.verbenimsatz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * Every test starts on a fresh copy of the bundled database, as a first start of the app would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBasis {
    static final File DB_ORDNER = new File("/data/data/com.dorvato.sepan.verbenimsatz/databases/");

    @Before
    public void frischeDatenbank() {
        new File(DB_ORDNER, "verbenimsatz.db").delete();
        Database.erweiterteSuche = false;
    }

    static <T extends Activity> T starte(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the activity that the given one started last, with the same intent. */
    static Activity starteNaechste(Activity von) {
        Intent intent = shadowOf(von).getNextStartedActivity();
        try {
            return starte(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The cell's text view of a grid, as its adapter binds it. */
    static TextView zelle(Activity activity, int gridId, int position) {
        GridView grid = activity.findViewById(gridId);
        View v = grid.getAdapter().getView(position, null, grid);
        return (TextView) v.findViewById(R.id.gridBtn);
    }

    static String[] namen(Activity activity, int gridId) {
        GridView grid = activity.findViewById(gridId);
        String[] namen = new String[grid.getAdapter().getCount()];
        for (int i = 0; i < namen.length; i++) namen[i] = zelle(activity, gridId, i).getText().toString();
        return namen;
    }
}
