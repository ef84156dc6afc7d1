// Stands in for com.adam.banner.listener.OnBannerListener (banner library): a tap on page `position` (0-based).
package com.adam.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
