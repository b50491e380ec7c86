/*
 * Callback that receives the Felder whose grid item was tapped.
 */
package com.dorvato.sepan.verbenimsatz;

public interface FelderHorer {
    void geklickt(Felder fs);
}
