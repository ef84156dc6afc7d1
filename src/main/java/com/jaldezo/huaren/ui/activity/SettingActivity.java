/*
 * Shows settings by placing a new SettingFragment in the content container when data is
 * initialised, under a toolbar titled "设置" with an up button.
 */
package com.jaldezo.huaren.ui.activity;

import com.google.android.material.R;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.ui.fragment.SettingFragment;

public class SettingActivity extends HuarenActivity
{
    
    @Override
    public final void configToolbar(ActivityConfig activityConfig) {
        activityConfig.setDisplayHomeAsUpEnabled(true);
        activityConfig.setToolBarTitle("设置");
    }

    @Override
    public final int getLayoutId() {
        return 2131492894;
    }

    @Override
    public final void initData() {
        super.initData();
        // replace removes any fragment already in that container, so repeated calls leave only one
        // SettingFragment there.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new SettingFragment()).commit();
    }
}
