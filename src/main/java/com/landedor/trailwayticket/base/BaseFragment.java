/*
 * Base fragment that inflates the layout named by the subclass and binds its ButterKnife views. It
 * then calls initView, and unbinds the views when the fragment's view is destroyed.
 */
package com.landedor.trailwayticket.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must happen before initView, since subclasses read the bound views there.
        mUnbinder = ButterKnife.bind(this, view);
        //初始化
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * 获取资源文件
     *
     * @return layout文件id
     */
    protected abstract
    @LayoutRes
    int getLayoutId();

    /**
     * 初始化
     */
    protected abstract void initView();
}
