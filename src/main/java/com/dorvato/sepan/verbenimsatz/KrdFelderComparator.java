/*
 * Orders Felder by name using the letter ranking of KrdStringComparator.
 */
package com.dorvato.sepan.verbenimsatz;

import java.util.Comparator;

public class KrdFelderComparator implements Comparator<Felder> {

    private KrdStringComparator comparator = new KrdStringComparator();

    @Override
    public int compare(Felder o1, Felder o2) {
        return comparator.compare(o1.name, o2.name);
    }
}
