/*
 * Fragment that shows one section's label. onCreate reads the section number from its arguments
 * and pushes it into a PageViewModel. onCreateView then observes the derived text into the
 * section_label TextView. onCreate has to run first so that viewModel is set before it is
 * observed.
 */
package com.jaldezo.huaren.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.jaldezo.huaren.R;

public class PlaceholderFragment extends Fragment {

    public PageViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = ViewModelProviders.of(this).get(PageViewModel.class);
        // Defaults to section 1 when no arguments bundle is given; a bundle without the key makes
        // getInt return 0.
        int index = 1;
        if (getArguments() != null) {
            index = getArguments().getInt("section_number");
        }
        this.viewModel.sectionNumber.setValue(index);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.main_fragment, container, false);
        TextView textView = (TextView) root.findViewById(R.id.section_label);
        // Observing with the view's lifecycle owner ties updates to this view, so a recreated view
        // gets its own observer.
        this.viewModel.sectionText.observe(getViewLifecycleOwner(), new PlaceholderFragment$1(textView));
        return root;
    }
}
