/*
 * Shows the saved addresses in a vertical list. initView gives the RecyclerView a
 * LinearLayoutManager. setAddressList then wraps each list it is handed in a new
 * FrequentlyAddressAdapter.
 */
package com.landedor.trailwayticket.personal.information.address;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseFragment;
import com.landedor.trailwayticket.http.entity.AddressListEntity;

import java.util.List;

/**
 * 常用地址Fragment
 */
public class FrequentlyAddressFragment extends BaseFragment {


    @BindView(R.id.rv_address)
    ObservableRecyclerView mRecyclerView;
    private FrequentlyAddressAdapter mAdapter;

    /**
     * The arguments bundle is empty; the fragment gets its data later through setAddressList.
     */
    public static FrequentlyAddressFragment newInstance() {
        FrequentlyAddressFragment fragment = new FrequentlyAddressFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_frequent_address;
    }

    @Override
    protected void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    /**
     * Each call replaces the adapter instead of updating the old one. It needs mRecyclerView to be
     * bound already, so it must be called after the fragment's view is created.
     */
    public void setAddressList(List<AddressListEntity> list) {
        mAdapter = new FrequentlyAddressAdapter(list);
        mRecyclerView.setAdapter(mAdapter);
    }
}
