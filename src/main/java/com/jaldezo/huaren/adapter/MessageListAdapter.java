/*
 * Lists private messages in a RecyclerView, as received or sent depending on messageType.
 * onCreateViewHolder caches the title, time and user views of message_list_item, and
 * onBindViewHolder fills them from the MessageBean at the bound position. A tap opens
 * MessageDetailActivity with the message passed as intent extras. Both fields are public and set
 * by the caller, and messages must be non-null before the count is requested.
 */
package com.jaldezo.huaren.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.bean.v2.MessageBean;
import com.jaldezo.huaren.ui.activity.MessageDetailActivity;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter {
    /**
     * 0 selects the sender label for each row, and any other value selects the recipient label; it
     * is also forwarded unchanged as the "type" extra.
     */
    public int messageType;
    public List messages;
    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageListHolder messageListHolder = (MessageListHolder) holder;
        String string = "" + ((MessageBean) messages.get(position)).getTitle();
        messageListHolder.titleView.setText(string);
        String string1 = "" + ((MessageBean) messages.get(position)).getSentTime();
        messageListHolder.timeView.setText(string1);
        String string2;
        // Example: with messageType 0 and sender name A, the row reads "发信人：A", meaning sender;
        // with any other value it reads "收信人：" (recipient) followed by the receiver's name.
        if (messageType == 0) {
            string2 = "发信人：" + ((MessageBean) messages.get(position)).getSenderUserName() + "";
        } else {
            string2 = "收信人：" + ((MessageBean) messages.get(position)).getRecevierUserName() + "";
        }

        messageListHolder.userView.setText(string2);
        messageListHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every message field the row knows is passed: title, content, both user names
                // whatever the type, and the pm id under "id"; the bean is read again at tap time
                // using the bound position.
                Intent intent = new Intent(messageListHolder.itemView.getContext(), MessageDetailActivity.class);
                intent.putExtra("type", messageType);
                intent.putExtra("title", ((MessageBean) messages.get(position)).getTitle());

                intent.putExtra("content", ((MessageBean) messages.get(position)).getContent());
                intent.putExtra("from", ((MessageBean) messages.get(position)).getSenderUserName());
                intent.putExtra("to", ((MessageBean) messages.get(position)).getRecevierUserName());
                intent.putExtra("id", ((MessageBean) messages.get(position)).getPmId());
                messageListHolder.itemView.getContext().startActivity(intent);
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_list_item, viewGroup, false);
        MessageListHolder messageListHolder = new MessageListHolder(v);
        messageListHolder.titleView = (TextView) v.findViewById(R.id.message_title);
        messageListHolder.timeView = (TextView) v.findViewById(R.id.last_post_time);
        messageListHolder.userView = (TextView) v.findViewById(R.id.message_user);
        return messageListHolder;
    }

    public class MessageListHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView userView;

        public MessageListHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
