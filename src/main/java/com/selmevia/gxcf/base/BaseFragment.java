/*
 * Base for fragments that keep the inflated root view and look up child views in it, with one
 * setup path for every subclass in onCreateView.
 */
package com.selmevia.gxcf.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Inflates getLayoutId(), then runs initView, initData and request in that order.
 */
public abstract class BaseFragment extends Fragment {
    /*根布局*/
    private View rootView;

    protected abstract int getLayoutId();

    protected abstract void initView() throws Exception;

    protected abstract void initData() throws Exception;

    public abstract void request();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        try {
            initView();
            initData();
        } catch (Exception e) {
            // initView and initData may throw checked exceptions, which onCreateView cannot
            // declare, so they are rethrown unchecked and view creation fails.
            throw new RuntimeException(e);
        }
        // Runs after setup, so request can use the views initView found.
        request();
        return rootView;
    }

    /**
     * Valid only after onCreateView has set rootView; before that rootView is null and this throws
     * NullPointerException.
     */
    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /*请求成功*/
    public void onSuccess() {
    }

    /*请求失败*/
    public void onFailure(String msg) {
    }
}
