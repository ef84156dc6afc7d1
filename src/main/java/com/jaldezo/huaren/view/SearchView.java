/*
 * View receiving search results as a raw list plus an untyped extra.
 */
package com.jaldezo.huaren.view;

import java.util.List;

public interface SearchView extends AdamView {

    void showSearchResults(List list, Object other);
}
