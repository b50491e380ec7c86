/*
 * Shows the field named by the "name" extra. Its verbs fill a grid, and a tap opens VerbActivity
 * with that verb's id; a WebView renders its kurzinfo and info as HTML. Opening the screen marks
 * the field as read. setContentView runs before super.onCreate because BaseActivity finds its
 * search views in onCreate, and the text-selection action menu is trimmed.
 */
package com.dorvato.sepan.verbenimsatz;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;
import android.view.ActionMode;
import android.view.Display;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class FelderActivity extends BaseActivity {
    private GridView gridView;

    /**
     * Home and the field list start their screens; the notifications item is accepted with no
     * action.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    startActivity(new Intent(FelderActivity.this, MainActivity.class));
                    return true;
                case R.id.navigation_felder:
                    startActivity(new Intent(FelderActivity.this, FelderListeActivity.class));
                    return true;
                case R.id.navigation_notifications:
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_felder);

        super.onCreate(savedInstanceState);

        gridView = findViewById(R.id.gridLay);

        // A separate Database instance from the one BaseActivity opens.
        Database db = new Database(this);
        final Felder felder = db.abrufFelder(getIntent().getStringExtra("name"));

        GridAdapter ga = new GridAdapter(this, felder.verblist,new VerbHorer() {
            @Override
            public void geklickt(Stran s) {
                Intent i=new Intent(FelderActivity.this, VerbActivity.class);
                i.putExtra("verbid", s.id);
                Log.d("ArgCihSearchAct.","VerbId: "+s.id);
                startActivity(i);
            }
        });
        gridView.setAdapter(ga);

        final WebView webViewFelder = findViewById(R.id.webViewFelder);
        webViewFelder.getSettings().setJavaScriptEnabled(true);
        webViewFelder.getSettings().setDefaultFontSize(13);
        String erganzend=felder.info.substring(0,Math.min(9,felder.info.length())).contains("KEIN ERG")?"<u>ERG&Auml;NZEND</u><br>":"";
        String str = "";
        setTitle("Felder: "+felder.name.toUpperCase());
        // kurzinfo opens a green, bold header div; info, unless it contains "KEIN ERG", closes
        // that div and adds a padded body.
        if (felder.kurzinfo.trim().length() > 0) str+="<div style='background: green; color:white;padding:8px 5px;font-weight:bold;'>"+felder.kurzinfo;
        if (!felder.info.trim().contains("KEIN ERG")) str+="</div><div style='padding:0px 5px;'><br>"+erganzend+felder.info+"</div>";
        // Nothing is loaded when both parts were skipped; the markup is rendered as UTF-8
        // text/html with an empty base URL.
        if (str.length() > 0) webViewFelder.loadDataWithBaseURL("",str,"text/html","UTF-8","");
        db.felderGelesen(felder.id);

        BottomNavigationView nv = findViewById(R.id.navigation);
        nv.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // cok verb varsa grid yuksekligini ekranin %40'i ile sinirla
        if (felder.verblist.size() > 30) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            ViewGroup.LayoutParams lp = gridView.getLayoutParams();
            lp.height = (int)(size.y*.4);
            gridView.setLayoutParams(lp);
        }
    }
    @Override
    public void onActionModeStarted(ActionMode mode){
        MenuItem mi = null;
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < mode.getMenu().size(); i++) {
            MenuItem im = mode.getMenu().getItem(i);
            switch (im.getTitle().toString()) {
                case "Websuche":
                    // Websuche da silinip sonra yeniden ekleniyor
                    mi = im;
                case "Teilen":
                case "Alle auswählen":
                case "Wörterbuch":
                    ids.add(im.getItemId());
                    break;
            }
        }
        for (int i : ids) mode.getMenu().removeItem(i);
        if (mi != null) mode.getMenu().add(mi.getGroupId(), mi.getItemId(), mi.getOrder(), mi.getTitle());
        super.onActionModeStarted(mode);
    }
}
