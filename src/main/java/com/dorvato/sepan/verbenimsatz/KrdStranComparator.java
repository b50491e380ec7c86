/*
 * Orders Stran by name using the letter ranking of KrdStringComparator.
 */
package com.dorvato.sepan.verbenimsatz;

import java.util.Comparator;

public class KrdStranComparator implements Comparator<Stran> {

    private KrdStringComparator comparator = new KrdStringComparator();

    @Override
    public int compare(Stran o1, Stran o2) {
        return comparator.compare(o1.name, o2.name);
    }
}
