/*
 * Holds one page's section number and derives its label text, which Transformations.map recomputes
 * through PageViewModel$1 each time the number is set.
 */
package com.jaldezo.huaren.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

public class PageViewModel extends ViewModel {

    public final MutableLiveData<Integer> sectionNumber = new MutableLiveData<>();
    public final LiveData<String> sectionText = Transformations.map(sectionNumber, new PageViewModel$1());
}
