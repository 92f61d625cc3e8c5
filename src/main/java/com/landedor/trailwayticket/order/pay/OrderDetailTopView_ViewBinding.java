/*
 * Assigns each bound TextView field of an OrderDetailTopView from the given source view, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails if the id is
 * absent or the view has another type, and names the field in its message. unbind nulls every
 * field and then drops the target, so calling it a second time throws IllegalStateException.
 */
package com.landedor.trailwayticket.order.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;

public class OrderDetailTopView_ViewBinding<T extends OrderDetailTopView> implements Unbinder {
    /**
     * Kept so unbind can reach the same fields; it is null once the bindings are cleared.
     */
    protected T target;

    @UiThread
    public OrderDetailTopView_ViewBinding(T target, View source) {
        this.target = target;

        // The description string is only used to name the field in the error raised when the id is
        // missing.
        target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
        target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mTvStartStation = Utils.findRequiredViewAsType(source, R.id.tv_start_station, "field 'mTvStartStation'", TextView.class);
        target.mTvEndStation = Utils.findRequiredViewAsType(source, R.id.tv_end_station, "field 'mTvEndStation'", TextView.class);
        target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        target.mTvTrainNum = Utils.findRequiredViewAsType(source, R.id.tv_train_num, "field 'mTvTrainNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target reference is the only record of whether the binding is still live, so a null
        // here means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvOrderId = null;
        target.mTvOrderStatus = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvStartStation = null;
        target.mTvEndStation = null;
        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mTvTrainNum = null;

        // Clearing the target last makes any later unbind hit the guard above.
        this.target = null;
    }
}
