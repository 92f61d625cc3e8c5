/*
 * Renders one form row: a left label, a middle value, and an optional bottom divider. The middle
 * value is either an editable text box or read-only text with an arrow icon. The constructors
 * inflate the layout and bind the views, then initView reads the XML attributes and applies them.
 * Editor mode is applied first because setHint and setMiddleText both branch on isEditor. In
 * read-only mode the value is kept in mMiddleText, while in editor mode it is read live from the
 * EditText. Clicks on the parent layout are passed to an optional listener.
 */
package com.landedor.trailwayticket.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landedor.trailwayticket.R;

public class InfoItemView extends FrameLayout {
    /**
     * Chooses which middle view setHint, setMiddleText, getMiddleText and getMiddleHint use; it is
     * set only through setIsEditor during initView.
     */
    private boolean isEditor;
    /**
     * Read back only in read-only mode; stays null until setMiddleText receives non-empty text.
     */
    private String mMiddleText;

    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.et_middle)
    EditText mEtMiddle;
    @BindView(R.id.tv_middle)
    TextView mTvMiddle;
    @BindView(R.id.iv_enter)
    ImageView mIvEnter;
    @BindView(R.id.parant_layout)
    View mParentLayout;
    @BindView(R.id.bottom_line)
    View mBottomLine;

    private OnInfoItemClickListener onInfoItemClickListener;

    public InfoItemView(Context context) {
        this(context, null);
    }

    public InfoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated and bound before initView, which writes to the bound views.
        inflate(getContext(), R.layout.view_info_item, this);
        ButterKnife.bind(this);
        initView(attrs);
    }

    protected void initView(AttributeSet attrs) {
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.InfoItemView);
        String leftText = typeArray.getString(R.styleable.InfoItemView_iivLeftText);
        String middleText = typeArray.getString(R.styleable.InfoItemView_iivMiddleText);
        String middleHintText = typeArray.getString(R.styleable.InfoItemView_iivMiddleTextHint);
        // Defaults to false, so a row with no attribute shows the read-only text and the arrow.
        boolean isEditor = typeArray.getBoolean(R.styleable.InfoItemView_iivShowEditor, false);
        boolean needBottomLine = typeArray.getBoolean(R.styleable.InfoItemView_iivShowBottomLine, true);
        typeArray.recycle();

        // Must run before setHint and setMiddleText, which pick their target view from isEditor.
        setIsEditor(isEditor);
        setHint(middleHintText);
        setBottomLine(needBottomLine);
        setLeftText(leftText);
        // Runs after setHint because in read-only mode both write the same TextView, so a
        // non-empty value replaces the grey hint with dark grey text.
        setMiddleText(middleText);
    }

    private void setLeftText(String text) {
        mTvLeft.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public void setMiddleText(String text) {
        // Null or empty input returns without changes, so this cannot clear the field; the earlier
        // text and mMiddleText stay.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mMiddleText = text;
        if (isEditor) {
            mEtMiddle.setText(text);
        } else {
            mTvMiddle.setText(text);
            mTvMiddle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextDarkGrey));
        }

    }

    private void setHint(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (isEditor) {
            mEtMiddle.setHint(text);
        } else {
            // Read-only mode has no real hint, so the hint becomes the TextView's text in grey;
            // getMiddleHint relies on this by reading that text.
            mTvMiddle.setText(text);
            mTvMiddle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGrey));
        }
    }

    private void setIsEditor(boolean isEditor) {
        this.isEditor = isEditor;
        if (isEditor) {
            mEtMiddle.setVisibility(VISIBLE);
            mIvEnter.setVisibility(GONE);
        } else {
            // Neither branch hides the other middle view, so the view not made visible keeps the
            // visibility the layout gives it.
            mTvMiddle.setVisibility(VISIBLE);
            mIvEnter.setVisibility(VISIBLE);
        }
    }

    public void setClickDisable(){
        // Only the EditText is disabled; a tap on the parent layout still reaches the click
        // listener.
        mEtMiddle.setEnabled(false);
        mEtMiddle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorHint));
    }

    private void setBottomLine(boolean needLine) {
        if (needLine) {
            mBottomLine.setVisibility(VISIBLE);
        } else {
            mBottomLine.setVisibility(GONE);
        }
    }

    /**
     * 当前填写的信息
     *
     * @return 当前填写信息
     */
    public String getMiddleText() {
        return isEditor ? mEtMiddle.getText().toString() : mMiddleText;
    }

    public String getMiddleHint() {
        // In editor mode this expects a hint to have been set, since getHint() returns null
        // otherwise; in read-only mode it returns whatever the TextView shows, which is the value
        // once setMiddleText has run.
        return isEditor ? mEtMiddle.getHint().toString() : mTvMiddle.getText().toString();
    }


    @SuppressWarnings("unused")
    @OnClick(value = {R.id.parant_layout})
    public void onClick() {
        // Clicks are ignored while no listener is registered.
        if (onInfoItemClickListener != null) {
            onInfoItemClickListener.onClick();
        }
    }

    public void setOnInfoItemClickListener(OnInfoItemClickListener onInfoItemClickListener) {
        this.onInfoItemClickListener = onInfoItemClickListener;
    }

    public interface OnInfoItemClickListener {
        void onClick();
    }

}
