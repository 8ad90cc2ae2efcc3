/*
 * Gives every fragment in this package one fixed setup order. onCreateView resets the resources
 * configuration to defaults and caches the host activity in two fields. It then calls
 * createContentView, initListener and initData, in that order, and returns the view that
 * createContentView built. Subclasses only fill in those three hooks.
 */
package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.callbacks.BaseActivity;

/**
 * 父Fragment，统一的逻辑处理
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Host activity, stored in onCreateView; it is null before the first onCreateView.
     */
    public Context context;
    /**
     * Same object as context, cast to BaseActivity; a host of any other activity type throws
     * ClassCastException here.
     */
    public BaseActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Resources resources = super.getResources();
        // A fresh Configuration with setToDefaults is applied to this fragment's resources before
        // the subclass inflates its layout, so inflation uses default configuration values.
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        context = getActivity();
        activity = (BaseActivity) context;
        // Order matters because subclasses' initListener and initData use the views that
        // createContentView assigns.
        View v = createContentView();
        initListener();
        initData();
        return v;
    }

    //创建内容视图
    public abstract View createContentView();
    //设置监听
    public abstract void initListener();
    //设置数据
    public abstract void initData();

}
