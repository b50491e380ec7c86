/*
 * Home screen with a bottom navigation bar, letter buttons that open SearchActivity for the tapped
 * letter, and a back button that exits only when pressed twice within two seconds. The
 * double-press state lives in doubleBackToExitPressedOnce. The first press sets it, and a delayed
 * Handler task clears it.
 */
package com.dorvato.sepan.verbenimsatz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends BaseActivity {


    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true marks the item as selected. Only the Felder item starts another
            // screen, and unknown ids return false.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    return true;
                case R.id.navigation_felder:
                    startActivity(new Intent(MainActivity.this, FelderListeActivity.class));
                    return true;
                case R.id.navigation_notifications:
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

    }

    /**
     * The clicked view must be a Button; its label is passed as the "buchstabe" extra that
     * SearchActivity reads.
     */
    public void tipclick(View view){
        Button btn = (Button) view;
        String buchstabe = btn.getText().toString();
        Intent i = new Intent(MainActivity.this, SearchActivity.class);
        i.putExtra("buchstabe", buchstabe);
        startActivity(i);
    }

    boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onBackPressed() {

        if(doubleBackToExitPressedOnce) ExitActivity.exit(MainActivity.this);
        else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Klick Zurück wieder, die App zu verlassen", Toast.LENGTH_SHORT).show();
            // Clears the flag after 2000 ms, so a second press after that only shows the toast
            // again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }
}
