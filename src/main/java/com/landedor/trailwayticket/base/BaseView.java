package com.landedor.trailwayticket.base;

import android.content.Context;

/**
 * 接口基类
 */
public interface BaseView {

    /**
     * 显示等待窗口
     *
     * @param visibility 可见性
     */
    void setPbDialogVisibility(int visibility);

    /**
     * 获取上下文
     *
     * @return Context
     */
    Context getContext();
}
