/*
 * Maps a section number to its label text, e.g. 2 gives "Hello world from section: 2".
 */
package com.jaldezo.huaren.ui.main;

import androidx.arch.core.util.Function;

class PageViewModel$1 implements Function<Integer, String> {
    public PageViewModel$1() {
    }

    @Override
    public final String apply(Integer input) {
        return "Hello world from section: " + input;
    }
}
