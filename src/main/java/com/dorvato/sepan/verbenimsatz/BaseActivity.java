/*
 * Shared base for screens with an action-bar search. It looks up a result panel and list in the
 * subclass layout, runs a verb search in Database as the query text changes, and opens
 * VerbActivity with the tapped result's verb id. A switch writes the static
 * Database.erweiterteSuche flag, which picks between name-only and all-column search, and reruns
 * the current query. Subclasses must call setContentView before super.onCreate, because the views
 * are found here. It also switches the locale to German and closes its database in onDestroy.
 */
package com.dorvato.sepan.verbenimsatz;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Switch;

import java.util.List;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    Database db;
    View searchPanelLayout; // arama sonuclari paneli, gizle/ac icin gerekiyor
    Switch searchSwitch;
    ListView searchListView; // arama sonuclari listesi
    boolean erweiterteSuche = false;
    Menu menu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchSwitch = findViewById(R.id.switchSearch);
        searchPanelLayout = findViewById(R.id.searchPanelLayout);
        searchListView = findViewById(R.id.searchListView);
        // bringToFront keeps the panel drawn above its siblings; it stays hidden until a query
        // returns matches.
        searchPanelLayout.bringToFront();
        searchPanelLayout.setVisibility(View.GONE);
        db = new Database(this);
        // Database.erweiterteSuche is static, so the switch position carries over to every
        // activity built on this class.
        searchSwitch.setChecked(Database.erweiterteSuche); // once hafizadaki degeri al
        searchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Database.erweiterteSuche = b; // degeri guncelle. kayit db klasindaki bool'a
                // aktuelleAusFrage is the last text seen by onQueryTextChange; while it is empty,
                // flipping the switch only stores the flag.
                if (aktuelleAusFrage.length() > 0){
                    // mevcut sorgu ile yeniden arama
                    final List<Stran> list = db.sucheVerbenDetailliert(aktuelleAusFrage, b);
                    if (list.size() == 0) {
                        searchPanelLayout.setVisibility(View.GONE);
                    } else {
                        searchPanelLayout.setVisibility(View.VISIBLE);
                        searchListView.setAdapter(new SearchAdapter(BaseActivity.this, list, aktuelleAusFrage, new
                                OnVerbSearchClickListener() {
                                    @Override
                                    public void onClick(int pos, String q) {
                                        Intent i=new Intent(BaseActivity.this, VerbActivity.class);
                                        // list is final and captured, so pos indexes the same
                                        // results the adapter is showing.
                                        i.putExtra("verbid", list.get(pos).id);
                                        startActivity(i);
                                    }
                                }));
                    }
                }
            }
        });

        // uygulama dilini Almanca olarak ayarla
        Locale locale = new Locale("de");
        // Both the default locale and the base context's resource configuration are set to German,
        // so resources and locale-dependent formatting resolve to German from this point on.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Collapses the action-bar SearchView; menu is null until onCreateOptionsMenu has run, and
     * then this does nothing.
     */
    public void closeSearchView(){
        if (menu != null){
            SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
            if (searchView != null){
                searchView.setIconified(true);
                searchView.onActionViewCollapsed();
            }
        }
    }

    /**
     * Written on every text change and read by the switch listener to repeat the search with the
     * new flag.
     */
    String aktuelleAusFrage="";
    SearchView searchView;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.base, menu);
        // Kept so closeSearchView can find the search item after the menu is built.
        this.menu = menu;
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // kullanıcı enter'a basarsa buraya geliyor
                Intent i = new Intent(BaseActivity.this, SearchActivity.class);
                i.putExtra("buchstabe", query);
                i.putExtra("detail", true);
                startActivity(i);
                closeSearchView();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                //buraya yazdigi degisiyken geliyor.
                aktuelleAusFrage = newText;
                // An empty query hides the panel without touching the database.
                if (newText.length() > 0) {
                    final List<Stran> list = db.sucheVerbenDetailliert(newText, Database.erweiterteSuche);
                    if (list.size() == 0) {
                        searchPanelLayout.setVisibility(View.GONE);
                    } else {
                        searchPanelLayout.setVisibility(View.VISIBLE);
                        searchListView.setAdapter(new SearchAdapter(BaseActivity.this, list, newText, new
                                OnVerbSearchClickListener() {
                                    @Override
                                    public void onClick(int pos, String q) {
                                        Intent i=new Intent(BaseActivity.this, VerbActivity.class);
                                        i.putExtra("verbid", list.get(pos).id);
                                        startActivity(i);
                                    }
                                }));
                    }
                } else {
                    searchPanelLayout.setVisibility(View.GONE);
                }
                // Returning false leaves the SearchView's default handling of the text change in
                // place.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Runs on every return to the screen, including the first, when searchView is still null
        // because the options menu has not been created yet.
        Func.closeSearchView(searchView);
    }

    @Override
    protected void onDestroy(){
        // Closes the connection opened in onCreate before the activity is torn down.
        db.close();
        super.onDestroy();
    }

}
