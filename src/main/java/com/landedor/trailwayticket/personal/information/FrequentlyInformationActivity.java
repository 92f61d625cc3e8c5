/*
 * Hosts a two-page swipe screen of saved contacts (page 0) and saved addresses (page 1), with tabs
 * bound to the pager. initView creates the presenter and builds the pager before the tabs.
 * onResume asks the presenter for both lists on every resume, and the presenter's callbacks hand
 * each list to the fragment built for that page. The header's right image opens the add screen for
 * whichever page is showing.
 */
package com.landedor.trailwayticket.personal.information;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.base.BaseFragment;
import com.landedor.trailwayticket.global.CommonFragmentPagerAdapter;
import com.landedor.trailwayticket.global.PointUtil;
import com.landedor.trailwayticket.http.entity.AddressListEntity;
import com.landedor.trailwayticket.http.entity.ContactListEntity;
import com.landedor.trailwayticket.personal.information.address.FrequentlyAddressFragment;
import com.landedor.trailwayticket.personal.information.contact.FrequentlyContactFragment;
import com.landedor.trailwayticket.widget.HeaderBackView;

import java.util.ArrayList;
import java.util.List;

@Router("frequentlyinformation")
public class FrequentlyInformationActivity extends BaseActivity<InformationListPresenter> implements InformationListPresenter.InformationListView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frequently_information;
    }

    @BindView(R.id.header_view)
    HeaderBackView mHeaderView;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    private CommonFragmentPagerAdapter mAdapter;
    /**
     * Kept as fields so setContactList and setAddressList can hand lists straight to the pages.
     * They are set in setUpViewPager, which runs in initView before onResume starts any load.
     */
    private FrequentlyContactFragment mContactFragment;
    private FrequentlyAddressFragment mAddressFragment;


    @Override
    protected void initView() {
        mPresenter = new InformationListPresenter(this);
        // The pager must be built first, because setupWithViewPager in setUpTabLayout takes its
        // tabs from the pager's adapter.
        setUpViewPager();
        setUpTabLayout();
        mHeaderView.setOnHeaderClickListener(new HeaderBackView.OnHeaderClickListener() {
            @Override
            public void clickRightImg() {
                PointUtil.onEvent("个人中心-常用信息-添加");
                // The page index picks the add route. 0 is the contacts page and 1 the addresses
                // page, matching the order the fragments are added in setUpViewPager. Any other
                // index opens nothing.
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        Routers.open(FrequentlyInformationActivity.this, "chuxing://addcontact/0");
                        break;
                    case 1:
                        Routers.open(FrequentlyInformationActivity.this, "chuxing://addaddress/0");
                        break;
                }
            }

            @Override
            public void clickBack() {
                // Only an event label is passed here; the header view itself handles the back
                // action.
                PointUtil.onEvent("个人中心-常用信息-返回");
            }
        });

    }

    private void setUpTabLayout() {
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        // setupWithViewPager rebuilds the tabs with one per adapter page, so the getTabAt(0) and
        // getTabAt(1) calls below rely on the adapter holding two fragments.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setText("常用联系人");
        mTabLayout.getTabAt(1).setText("常用地址");
    }

    private void setUpViewPager() {
        mContactFragment = FrequentlyContactFragment.newInstance();
        mAddressFragment = FrequentlyAddressFragment.newInstance();
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(mContactFragment);
        fragments.add(mAddressFragment);
        mAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public void setContactList(List<ContactListEntity> contactList) {
        mContactFragment.setContactList(contactList);
    }

    @Override
    public void setAddressList(List<AddressListEntity> addressList) {
        mAddressFragment.setAddressList(addressList);
    }

    @Override
    protected boolean needPbDialogShowWhenStart() {
        // Asks the base class to show the progress dialog at start. The presenter hides it when
        // either list request succeeds or fails.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so entries saved on the add screens opened from the
        // header appear when the user comes back.
        mPresenter.loadContactList();
        mPresenter.loadAddressList();
    }
}
