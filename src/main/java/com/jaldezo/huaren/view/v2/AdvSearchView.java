/*
 * View handed advanced search results as a SearchWrapper, the type v2 UserTopicView also takes.
 */
package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.bean.v2.SearchWrapper;
import com.jaldezo.huaren.view.AdamView;

public interface AdvSearchView extends AdamView {

    void showAdvSearchResults(SearchWrapper wrapper);
}
