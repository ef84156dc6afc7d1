/*
 * Binds a HomeImageWrapper to a carousel view in the row. bind finds the Banner once through the
 * holder's view cache and sets its image loader, style, page animation, autoplay and indicator
 * position. It then copies each image's title and URL into two lists in matching order, hands both
 * to the Banner and starts it. Tapping a slide opens the topic detail screen with that image's
 * tid.
 */
package com.jaldezo.huaren.adapter.v2.holder;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.adam.banner.Banner;
import com.adam.banner.listener.OnBannerListener;
import com.adam.banner.loader.GlideImageLoader;
import com.adam.banner.transformer.DepthPageTransformer;
import com.jaldezo.huaren.R;
import com.jaldezo.huaren.bean.v2.HomeImageBean;
import com.jaldezo.huaren.bean.v2.HomeImageWrapper;
import com.jaldezo.huaren.multitype.AdamBaseHolder;
import com.jaldezo.huaren.multitype.Visitable;
import com.jaldezo.huaren.ui.activity.v2.TopicDetailAcivityV2;

import java.util.ArrayList;
import java.util.List;

public class BannerHolder extends AdamBaseHolder<HomeImageWrapper> {
    public BannerHolder(View view) {
        super(view);
    }

    /**
     * Parallel lists: index i of titles and imageUrls both come from the same HomeImageBean.
     */
    public ArrayList titles;
    public ArrayList imageUrls;

    @Override
    public final void bind(Visitable visitable) {
        HomeImageWrapper homeImageWrapper = (HomeImageWrapper) visitable;
        // New lists on every bind, so a recycled holder does not append this item's slides after
        // the previous item's.
        titles = new ArrayList();
        imageUrls = new ArrayList();
        final List<HomeImageBean> imageList = homeImageWrapper.getImageList();
        // look the banner up in the holder's view cache, finding it once
        SparseArray viewCache = this.viewCache;
        View view = (View) viewCache.get(R.id.banner);
        if (view == null) {
            view = rootView.findViewById(R.id.banner);
            viewCache.put(R.id.banner, view);
        }
        Banner banner = (Banner) view;
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner样式
        banner.setBannerStyle(3);
        //设置banner动画效果
        banner.setBannerAnimation(DepthPageTransformer.class);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置指示器位置
        banner.setIndicatorGravity(6);


        for (int i = 0; i < imageList.size(); i++) {
            // Concatenating with "" stores a null title or URL as the text "null"; an empty image
            // list leaves both lists empty.
            titles.add(imageList.get(i).getTitle() + "");
            imageUrls.add(imageList.get(i).getImageURL() + "");
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(final int position) {
                Intent intent = new Intent(itemView.getContext(), TopicDetailAcivityV2.class);
                // position indexes imageList, the same list the slides were built from, so the tid
                // matches the tapped slide.
                intent.putExtra("tid",imageList.get(position).getTid());
                itemView.getContext().startActivity(intent);
            }
        });
        //设置图片集合
        banner.setImages(imageUrls);
        //设置banner标题集合（与图片对应）
        banner.setBannerTitles(titles);
        banner.start();

    }
}
