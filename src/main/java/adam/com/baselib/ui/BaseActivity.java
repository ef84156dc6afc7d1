/*
 * onCreate stores the context and inflates the swipe layout. The subclass's setContentView call
 * then runs the hooks through init, and onPostCreate moves the window's content into the swipe
 * layout. The hooks are empty, so a subclass overrides only those it needs.
 */
package adam.com.baselib.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import adam.com.baselib.R;

/**
 * Runs getAParams, initView, initData, initListener and requestNet once, right after the
 * subclass sets its content view. Swipe from the left edge closes the screen.
 */
public class BaseActivity extends AppCompatActivity {

    public Context mContext;

    public SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Inflated with no parent; it gets its place only when attachToActivity adds it to the
        // decor view.
        mSwipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.swipeback_layout, null);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate, so the decor view's first child already holds the
        // content the subclass set.
        mSwipeBackLayout.attachToActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only these two overloads run init, and each call runs it again, so calling
        // setContentView twice runs every hook twice.
        init();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        init();
    }

    private void init() {
        getAParams();
        initView();
        initData();
        initListener();
        requestNet();
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackLayout.setEnableGesture(enable);
    }

    public int getToolbarLayoutId() {
        return 0;
    }

    public void getAParams() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void requestNet() {
    }
}
