/*
 * Static helpers used across the app. They fold accented letters to plain Latin ones for matching
 * and sorting, build escaped SQL LIKE patterns and compute a rough character-overlap score. They
 * also check permissions, restart the process, return small HTML snippets and adjust views and the
 * locale. latin underlies latinLower and latinUpper, which feed the search patterns, the
 * similarity score and, with tipsKurdi, the letter order in KrdStringComparator. No method keeps
 * state; only the public arrays are shared.
 */
package com.dorvato.sepan.verbenimsatz;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.SearchView;

import java.util.Locale;

public class Func {

    /**
     * tipk and tipl are parallel: tipk[i] is replaced by tipl[i], so both must keep the same
     * length and order. For example, "ı" maps to "i" and "İ" maps to "I".
     */
    public static String[] tipk = {"Î","î","ı","İ","Û","Ü","û","ü","Ê","ê","Ö","ö","Ç","ç","Ş","ş","Ğ","ğ","Ä","ä"};
    public static String[] tipl = {"I","i", "i","I", "U","U", "u","u", "E","e", "O","o", "C","c", "S","s", "G","g", "A","a",};

    /**
     * Rank table for KrdStringComparator: a character's index here is its sort rank, with digits 0
     * to 9 first and then letters, so A is 10 and B is 12.
     */
    public static String[] tipsKurdi = {"0","1","2","3","4","5","6","7","8","9","A","Ä","B","C","Ç","D","E","Ê","F","G","Ğ","H","I","Î","J","K","L","M","N","O","Ö","P","Q","R","S","ß","Ş","T","U","Û","Ü","V","W","X","Y","Z"};



    public static String latin(String str){
        // ß is expanded to "ss" first because it has no entry in tipk; then each tipk letter is
        // swapped in turn, so "Şêr" becomes "Ser".
        String n = str.replace("ß","ss");
        for(int i = 0; i < tipk.length; i++){
            n = n.replace(tipk[i], tipl[i]);
        }

        return n;
    }

    public static String latinLower(String str){
        return latin(str).toLowerCase();
    }

    public static String latinUpper(String str){
        return latin(str).toUpperCase();
    }


    public static String toSearchQuery(String s){
        // Percent signs are removed and whitespace is trimmed before the pattern is built, so the
        // input cannot add % wildcards of its own. An input made only of spaces or % reaches the
        // empty case.
        return toSearchQueryNoFilter(s.replaceAll("%","").trim());
    }

    public static String toSearchQueryNoFilter(String s){
        // Wraps the folded input in % on both sides and quotes it for SQL: "Êş" gives '%es%'. An
        // empty input yields a fixed quoted literal instead of '%%'.
        return DatabaseUtils.sqlEscapeString(s.length() == 0 ? "62847856125" : latinLower("%" + s + "%"));
    }
    public static String toSearchQueryEscapeString(String s){
        return DatabaseUtils.sqlEscapeString(s);
    }



    /**
     * Counts how many characters of each folded string occur anywhere in the other, turns each
     * count into an integer percent of that string's length, and averages the two. For "abc" and
     * "abd" it is 2 of 3 each way, 200/3 = 66, so the result is 66.0. Both strings must be
     * non-empty, or the integer division throws ArithmeticException.
     */
    public static double getSimilarityPercent(String a, String b){
        a = latinLower(a);
        b = latinLower(b);
        int hejmar = 0;
        for(int i = 0; i < a.length(); i++){
            if(b.contains("" + a.charAt(i))) hejmar++;
        }
        int hejmar2 = 0;
        for(int i = 0; i < b.length(); i++){
            if(a.contains("" + b.charAt(i))) hejmar2++;
        }
        double wekhevi1 = (hejmar * 100) / a.length();
        double wekhevi2 = (hejmar2 * 100) / b.length();
        Log.d("ArgCihWekheviUrl", "nav: " + a + "\nencam: " + b
                 + "\nwekhevi1: " + wekhevi1
                + "\nwekhevi2: " + wekhevi2
                + "\nreturn: " + (wekhevi1 + wekhevi2) / 2.0);
        return (wekhevi1 + wekhevi2) / 2.0;
    }




    public static boolean checkPermission(Context context, String permision){
        return ContextCompat.checkSelfPermission(context, permision) == PackageManager.PERMISSION_GRANTED;
    }
    public static void requestPermission(Activity context, String permision, int whichCodeShouldReturn){
        ActivityCompat.requestPermissions(context, new String[]{permision}, whichCodeShouldReturn);
    }



    /**
     * Schedules the given activity to start one second from now through AlarmManager, then ends
     * the process. The alarm must be set before System.exit. FLAG_CANCEL_CURRENT replaces an
     * earlier pending intent with the same id.
     */
    public static void restartApp(Context activity, Class cls){
        Intent mStartActivity = new Intent(activity, cls);
        final int mPendingIntentId = 123456;
        PendingIntent mPendingIntent = PendingIntent.getActivity(activity, mPendingIntentId, mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent);
        System.exit(0);
    }

    public static String getEmptyHtml(){
        return "<span>empty</span>";
    }

    /**
     * The argument is inserted as the video id after /embed/, with autoplay on and interface
     * language ku.
     */
    public static String getYoutubeVideoHtml(String url){
        return "<body style='padding:0;margin:0;'><iframe style='width:100%;' src='https://www.youtube.com/embed/" + url + "?hl=ku&showinfo=0&autoplay=1' frameborder='0'></iframe></body>";
    }

    public static void closeSearchView(SearchView searchView){
        if(searchView != null){
            searchView.setIconified(true);
            searchView.onActionViewCollapsed();
        }
    }


    /**
     * Expects a non-empty back stack, since it reads the entry at index count - 1.
     */
    public static FragmentManager.BackStackEntry getLastFragmentBackStackEntry(FragmentManager fm){
        return fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
    }


    /**
     * Three-stop gradient running diagonally from top-left to bottom-right, with square corners.
     */
    public static GradientDrawable getGradientDrawable(int clr1, int clr2, int clr3){
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{clr1, clr2, clr3});
        gd.setCornerRadius(0);
        return gd;
    }



    public static void changeLanguageCode(Context context, String code){
        Log.d("ArgCih", "Func changeLanguageCode code: " + code);
        Configuration configuration = new Configuration();
        // The value "default" selects the device default locale. Any other code is lowercased, so
        // "DE" becomes locale "de". Only this context's resources are updated.
        configuration.locale = code.equals("default") ? Locale.getDefault() : new Locale(code.toLowerCase());
        context.getResources().updateConfiguration(configuration, null);
    }
}
