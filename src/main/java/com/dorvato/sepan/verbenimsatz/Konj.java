/*
 * Holds the six conjugated forms of one verb. getStrArray returns them in field order, which
 * GridAdapterKonj uses to pair each form with its label by position.
 */
package com.dorvato.sepan.verbenimsatz;

public class Konj {
    String konj1;
    String konj2;
    String konj3;
    String konj4;
    String konj5;
    String konj6;

    public Konj(String konj1, String konj2, String konj3, String konj4, String konj5, String konj6) {
        this.konj1 = konj1;
        this.konj2 = konj2;
        this.konj3 = konj3;
        this.konj4 = konj4;
        this.konj5 = konj5;
        this.konj6 = konj6;
    }

    public String[] getStrArray(){
        return new String[]{this.konj1,this.konj2,this.konj3,this.konj4,this.konj5,this.konj6};
    }
}
