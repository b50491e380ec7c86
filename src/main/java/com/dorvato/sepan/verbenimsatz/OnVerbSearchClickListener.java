/*
 * Callback for a tapped search result, given its list position and the query that produced the
 * list.
 */
package com.dorvato.sepan.verbenimsatz;

public interface OnVerbSearchClickListener {
    void onClick(int pos, String searchQuery);
}
