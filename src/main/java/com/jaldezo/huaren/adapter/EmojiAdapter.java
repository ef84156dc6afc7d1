/*
 * Shows a grid of emoji images and reports taps. The emojis list holds name keys, and selectedTab
 * picks which of six EmojiUtils maps turns a key into a drawable resource id, which Glide then
 * loads into the cell. A tap hands that resource id and the key to the registered
 * EmojiClickListener. Binding reads selectedTab, so changing it only affects rows bound
 * afterwards, and the caller has to refresh the adapter after switching tabs.
 */
package com.jaldezo.huaren.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldezo.huaren.R;
import com.jaldezo.huaren.util.EmojiUtils;

import java.util.ArrayList;
import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter {
    /**
     * Callback for a tapped emoji, receiving the drawable resource id shown in the cell and the
     * key it was looked up by.
     */
    public interface EmojiClickListener {
        void onEmojiSelected(int emojiResId, String name);
    }
    public final List emojis;
    /**
     * Index 0 to 5 of the emoji map to read from; any other value makes onBindViewHolder skip the
     * image load and report the fallback id on tap.
     */
    public int selectedTab = 0;

    /**
     * May stay null, and taps are then ignored.
     */
    public EmojiClickListener clickListener; // 回调接口
    public EmojiAdapter(ArrayList emojiList) {
        emojis = emojiList;
    }
    @Override
    public int getItemCount() {
        return emojis.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View _v =  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emoji_text_item, viewGroup,false);
        EmojiHolder holder = new EmojiHolder(_v);
        holder.emojiView = (ImageView) _v.findViewById(R.id.emoji_item);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final EmojiHolder holder = (EmojiHolder) viewHolder;
        // Fallback used only when selectedTab matches no case; each case overwrites it with the
        // map value for the key.
        int imgResId = R.drawable.pic_emotion33;
        switch (selectedTab) {
            case 0:
                imgResId = EmojiUtils.aliEmojis.get(emojis.get(position));
                Glide.with(holder.itemView.getContext()).load(EmojiUtils.aliEmojis.get(emojis.get(position))).into(holder.emojiView);
                break;
            case 1:
                imgResId = EmojiUtils.bbEmojis.get(emojis.get(position));
                Glide.with(holder.itemView.getContext()).load(EmojiUtils.bbEmojis.get(emojis.get(position))).into(holder.emojiView);
                break;
            case 2:
                imgResId = EmojiUtils.emojiRange218.get(emojis.get(position));
                Glide.with(holder.itemView.getContext()).load(EmojiUtils.emojiRange218.get(emojis.get(position))).into(holder.emojiView);
                break;
            case 3:
                imgResId = EmojiUtils.mashEmojis.get(emojis.get(position));
                Glide.with(holder.itemView.getContext()).load(EmojiUtils.mashEmojis.get(emojis.get(position))).into(holder.emojiView);
                break;
            case 4:
                imgResId = EmojiUtils.tuzkiEmojis.get(emojis.get(position));
                Glide.with(holder.itemView.getContext()).load(EmojiUtils.tuzkiEmojis.get(emojis.get(position))).into(holder.emojiView);
                break;
            case 5:
                imgResId = EmojiUtils.emojiRange50.get(emojis.get(position));
                Glide.with(holder.itemView.getContext()).load(EmojiUtils.emojiRange50.get(emojis.get(position))).into(holder.emojiView);
                break;
        }
        // Copied into a final local so the anonymous click listener can capture the id chosen by
        // the switch.
        final int clickedResId = imgResId;
        holder.emojiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onEmojiSelected(clickedResId, (String) emojis.get(position));
                }
            }
        });

    }

    public class EmojiHolder extends RecyclerView.ViewHolder {
        public ImageView emojiView;
        public EmojiHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
