/*
 * Shows one of two fixed texts, either booking notes or an about page, chosen by the integer
 * "type" taken from the notice/:type route, and fades out when it closes.
 */
package com.landedor.trailwayticket.home;

import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;

@Router(value = "notice/:type", intParams = "type")
public class NoticeActivity extends BaseActivity {

    public static final int TYPE_NOTICE = 1;
    public static final int TYPE_ABOUT_US = 2;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.content)
    TextView mContent;

    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {

        // A missing "type" extra falls back to TYPE_NOTICE.
        mType = getIntent().getIntExtra("type", TYPE_NOTICE);

        // Any value other than 1 or 2 matches no case and leaves the title and content as the
        // layout defines them.
        switch (mType) {
            case TYPE_NOTICE:
                mTitle.setText("预订须知");
                mContent.setText(getString(R.string.notice));
                break;
            case TYPE_ABOUT_US:
                mTitle.setText("关于我们");
                mContent.setText(getString(R.string.about_me));
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, this sets no enter animation and R.anim.fade_out as the exit
        // animation for this screen.
        overridePendingTransition(0, R.anim.fade_out);
    }
}
