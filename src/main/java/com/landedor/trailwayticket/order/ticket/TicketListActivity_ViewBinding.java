/*
 * Binds the four views TicketListActivity declares with BindView, and clears them again in unbind.
 * No click handlers are wired, so no view reference has to be kept for unbinding.
 */
package com.landedor.trailwayticket.order.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.widget.HeaderBackView;

public class TicketListActivity_ViewBinding<T extends TicketListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TicketListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or has a different type. The
        // message names the field that failed.
        target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mBottomView'", TicketListBottomView.class);
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderBackView.class);
        target.mDateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'mDateView'", TicketListDateView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", ObservableRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws here. Until then, the
        // fields stay set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBottomView = null;
        target.mHeaderView = null;
        target.mDateView = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
