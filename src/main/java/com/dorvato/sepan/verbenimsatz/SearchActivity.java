/*
 * Lists verbs for the text in the "buchstabe" extra in a grid and opens VerbActivity for a tapped
 * verb, passing its id as "verbid". The boolean "detail" extra, false when absent, picks which
 * Database query fills the grid. Bottom navigation leads to MainActivity or to
 * FelderListeActivity.
 */
package com.dorvato.sepan.verbenimsatz;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;
import android.view.MenuItem;
import android.widget.GridView;

import java.util.List;

public class SearchActivity extends BaseActivity{

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    startActivity(new Intent(SearchActivity.this, MainActivity.class));
                    return true;
                case R.id.navigation_felder:
                    startActivity(new Intent(SearchActivity.this, FelderListeActivity.class));
                    return true;
                case R.id.navigation_notifications:
                    return true;
            }
            return false;
        }
    };

    GridView gridView;
    Database db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        super.onCreate(savedInstanceState);
        db = new Database(this);
        gridView = findViewById(R.id.gridLay);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        String buchstabe = getIntent().getStringExtra("buchstabe");
        boolean detail = getIntent().getBooleanExtra("detail", false);

        // When detail is true, sucheVerbenDetailliert is called with false as its second argument;
        // otherwise sucheVerbenVomAnfang runs on the same text.
        List<Stran> list = detail ? db.sucheVerbenDetailliert(buchstabe, false) : db.sucheVerbenVomAnfang(buchstabe);
        GridAdapter adapter = new GridAdapter(this, list, new VerbHorer() {
            @Override
            public void geklickt(Stran verb) {
                Intent i = new Intent(SearchActivity.this, VerbActivity.class);
                i.putExtra("verbid", verb.id);
                Log.d("ArgCihSearchAct.", "VerbId: " + verb.id);
                startActivity(i);
            }
        });
        gridView.setAdapter(adapter);
    }
}
