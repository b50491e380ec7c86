/*
 * Holds one felder row. The verben column arrives as names that each start with "£"; the
 * constructor drops the first character and splits on "£", so "£gehen£laufen" becomes ["gehen",
 * "laufen"]. Database then resolves these into verblist. vereineVerbList rebuilds the prefixed
 * form.
 */
package com.dorvato.sepan.verbenimsatz;

import java.util.ArrayList;
import java.util.List;

public class Felder {

    int id;
    String name,kurzinfo,info,verben; // DB den bu şekilde geliyor, sonra kırpılıyor vs.
    boolean gelesen;

    List<Stran> verblist;
    String[] verblistString; //DB de bu liste string olarak tutuldugu icin ayrica string dizisi olarak da tutuluyor

    public Felder(int id,String name,String kurzinfo,String info, String verben,int gelesen) {
        verblist = new ArrayList<>();

        this.id = id;
        this.name = name;
        // Removes the two-character sequence backslash-n, not real newline characters.
        this.kurzinfo=kurzinfo.replace("\\n","").trim();
        this.info=info.replace("\\n","").trim();

        // The first character is dropped so that split yields no leading empty entry.
        if (verben.length() > 0) {this.verben=verben.substring(1);} else {this.verben="";}
        verblistString = trennVerben(this.verben);

        this.gelesen = gelesen==1;
    }

    public void hinzuVerb(Stran s){verblist.add(s);}

    public String[] trennVerben(String verben) {
        return verben.split("£");
    }
    public String vereineVerbList(String[] list) {
        StringBuilder ergebnis= new StringBuilder();
        for (String aList : list) {
            ergebnis.append("£").append(aList);
        }
        return ergebnis.toString();
    }
}
