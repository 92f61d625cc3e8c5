/*
 * Top bar with a title, a back button and a right-side slot that shows either a text or an image.
 * Title, right text and right image come from XML attributes read once at construction, and the
 * public setters can change them later. Clicks go to an optional OnHeaderClickListener, and the
 * back button also finishes the hosting Activity.
 */
package com.landedor.trailwayticket.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landedor.trailwayticket.R;

/**
 * desc    TopBar
 */

public class HeaderBackView extends FrameLayout {
    @BindView(R.id.tv_header)
    TextView mTvHeader;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    private OnHeaderClickListener onHeaderClickListener;

    public HeaderBackView(Context context) {
        this(context, null);
    }

    public HeaderBackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_header_back, this);
        ButterKnife.bind(this);

        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeaderBackView);
        String title = typeArray.getString(R.styleable.HeaderBackView_hbTitle);
        String rightText = typeArray.getString(R.styleable.HeaderBackView_hbTitleRight);
        // ic_back doubles as the no-image value: setRightResource ignores it, so the right slot
        // keeps showing text.
        int rightId = typeArray.getResourceId(R.styleable.HeaderBackView_hbTitleRightSrc, R.drawable.ic_back);
        typeArray.recycle();

        // Order matters here: setRightText always shows the text slot, and a custom image set
        // after it then takes that slot over.
        setTitle(title);
        setRightText(rightText);
        setRightResource(rightId);
    }

    public void setTitle(String title) {
        // A null or empty title shows as an empty label.
        mTvHeader.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
        mIvRight.setVisibility(GONE);
        mTvRight.setVisibility(VISIBLE);
    }

    public void setRightResource(int resId) {
        if (resId != R.drawable.ic_back) {
            mIvRight.setImageResource(resId);
            mTvRight.setVisibility(GONE);
            mIvRight.setVisibility(VISIBLE);
        }
    }


    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (onHeaderClickListener != null) {
                    onHeaderClickListener.clickBack();
                }
                ((Activity) getContext()).finish();
                break;
            case R.id.tv_right:
                if (onHeaderClickListener != null) {
                    onHeaderClickListener.clickRightText();
                }
                break;
            case R.id.iv_right:
                if (onHeaderClickListener != null) {
                    onHeaderClickListener.clickRightImg();
                }
                break;
        }
    }

    /**
     * Abstract class with empty defaults, so a caller overrides only the clicks it handles.
     */
    public static abstract class OnHeaderClickListener {

        public void clickBack() {

        }

        public void clickRightText() {

        }

        public void clickRightImg() {

        }
    }
}
