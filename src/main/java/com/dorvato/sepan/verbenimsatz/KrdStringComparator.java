/*
 * Folds both strings with Func.latinUpper and ranks each character by its index in Func.tipsKurdi.
 * A character not in the list ranks -1, before all listed ones. The first differing rank decides,
 * and a prefix sorts first. For example, "ab" and "Ac" become "AB" and "AC"; B (12) ranks below C
 * (13), so the result is -1.
 */
package com.dorvato.sepan.verbenimsatz;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class KrdStringComparator implements Comparator<String> {

    private List<String> tips = Arrays.asList(Func.tipsKurdi);

    @Override
    public int compare(String x, String y) {
        String o1 = Func.latinUpper(x);
        String o2 = Func.latinUpper(y);


        int index = 0;
        int minlen = o1.length() > o2.length() ? o2.length() : o1.length();
        boolean samelen = o1.length() == o2.length();
        boolean firstShort = o1.length() < o2.length();

        while(index < minlen) {
            int tip1 = tips.indexOf("" + o1.charAt(index));
            int tip2 = tips.indexOf("" + o2.charAt(index));
            if(tip1 == tip2){
                index++;
                continue;
            }
            return tip1 > tip2 ? 1 : -1;
        }

        return samelen ? 0 : (firstShort ? -1 : 1);
    }
}
