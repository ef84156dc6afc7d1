/*
 * Base activity that every screen here builds on. onCreate sets a shared frame layout,
 * activity_main, which holds an app bar, a status-bar spacer and a StateLayout container. initView
 * then fills an ActivityConfig through the subclass's configToolbar. It sizes the spacer to the
 * status bar height and sets up or hides the toolbar from that config. Last, it inflates the
 * subclass's getLayoutId into the container. Subclass views therefore exist only after
 * super.initView() returns, which is why the shown subclasses look them up after calling it.
 */
package com.jaldezo.huaren.ui.activity;

import adam.com.baselib.ui.BaseActivity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.AppBarLayout;
import com.jaldezo.huaren.R;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.widget.BaseToolBar;
import com.jaldezo.huaren.widget.StateLayout;

import java.lang.reflect.Field;

/**
 * Activity基类
 */

public abstract class HuarenActivity extends BaseActivity{

    /**
     * Self-reference, assigned in initView; it is null before that.
     */
    public HuarenActivity activity;

    public BaseToolBar toolBar;

    public ActionBar actionBar;

    public ImageView statusBarView;

    public StateLayout contentContainer;

    public AppBarLayout appBarLayout;

    /**
     * 获取布局ID，这里不需要对常用布局进行赘述
     */
    public abstract int getLayoutId();

    /**
     * config一个对象，根据实际情况对配置进行修改，如果没有toolbar则无需关注
     * @param config
     */
    public abstract void configToolbar(ActivityConfig config);



    /**
     * Returns the frame layout that onCreate sets. An override must still contain the abl,
     * state_container, iv_status_bar and toolbar ids that initView looks up.
     */
    public int getDefaultLayoutId() {
        return  R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        activity = this;

        // A new config is made on each initView, and the subclass's configToolbar fills it before
        // any toolbar setting is read.
        final ActivityConfig config = new ActivityConfig();
        configToolbar(config);

        appBarLayout = findViewById(R.id.abl);
        contentContainer = findViewById(R.id.state_container);

        statusBarView = (ImageView)findViewById(R.id.iv_status_bar);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // 获取状态栏高度
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible frame's top equals the status bar height once the window is laid out; it
        // reads 0 before that, hence the fallback below.
        int statusBarHeight = frame.top;
        if (statusBarHeight == 0) {
            try {
                // Looks up the resource id of the platform's internal status_bar_height dimension
                // by reflection, then converts it to pixels. If any step throws, the height stays
                // 0 and the spacer collapses.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        layoutParams.height = statusBarHeight;
        statusBarView.setLayoutParams(layoutParams);

        // Without a toolbar the whole app bar is hidden, leaving only the status-bar spacer above
        // the content.
        if(config.isShowToolBar()){
            toolBar = findViewById(R.id.toolbar);
            setSupportActionBar(toolBar);
            actionBar = getSupportActionBar();
            if(actionBar!=null){
                //不显示带返回按钮的ActionBar标题
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
            }
            // The toolbar's own back control is shown or hidden by the config flag, not by the
            // action bar.
            if(config.isDisplayHomeAsUpEnabled()){
                toolBar.setBackVisibility(View.VISIBLE);
            }else{
                toolBar.setBackVisibility(View.GONE);
            }
            // With no navigation listener set in the config, navigation closes the screen; the
            // listener is read at click time.
            toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(config.getNavigationOnClickListener()==null){
                        activity.finish();
                    }else{
                        config.getNavigationOnClickListener().onClick(v);
                    }
                }
            });
            toolBar.setTitle(config.getToolBarTitle());
            toolBar.setRightColor(config.getToolBarRightColor());
            toolBar.setRightText(config.getToolBarRightText());
            // The right text, right image and qrcode clicks each fall back to finish() when no
            // listener is configured; for example, a right text set without a listener closes the
            // screen when tapped.
            toolBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(config.getToolBarRightClickListener()==null){
                        activity.finish();
                    }else{
                        config.getToolBarRightClickListener().onClick(v);
                    }
                }
            });
            toolBar.setRightImg(config.getRightImg());
            toolBar.setRightQrcodeImg(config.getRightQrcode());
            toolBar.setOnRightImgClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(config.getToolBarRightImgClickListener()==null){
                        activity.finish();
                    }else{
                        config.getToolBarRightImgClickListener().onClick(v);
                    }
                }
            });
            toolBar.setOnRightQrcodeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(config.getToolBarRightQrcodeClickListener()==null){
                        activity.finish();
                    }else{
                        config.getToolBarRightQrcodeClickListener().onClick(v);
                    }
                }
            });
            // Back always finishes, whatever the config holds.
            toolBar.setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }else{
            appBarLayout.setVisibility(View.GONE);
        }

        int layoutId = getLayoutId();
        // A layout id of 0 leaves the container empty; otherwise the layout is inflated and
        // attached to the container.
        if(layoutId != 0){
            LayoutInflater.from(this).inflate(layoutId,contentContainer);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets only the shared frame; the subclass's own layout is added later by initView.
        setContentView(getDefaultLayoutId());
    }

}
