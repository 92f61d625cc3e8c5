/*
 * Assigns the station picker's side bar, both recycler views, the search box and the list
 * container from the root view, and clears them on unbind. Each lookup fails with the field name
 * in its message if the id is missing or the view has another type. unbind nulls every field and
 * then the target, so a second call throws IllegalStateException.
 */
package com.landedor.trailwayticket.order.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.landedor.trailwayticket.R;

public class StationSelectionActivity_ViewBinding<T extends StationSelectionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public StationSelectionActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The lookups do not depend on each other, so their order does not matter.
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", WaveSideBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", ObservableRecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'mLayout1'", FrameLayout.class);
        target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'mRecyclerView2'", ObservableRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSideBar = null;
        target.mRecyclerView = null;
        target.mEtSearch = null;
        target.mLayout1 = null;
        target.mRecyclerView2 = null;

        // Clearing the target last makes a repeated unbind fail at the guard above.
        this.target = null;
    }
}
