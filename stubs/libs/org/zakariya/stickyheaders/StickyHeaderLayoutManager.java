package org.zakariya.stickyheaders;

import android.support.v7.widget.LinearLayoutManager;

/**
 * Stand-in for StickyHeaders' StickyHeaderLayoutManager: a vertical list; section headers scroll with their rows
 * instead of sticking to the top.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        super(null, VERTICAL, false);
    }
}
