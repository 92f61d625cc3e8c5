/*
 * Fragment holding a vertical ObservableRecyclerView of frequent contacts, filled from outside
 * through setContactList.
 */
package com.landedor.trailwayticket.personal.information.contact;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseFragment;
import com.landedor.trailwayticket.http.entity.ContactListEntity;

import java.util.List;

/**
 * 常用联系人展示
 */
public class FrequentlyContactFragment extends BaseFragment{
    @BindView(R.id.rv_contact)
    ObservableRecyclerView mRecyclerView;
    private FrequentlyContactAdapter mAdapter;

    /**
     * The arguments bundle is empty, so no state is passed in at creation.
     */
    public static FrequentlyContactFragment newInstance() {
        FrequentlyContactFragment fragment = new FrequentlyContactFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_frequent_contact;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Each call builds a fresh adapter over the given list and needs mRecyclerView already bound,
     * so it must come after initView; the list itself is not copied here.
     */
    public void setContactList(List<ContactListEntity> contactList){
        mAdapter = new FrequentlyContactAdapter(contactList);
        mRecyclerView.setAdapter(mAdapter);
    }
}
