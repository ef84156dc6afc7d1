/*
 * Base row holder for MultiTypeAdapter. It keeps the inflated item view in rootView, and
 * subclasses implement bind, which the adapter calls with the item at each position.
 */
package com.jaldezo.huaren.multitype;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdamBaseHolder<T extends Visitable> extends RecyclerView.ViewHolder {
    /**
     * viewCache 缓存
     */
    public final SparseArray viewCache = new SparseArray<>();
    public final View rootView;

    public AdamBaseHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }

    /**
     * 绑定数据
     */
    public abstract void bind(Visitable item);
}
