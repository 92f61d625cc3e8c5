// Stand-in for Banner's BannerView: one clickable placeholder page per entity, reading "活动 N", side by side.
package me.wangyuwei.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for Banner's BannerView: one clickable placeholder page per entity, reading "活动 N", side by side.
 * No image is fetched or drawn.
 */
public class BannerView extends LinearLayout {

    private static final int[] PAGE_COLORS = {0xFF1E88E5, 0xFF43A047};

    private OnBannerClickListener mListener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setEntities(List<BannerEntity> entities) {
        removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            final int position = i;
            TextView page = new TextView(getContext());
            page.setText("活动 " + (i + 1));
            page.setGravity(Gravity.CENTER);
            page.setTextColor(0xFFFFFFFF);
            page.setBackgroundColor(PAGE_COLORS[i % PAGE_COLORS.length]);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(position);
                    }
                }
            });
            addView(page, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mListener = listener;
    }
}
