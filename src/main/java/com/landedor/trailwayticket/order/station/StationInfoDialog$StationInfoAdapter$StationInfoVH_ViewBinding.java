/*
 * Assigns the stop row holder's status icon and four text fields from the item view, and clears
 * them on unbind. Each lookup fails with the field name in its message if the id is missing or the
 * view has another type. unbind nulls the fields and then the target, so a second call throws
 * IllegalStateException.
 */
package com.landedor.trailwayticket.order.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;

public class StationInfoDialog$StationInfoAdapter$StationInfoVH_ViewBinding<T extends StationInfoDialog.StationInfoAdapter.StationInfoVH> implements Unbinder {
    protected T target;

    @UiThread
    public StationInfoDialog$StationInfoAdapter$StationInfoVH_ViewBinding(T target, View source) {
        this.target = target;

        // Ids are resolved inside the row view passed as source, so ids like tv_start_time that
        // other layouts also use cannot clash here.
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mTvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'mTvStation'", TextView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mTvDelayTime = Utils.findRequiredViewAsType(source, R.id.tv_delay_time, "field 'mTvDelayTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvStatus = null;
        target.mTvStation = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvDelayTime = null;

        this.target = null;
    }
}
