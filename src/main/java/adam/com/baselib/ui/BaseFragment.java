/*
 * The hooks run inside onCreateView, before the view is returned, so they run again each time the
 * view is recreated. initView receives the inflated root because getView() is still null at this
 * point.
 */
package adam.com.baselib.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Inflates setLayoutViewId(), then runs getParams, initView, initData, initListener and
 * requestNet.
 */
public abstract class BaseFragment extends Fragment {

    public Context mContext;

    public abstract int setLayoutViewId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // false: the root is not attached to container here; the fragment manager attaches the
        // returned view.
        View root = inflater.inflate(setLayoutViewId(), container, false);
        getParams();
        initView(root);
        initData();
        initListener();
        requestNet();
        return root;
    }

    public void getParams() {
    }

    public void initView(View root) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void requestNet() {
    }
}
