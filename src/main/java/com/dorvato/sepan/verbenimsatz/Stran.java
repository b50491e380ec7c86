/*
 * Data record for one verb. The constructor cleans its text fields, turns the 0/1 flags into
 * booleans and splits the related-verb and field strings on "£". hinzuFelder and hinzuNachbar then
 * fill the object lists.
 */
package com.dorvato.sepan.verbenimsatz;

import java.util.ArrayList;
import java.util.List;

public class Stran {
    int id;
    String name;
    String struktur;
    String beispiel;
    String andereinfo;
    String[] felderListString = new String[]{};
    String[] nachbarListString = new String[]{};
    Konj konj;
    List<Stran> felderlist = new ArrayList<>();
    List<Stran> nachbarlist = new ArrayList<Stran>();

    boolean gelesen = false;
    boolean liebling = false;

    public Stran(int id, String name, String struktur, String beispiel, String andereinfo, String nachbarverb, String felders, Konj konj, int gelesen, int liebling) {
        this.id = id;
        // Removes the two-character sequence backslash-n, not real line breaks, then trims. All
        // string arguments must be non-null, since each is dereferenced.
        this.name = name.replace("\\n","").trim();
        this.struktur = struktur.replace("\\n","").trim();
        this.beispiel = beispiel.replace("\\n", "").trim();
        this.andereinfo = andereinfo.replace("\\n", "").trim();
        this.konj = konj;
        // Only the value 1 counts as true; any other number gives false.
        this.gelesen = gelesen == 1;
        this.liebling = liebling == 1;
        // Only non-blank strings are split: "a£b" gives {"a","b"}, and a blank string keeps the
        // empty array.
        if(felders.trim().length() > 0) felderListString = felders.trim().split("£");
        if(nachbarverb.trim().length() > 0) nachbarListString = nachbarverb.trim().split("£");
    }

    public void hinzuFelder(Stran f){
        felderlist.add(f);
    }

    public void hinzuNachbar(Stran v){
        nachbarlist.add(v);
    }

}
