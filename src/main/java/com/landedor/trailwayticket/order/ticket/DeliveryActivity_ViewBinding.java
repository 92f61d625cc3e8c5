/*
 * Connects DeliveryActivity's two checkbox fields and its submit click to the views in the given
 * layout, and undoes this in unbind. The constructor must run before the activity touches the
 * fields, and unbind may be called only once.
 */
package com.landedor.trailwayticket.order.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;

public class DeliveryActivity_ViewBinding<T extends DeliveryActivity> implements Unbinder {
    protected T target;

    /**
     * The submit view is kept so unbind can detach its click listener.
     */
    private View view2131689616;

    @UiThread
    public DeliveryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different type,
        // naming the field in the message.
        target.mCbYunda = Utils.findRequiredViewAsType(source, R.id.cb_yunda, "field 'mCbYunda'", AppCompatCheckBox.class);
        target.mCbShunfeng = Utils.findRequiredViewAsType(source, R.id.cb_shunfeng, "field 'mCbShunfeng'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.submit_layout, "method 'onClick'");
        view2131689616 = view;
        // The debouncing listener drops repeated clicks that come in quick succession before it
        // calls onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCbYunda = null;
        target.mCbShunfeng = null;

        view2131689616.setOnClickListener(null);
        view2131689616 = null;

        this.target = null;
    }
}
