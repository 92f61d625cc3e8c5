// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: one layout per data row, bound in convert.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: one layout per data row, bound in convert,
 * with header views before the rows and footer views after them.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_DATA = 0;
    private static final int TYPE_HEADER = 1000;
    private static final int TYPE_FOOTER = 2000;

    private final int mLayoutResId;
    private final List<T> mData;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /**
     * @return the adapter position of the header
     */
    public int addHeaderView(View header) {
        mHeaderViews.add(header);
        int position = mHeaderViews.size() - 1;
        notifyItemInserted(position);
        return position;
    }

    /**
     * @return the adapter position of the footer
     */
    public int addFooterView(View footer) {
        mFooterViews.add(footer);
        int position = getItemCount() - 1;
        notifyItemInserted(position);
        return position;
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mData.size() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return TYPE_HEADER + position;
        }
        int footerIndex = position - mHeaderViews.size() - mData.size();
        if (footerIndex >= 0) {
            return TYPE_FOOTER + footerIndex;
        }
        return TYPE_DATA;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType >= TYPE_FOOTER) {
            view = detached(mFooterViews.get(viewType - TYPE_FOOTER));
        } else if (viewType >= TYPE_HEADER) {
            view = detached(mHeaderViews.get(viewType - TYPE_HEADER));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) == TYPE_DATA) {
            convert(holder, mData.get(position - mHeaderViews.size()));
        }
    }

    /**
     * A header or footer is one view, so it leaves any holder that had it before. Without layout params it spans
     * the list's width.
     */
    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }
}
