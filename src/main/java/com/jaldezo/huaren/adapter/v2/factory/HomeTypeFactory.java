/*
 * Builds the view holder for a home list row from its view type, which is a layout resource id:
 * the top banner layout yields a BannerHolder and the list item layout yields a NormalItemHolder.
 */
package com.jaldezo.huaren.adapter.v2.factory;

import android.view.View;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.adapter.v2.holder.BannerHolder;
import com.jaldezo.huaren.adapter.v2.holder.NormalItemHolder;
import com.jaldezo.huaren.multitype.AdamBaseHolder;
import com.jaldezo.huaren.multitype.TypeFactory;

import java.util.ArrayList;

public class HomeTypeFactory implements TypeFactory {
    @Override
    public final AdamBaseHolder createViewHolder(int type, View view) {
        if (type == R.layout.item_home_top_banner) {
            BannerHolder bannerHolder = new BannerHolder(view);
            bannerHolder.titles = new ArrayList();
            bannerHolder.imageUrls = new ArrayList();
            return bannerHolder;
        }
        if (type == R.layout.list_item) {
            return new NormalItemHolder(view);
        }
        // Any other type returns null rather than throwing.
        return null;
    }
}
