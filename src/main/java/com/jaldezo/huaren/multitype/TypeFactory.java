/*
 * Turns a view type, as returned by Visitable.type, together with its inflated view into the
 * holder that binds it.
 */
package com.jaldezo.huaren.multitype;

import android.view.View;

public interface TypeFactory {
    /**
     * 创建 ViewHolder
     */
    AdamBaseHolder createViewHolder(int type, View itemView);
}
