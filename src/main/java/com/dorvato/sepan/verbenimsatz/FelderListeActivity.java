/*
 * Lists every field from Database.abrufFelderListe in a grid. A tap opens FelderActivity with the
 * field's name as the "name" extra, which is how that screen finds its row. The layout is set
 * before super.onCreate because BaseActivity looks up its search views there. Bottom navigation
 * opens MainActivity for home.
 */
package com.dorvato.sepan.verbenimsatz;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;
import android.widget.GridView;

import java.util.List;

public class FelderListeActivity extends BaseActivity {

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true for the current tab and for notifications marks them selected without
            // starting anything.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    startActivity(new Intent(FelderListeActivity.this, MainActivity.class));
                    return true;
                case R.id.navigation_felder:
                    return true;
                case R.id.navigation_notifications:
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_felder_liste);

        super.onCreate(savedInstanceState);

        GridView gridView = findViewById(R.id.gridLay);

        Database db = new Database(this);

        final List<Felder> felderList = db.abrufFelderListe();

        GridAdapterFelder ga = new GridAdapterFelder(this, felderList,new FelderHorer() {

            @Override
            public void geklickt(Felder s) {
                Intent i=new Intent(FelderListeActivity.this, FelderActivity.class);
                // Only the name is passed, because list entries have id 0; FelderActivity reloads
                // the full row by name.
                i.putExtra("name", s.name);
                startActivity(i);
            }
        });
        gridView.setAdapter(ga);

        BottomNavigationView nv = findViewById(R.id.navigation);
        nv.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

    }
}
