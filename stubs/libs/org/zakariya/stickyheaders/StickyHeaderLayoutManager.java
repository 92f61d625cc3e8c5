// Stand-in for StickyHeaders' StickyHeaderLayoutManager.
package org.zakariya.stickyheaders;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for StickyHeaders' StickyHeaderLayoutManager: a vertical list whose top section's header stays drawn at the
 * top of the list until the next section's header pushes it up.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    private final RecyclerView.ItemDecoration mStickyHeader = new RecyclerView.ItemDecoration() {
        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            drawStickyHeader(canvas, parent);
        }
    };

    public StickyHeaderLayoutManager() {
        super(null, VERTICAL, false);
    }

    /**
     * Puts the row at the top of the list, as the library does.
     */
    @Override
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(mStickyHeader);
        view.addItemDecoration(mStickyHeader);
    }

    private void drawStickyHeader(Canvas canvas, RecyclerView parent) {
        if (getChildCount() == 0 || !(parent.getAdapter() instanceof SectioningAdapter)) {
            return;
        }
        SectioningAdapter adapter = (SectioningAdapter) parent.getAdapter();
        View first = getChildAt(0);
        int header = headerOf(adapter, getPosition(first));
        if (header < 0 || (header == getPosition(first) && first.getTop() >= 0)) {
            return;
        }
        // The header is made and bound afresh on each draw and only painted over the list, so it
        // takes no touches. In the library, the sticky header is a laid-out child view.
        SectioningAdapter.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(header));
        adapter.bindViewHolder(holder, header);
        View v = holder.itemView;
        v.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        int top = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getPosition(child) >= 0 && headerOf(adapter, getPosition(child)) == getPosition(child)) {
                top = Math.min(0, child.getTop() - v.getMeasuredHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(0, top);
        v.draw(canvas);
        canvas.restore();
    }

    private static int headerOf(SectioningAdapter adapter, int position) {
        return position < 0 || position >= adapter.getItemCount() ? -1
                : adapter.getAdapterPositionForSectionHeader(adapter.getSectionForAdapterPosition(position));
    }
}
