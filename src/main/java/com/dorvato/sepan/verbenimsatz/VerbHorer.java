/*
 * Callback that receives the Stran clicked in a grid.
 */
package com.dorvato.sepan.verbenimsatz;

public interface VerbHorer {
    void geklickt(Stran v);
}
