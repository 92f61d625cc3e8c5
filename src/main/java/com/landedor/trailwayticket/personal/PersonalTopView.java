/*
 * Header of the personal screen with avatar, settings icon, member name and points. The view
 * inflates view_ps_top into itself and binds its views. Callers fill it with setName and setJifen,
 * or reset it with clear when no one is logged in. Taps on the avatar and the settings icon log an
 * analytics event through PointUtil, then route onward only when the login check passes.
 */
package com.landedor.trailwayticket.personal;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.global.PointUtil;
import com.landedor.trailwayticket.utils.AppUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalTopView extends FrameLayout {


    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.jifen_layout)
    LinearLayout mJifenLayout;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_jifen)
    TextView mTvJifen;

    public PersonalTopView(Context context) {
        this(context, null);
    }

    public PersonalTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_ps_top, this);
        ButterKnife.bind(this);

    }

    /**
     * Null or empty points hide the whole points row. Otherwise the value gets the label prefix,
     * so "120" shows as "积分 120".
     */
    public void setJifen(String jifen) {
        if(TextUtils.isEmpty(jifen)){
            mJifenLayout.setVisibility(GONE);
        }else {
            mTvJifen.setText("积分 " + jifen);
            mJifenLayout.setVisibility(VISIBLE);
        }
    }

    public void setName(String name) {
        // Concatenation means a null name is shown as the text "null" instead of throwing.
        mTvName.setText(""+name);
    }

    /**
     * Clears both texts as well as hiding the row, so stale values cannot reappear when setJifen
     * later shows it again.
     */
    public void clear() {
        mTvName.setText("");
        mTvJifen.setText("");
        mJifenLayout.setVisibility(GONE);
    }


    @OnClick({R.id.iv_avatar, R.id.iv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // The event is logged before the login check, so taps count even when the user is
                // not logged in.
                PointUtil.onEvent("个人中心-头像");
                if (AppUtil.isLogin(getContext())) {
                    Routers.open(getContext(), "chuxing://personalinformation");
                }
                break;
            case R.id.iv_setting:
                PointUtil.onEvent("个人中心-设置");
                if (AppUtil.isLogin(getContext())) {
                    Routers.open(getContext(), "chuxing://setting");
                }
                break;
        }
    }
}
