/*
 * Binds PackageSelectionActivity's two checkboxes and routes clicks on the submit layout to its
 * onClick. unbind clears the fields and the listener and can run only once per binding.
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

public class PackageSelectionActivity_ViewBinding<T extends PackageSelectionActivity> implements Unbinder {
    protected T target;

    /**
     * The submit view is held only so unbind can remove its click listener and drop the reference.
     */
    private View view2131689616;

    @UiThread
    public PackageSelectionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If either id is missing from the layout or has the wrong type, binding throws, naming
        // the field.
        target.mCbInsurance = Utils.findRequiredViewAsType(source, R.id.cb_insurance, "field 'mCbInsurance'", AppCompatCheckBox.class);
        target.mCbDontNeed = Utils.findRequiredViewAsType(source, R.id.cb_dont_need, "field 'mCbDontNeed'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.submit_layout, "method 'onClick'");
        view2131689616 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so onClick is not fired twice by
        // a double tap.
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
        // Nulling target at the end makes any second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCbInsurance = null;
        target.mCbDontNeed = null;

        view2131689616.setOnClickListener(null);
        view2131689616 = null;

        this.target = null;
    }
}
