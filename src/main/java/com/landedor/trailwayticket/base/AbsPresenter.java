/*
 * Base for presenters that hold their view only weakly, so a presenter that outlives its screen
 * does not keep that screen in memory. Subscriptions added to mSubscriptions are all cancelled
 * together by detachView, which BaseActivity calls in onDestroy.
 */
package com.landedor.trailwayticket.base;

import java.lang.ref.WeakReference;

import rx.subscriptions.CompositeSubscription;

/**
 * presenter基类
 */
public abstract class AbsPresenter<T extends BaseView> {

    protected WeakReference<T> weakReference;
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    public AbsPresenter(T view) {
        weakReference = new WeakReference<T>(view);
    }

    /**
     * 返回View
     *
     * @return View
     */
    public T getView() {
        T t = weakReference.get();
        if (t == null) {
            // Throws once the view has been garbage-collected, so a late call fails at once
            // instead of returning null.
            throw new IllegalArgumentException("A non-null <T extends BaseView> must be provided");
        }
        return t;
    }

    /**
     * 取消订阅关系
     */
    public void detachView() {
        mSubscriptions.clear();
    }
}
