/*
 * Shows a three-page picture walkthrough in a ViewPager, opened through the "guide" route.
 * initView builds one full-screen, center-cropped ImageView per drawable and hands the list to
 * GuidePagerAdapter. The adapter uses those same views as its pages instead of creating new ones.
 * Tapping the last page opens the home route and finishes this activity.
 */
package com.landedor.trailwayticket.home;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@Router("guide")
public class GuideActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private GuidePagerAdapter mAdapter;

    private int[] mDrawables = {
            R.drawable.ic_guide_1,
            R.drawable.ic_guide_2,
            R.drawable.ic_guide_3
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {

        List<ImageView> imgList = new ArrayList<>();

        // The loop runs a fixed three times and reads mDrawables at indexes 0 to 2, so the array
        // must keep at least three entries.
        for (int i = 0; i < 3; i++) {
            ImageView imgView = new ImageView(this);
            imgView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    ));
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imgView.setImageResource(mDrawables[i]);
            imgList.add(imgView);
        }

        // The activity itself is passed as the Context because the last page's click handler casts
        // it to Activity in order to finish it.
        mAdapter = new GuidePagerAdapter(this, imgList);
        mViewPager.setAdapter(mAdapter);
    }

    public static class GuidePagerAdapter extends PagerAdapter {

        private Context mContext;
        private List<ImageView> mViewList = new ArrayList<>();

        public GuidePagerAdapter(Context context, @NonNull List<ImageView> views) {
            mContext = context;
            mViewList.clear();
            // The adapter copies the references into its own list, so getCount depends only on
            // what was passed at construction.
            mViewList.addAll(views);
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page's key object is the view itself, because instantiateItem returns the
            // ImageView.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ImageView imageView = mViewList.get(position);

            // Only the last page gets a click listener. It is set again each time that page is
            // instantiated, and each time it replaces the earlier listener.
            if (position == mViewList.size() - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Routers.open(mContext, "chuxing://home");
                        ((Activity) mContext).finish();
                    }
                });
            }

            // The same ImageView instance is added on every instantiation; destroyItem removing it
            // first is what lets it be added to the container again without already having a
            // parent.
            container.addView(imageView);
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }
    }

}
