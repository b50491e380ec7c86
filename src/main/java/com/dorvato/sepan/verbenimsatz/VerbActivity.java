/*
 * Shows one verb from the Database: onCreate loads it by the "verbid" intent extra, marks it as
 * read, puts its name in the title and a TextView, and fills two grids with its conjugation and
 * its linked Felder. Its structure, examples and extra info are assembled into one HTML string of
 * coloured boxes, with tagTextMitFarbe wrapping each section and andereInfoBearbeiten splitting
 * the extra info. onActionModeStarted trims the text-selection menu.
 */
package com.dorvato.sepan.verbenimsatz;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class VerbActivity extends BaseActivity {

    GridView gridView, gridViewFelder;
    Database db;
    WebView webViewStruktur;
    View layTip;

    /**
     * Home and Felder each start a new activity; notifications returns true without doing
     * anything. Any other id returns false, so that item is not shown as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    startActivity(new Intent(VerbActivity.this, MainActivity.class));
                    return true;
                case R.id.navigation_felder:
                    startActivity(new Intent(VerbActivity.this, FelderListeActivity.class));
                    return true;
                case R.id.navigation_notifications:
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_verb);
        super.onCreate(savedInstanceState);

        db = new Database(this);

        gridView = findViewById(R.id.gridLay);
        gridViewFelder = findViewById(R.id.gridLayFelder);
        TextView tvVerbName = findViewById(R.id.tvVerbName);
        webViewStruktur = findViewById(R.id.webViewStruktur);

        webViewStruktur.getSettings().setJavaScriptEnabled(true);
        webViewStruktur.getSettings().setDefaultFontSize(13);

        // If the extra is missing, verb 100 is shown.
        int verbid = getIntent().getIntExtra("verbid", 100);
        Stran verb = db.abrufVerb(verbid);

        // This runs before verbGelesen, so it logs the read flag as it was before this visit.
        Log.d("ArgCihVerbAct.", "VerbName: " + verbid + ", gelesen: " + verb.gelesen);

        db.verbGelesen(verbid);

        tvVerbName.setText(verb.name);
        setTitle(verb.name);

        String html =
                "<br><b>Strukturen</b>"
                +tagTextMitFarbe("paleturquoise", verb.struktur)
                +"<br><b>Beispiele</b>"
                +tagTextMitFarbe("palegreen", verb.beispiel)
                +andereInfoBearbeiten(verb.andereinfo);

        // The content is an inline string, so an empty base URL and history URL are passed.
        webViewStruktur.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");

        Log.d("ArgCih VerbActivity", "html: " + html);

        gridView.setAdapter(new GridAdapterKonj(this, verb.konj.getStrArray()));

        // With an empty Felder list, the second grid gets no adapter and stays empty.
        if (verb.felderlist.size() > 0)
            gridViewFelder.setAdapter(new GridAdapter(this, verb.felderlist, new VerbHorer() {
                @Override
                public void geklickt(Stran f) {
                    Intent i = new Intent(VerbActivity.this, FelderActivity.class);
                    i.putExtra("name", f.name);
                    startActivity(i);
                }
            }));

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

    }

    /**
     * info is inserted as raw HTML, so markup inside it is rendered.
     */
    private String tagTextMitFarbe(String farbe, String info) {
        return "<div style=\"padding: 5px; background-color: " + farbe + "; border: 2px solid transparent; border-radius: 5px;\">"
                + info
                + "</div>";

    }

    // Sections in the extra info are separated by "½" (Textproduktion), "£" (Wortfamilie) and "#" (Anmerkung)
    private String andereInfoBearbeiten(String info) {

        Log.d("ArgCih VerbActivity", "andereInfoBearbeiten info: " + info);

        // Text without any marker yields "", so the text before the first marker is not shown.
        String s = "";
        if (info.contains("½")) {
            // The limit -1 keeps trailing empty strings, so "a½" still has s1[1] == "" and gets an
            // empty box. The left part is recursed, so "x£A½B" becomes a Wortfamilie box for A,
            // then a Textproduktion box for B.
            String[] s1 = info.split("½", -1);
            s = andereInfoBearbeiten(s1[0])
                    + "<br><b>Textproduktion</b>"
                    + tagTextMitFarbe("lightgray", s1[1]);
        }
        else if (info.contains("£")) {
            String[] s1 = info.split("£", -1);

            s = andereInfoBearbeiten(s1[0])
                    + "<br><b>Wortfamilie</b>"
                    + tagTextMitFarbe("#fab5ff", s1[1]);

        }
        else if (info.contains("#")) {
            String[] s1 = info.split("#", -1);
            s = andereInfoBearbeiten(s1[0])
                    + "<br><b>Anmerkung</b>"
                    + tagTextMitFarbe("moccasin", s1[1]);

        }

        return s;
    }


    // Removes some context menu items; "Websuche" is added again at the end
    @Override
    public void onActionModeStarted(ActionMode mode) {

        MenuItem mi = null;

        // Deleting some items
        List<Integer> ids = new ArrayList<Integer>();
        // Ids are collected first and removed after the loop, so removing items does not shift the
        // indices being walked.
        for (int i=0; i < mode.getMenu().size(); i++) {
            MenuItem im = mode.getMenu().getItem(i);
            // Titles are matched as exact strings, so only these German labels are affected.
            switch(im.getTitle().toString()) {
                case "Websuche":
                    // There is no break here, so "Websuche" falls into the removal cases; it is
                    // removed, then added back below with its saved group, id, order and title.
                    mi = im;
                case "Teilen":
                case "Alle auswählen":
                case "Wörterbuch":
                    ids.add(im.getItemId());
                    break;
            }
        }

        for (int i : ids)
            mode.getMenu().removeItem(i);

        if (mi != null)
            mode.getMenu().add(mi.getGroupId(), mi.getItemId(), mi.getOrder(), mi.getTitle());

        super.onActionModeStarted(mode);
    }

}
