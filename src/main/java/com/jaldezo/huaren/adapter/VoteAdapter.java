/*
 * Shows poll options as item_vote rows, each with a checkbox, option text, progress bar and vote
 * tally, and records the checked options' ids in selectedIds. showResults chooses between zeroed
 * and real results. maxSelections caps how many ids selectedIds may hold; a check past the cap is
 * undone, and listener, if set, gets a message naming the limit.
 */
package com.jaldezo.huaren.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.bean.v2.PollOptionsBean;

import java.util.ArrayList;
import java.util.List;

public class VoteAdapter extends RecyclerView.Adapter {

    public final List<PollOptionsBean> options;
    /**
     * Ids of checked options, kept without duplicates; the list outlives row recycling, so each
     * bind restores its checkbox from it.
     */
    public final ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * With maxSelections 1, checking a second option is refused rather than swapped. showResults 0
     * shows zeroed results, and any other value shows the real ones.
     */
    public int maxSelections = 1, showResults = 0;
    /**
     * May stay null; it is checked before each message.
     */
    public VoteItemListener listener;
    public VoteAdapter(List<PollOptionsBean> options) {
        this.options = options;
    }

    @Override
    public final int getItemCount() {
        return options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VoteHolder voteHolder = (VoteHolder) holder;
        TextView textView = voteHolder.optionText;
        textView.setText("" + options.get(position).getOptionContent());
        ProgressBar progressBar;
        if (showResults == 0) {
            progressBar = voteHolder.progressBar;
            // max is left as it was; progress 0 is an empty bar at any max.
            progressBar.setProgress(0);
            voteHolder.votesText.setText("0票/0%");
        } else {
            progressBar = voteHolder.progressBar;
            progressBar.setMax(100);
            // The percentage is scaled by 100 and truncated by the int cast: 0.256 gives progress
            // 25 and a tally ending in 25%.
            progressBar.setProgress((int) (options.get(position).getPercentage() * 100.0));
            voteHolder.votesText.setText(options.get(position).getVotesCount() + "票/" + (int)  (options.get(position).getPercentage() * 100.0) + "%");
        }
        // A recycled row shows this option's selection, set before its listener is attached.
        voteHolder.checkBox.setOnCheckedChangeListener(null);
        voteHolder.checkBox.setChecked(selectedIds.contains(options.get(position).getPollOptionId()));
        voteHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
                // The option id is read when the box changes, using the position captured at bind
                // time.
                int pollOptionId = options.get(position).getPollOptionId();
                if (isChecked) {
                    int size = selectedIds.size();
                    // Example with maxSelections 2 and selectedIds [5, 7]: checking option 9 finds
                    // size 2, so the box is unchecked. That unchecking re-enters this listener
                    // with isChecked false, and its remove finds no 9 and changes nothing.
                    if (size >= maxSelections) {
                        // limit reached: undo the check and tell the listener
                        voteHolder.checkBox.setChecked(false);
                        if (listener != null) {
                           listener.onMessage("最多选" + maxSelections + "项哦");
                        }
                        return;
                    }
                    // Keeps ids unique if the same option reports checked twice.
                    if (!selectedIds.contains(pollOptionId)) {
                        selectedIds.add(pollOptionId);
                    }
                } else {
                    // Integer.valueOf makes this remove match the id as an object; a bare int
                    // would call List.remove by index instead.
                    selectedIds.remove(Integer.valueOf(pollOptionId));
                }
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_vote, group, false);
        VoteHolder voteHolder = new VoteHolder(view);
        AppCompatCheckBox checkbox = (AppCompatCheckBox) view.findViewById(R.id.chk);
        voteHolder.checkBox = checkbox;
        TextView textView = (TextView) view.findViewById(R.id.option_text);
        voteHolder.optionText = textView;
        voteHolder.votesText = (TextView) view.findViewById(R.id.votes_text);
        voteHolder.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        return voteHolder;
    }

    public interface VoteItemListener {
        void onMessage(String msg);
    }

    public class VoteHolder extends RecyclerView.ViewHolder {
        public AppCompatCheckBox checkBox;
        public TextView optionText;
        public ProgressBar progressBar;
        public TextView votesText;

        public VoteHolder(View view) {
            super(view);
        }
    }

}
