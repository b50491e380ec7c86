/*
 * Fixes the exact strings produced by Func's folding, upper and lower case and search pattern, and
 * the order the comparator gives mixed names.
 */
package com.dorvato.sepan.verbenimsatz;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The rules that search and sort rest on: Func's folding and KrdStringComparator's order.
 */
public class FuncTest extends AppTestBasis {

    @Test
    public void faltenUndSuchmuster() {
        assertEquals("Strasse Ubung offnen Istanbul", Func.latin("Straße Übung öffnen İstanbul"));
        assertEquals("andern", Func.latinLower("Ändern"));
        assertEquals("HOREN", Func.latinUpper("hören"));
        // The input is trimmed and folded, the single quote is doubled for SQL, the % is dropped
        // and the rest is wrapped as a quoted %…% pattern.
        assertEquals("'%hor''s%'", Func.toSearchQuery(" hör's% "));
        assertEquals("'62847856125'", Func.toSearchQuery("%"));
        assertEquals(66.0, Func.getSimilarityPercent("abc", "abd"), 0);
    }

    @Test
    public void ordnungNachTipsKurdi() {
        List<String> namen = Arrays.asList("zählen", "Öl", "ändern", "abholen", "ab", "1x", "ohne", "anfangen");
        namen.sort(new KrdStringComparator());
        // Names sort by their folded form, so ändern falls between abholen and anfangen and Öl
        // after ohne, and the name starting with a digit comes first.
        assertEquals(Arrays.asList("1x", "ab", "abholen", "ändern", "anfangen", "ohne", "Öl", "zählen"), namen);
    }
}
