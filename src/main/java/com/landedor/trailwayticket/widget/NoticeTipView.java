/*
 * Shows a dismissible notice banner. setNotice fills in the text and shows the banner. The clear
 * icon slides the banner down by its measured height over 500 ms, then hides it. Both methods work
 * through the view's own translationY and visibility, so the banner can be shown again after a
 * dismissal.
 */
package com.landedor.trailwayticket.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landedor.trailwayticket.R;

/**
 *    通知View
 */

public class NoticeTipView extends FrameLayout {


    @BindView(R.id.tv_notice)
    TextView mTvNotice;    // 通知内容
    @BindView(R.id.iv_notice_clear)
    ImageView mIvNoticeClear;

    public NoticeTipView(@NonNull Context context) {
        this(context, null);
    }

    public NoticeTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeTipView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating and binding here means mTvNotice exists before any setNotice call.
        inflate(getContext(), R.layout.view_notice_tip, this);
        ButterKnife.bind(this);
    }

    public void setNotice(String notice) {
        mTvNotice.setText(notice);
        // It becomes visible on every setNotice call, even after an earlier dismissal, back in
        // place from the dismissal's slide.
        setTranslationY(0);
        setVisibility(VISIBLE);
    }


    @SuppressWarnings("unused")
    @OnClick(R.id.iv_notice_clear)
    void clearNotice() {
        // The banner moves down by its own measured height; for example, a 120 px tall banner ends
        // 120 px below its resting place.
        animate()
                .translationY(getMeasuredHeight())
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE is set only when the slide ends, so the motion stays visible; GONE
                        // also frees the banner's layout space.
                        setVisibility(GONE);
                    }
                })
                .start();
    }
}
