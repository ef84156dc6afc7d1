/*
 * Holds the toolbar settings an activity fills in configToolbar: title, up arrow, right-hand text
 * and colour, icons and click listeners. Each value has a getter and a setter, and every field
 * starts with a default.
 */
package com.jaldezo.huaren.ui.config;

import com.jaldezo.huaren.R;

import android.view.View;

import java.io.Serializable;

public class ActivityConfig implements Serializable {

    public boolean isShowToolBar() {
        return showToolBar;
    }

    public void setShowToolBar(boolean showToolBar) {
        this.showToolBar = showToolBar;
    }

    /**
     * The toolbar is shown unless an activity turns it off.
     */
    private boolean showToolBar = true;

    public String getToolBarRightText() {
        return toolBarRightText;
    }

    public void setToolBarRightText(String toolBarRightText) {
        this.toolBarRightText = toolBarRightText;
    }

    /**
     * An empty string means no right-hand text.
     */
    private String toolBarRightText = "";

    public String getToolBarRightColor() {
        return toolBarRightColor;
    }

    public void setToolBarRightColor(String toolBarRightColor) {
        this.toolBarRightColor = toolBarRightColor;
    }

    /**
     * Stored as a hex colour string rather than a colour int.
     */
    private String  toolBarRightColor="#ffc832";


    public View.OnClickListener getToolBarRightClickListener() {
        return toolBarRightClickListener;
    }

    public void setToolBarRightClickListener(View.OnClickListener toolBarRightClickListener) {
        this.toolBarRightClickListener = toolBarRightClickListener;
    }

    /**
     * The listeners default to null, meaning nothing is set.
     */
    private View.OnClickListener toolBarRightClickListener;


    public View.OnClickListener getToolBarRightImgClickListener() {
        return toolBarRightImgClickListener;
    }

    public void setToolBarRightImgClickListener(View.OnClickListener toolBarRightImgClickListener) {
        this.toolBarRightImgClickListener = toolBarRightImgClickListener;
    }

    public int getRightImg() {
        return rightImg;
    }

    public void setRightImg(int rightImg) {
        this.rightImg = rightImg;
    }

    private View.OnClickListener toolBarRightImgClickListener;

    /**
     * A drawable resource id; rightQrcode below starts with the same drawable.
     */
    private int rightImg=R.drawable.huaren_ic_home_configuration_black_24dp;

    public int getRightQrcode() {
        return rightQrcode;
    }

    public void setRightQrcode(int rightQrcode) {
        this.rightQrcode = rightQrcode;
    }

    private int rightQrcode=R.drawable.huaren_ic_home_configuration_black_24dp;



    public View.OnClickListener getToolBarRightQrcodeClickListener() {
        return toolBarRightQrcodeClickListener;
    }

    public void setToolBarRightQrcodeClickListener(View.OnClickListener toolBarRightQrcodeClickListener) {
        this.toolBarRightQrcodeClickListener = toolBarRightQrcodeClickListener;
    }

    private View.OnClickListener toolBarRightQrcodeClickListener;







    /**
     * Starts empty; WebViewActivity replaces it only when it is given a non-empty title.
     */
    private String toolBarTitle ="";

    public boolean isDisplayHomeAsUpEnabled() {
        return displayHomeAsUpEnabled;
    }

    public void setDisplayHomeAsUpEnabled(boolean displayHomeAsUpEnabled) {
        this.displayHomeAsUpEnabled = displayHomeAsUpEnabled;
    }

    /**
     * Already true by default; both activities shown still set it explicitly.
     */
    private boolean displayHomeAsUpEnabled = true;

    public View.OnClickListener getNavigationOnClickListener() {
        return navigationOnClickListener;
    }

    public void setNavigationOnClickListener(View.OnClickListener navigationOnClickListener) {
        this.navigationOnClickListener = navigationOnClickListener;
    }

    private View.OnClickListener navigationOnClickListener;

    public String getToolBarTitle() {
        return toolBarTitle;
    }

    public void setToolBarTitle(String toolBarTitle) {
        this.toolBarTitle = toolBarTitle;
    }
}
