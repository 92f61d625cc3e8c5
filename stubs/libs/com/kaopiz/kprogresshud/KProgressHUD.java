// Stand-in for KProgressHUD.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for KProgressHUD: a dialog with a spinning ProgressBar above the label, on a dark box, dimming the
 * screen behind. The dialog is built at the first show, from the settings made until then.
 */
public class KProgressHUD {

    /**
     * Only SPIN_INDETERMINATE exists here, whereas the library also has determinate pie, annular
     * and bar styles.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context mContext;
    private String mLabel;
    private boolean mCancellable = true;
    private float mDimAmount;
    private Dialog mDialog;
    private TextView mLabelView;

    private KProgressHUD(Context context) {
        mContext = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The only style is an indeterminate spinner.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel = label;
        if (mLabelView != null) {
            mLabelView.setText(label);
        }
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mCancellable = cancellable;
        if (mDialog != null) {
            mDialog.setCancelable(cancellable);
        }
        return this;
    }

    /**
     * The platform spinner turns at its own speed, so this has no effect.
     */
    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            mDialog.dismiss();
        }
    }

    private Dialog createDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(mContext));
        mLabelView = new TextView(mContext);
        mLabelView.setTextColor(0xFFFFFFFF);
        mLabelView.setText(mLabel);
        box.addView(mLabelView);
        dialog.setContentView(box);
        dialog.setCancelable(mCancellable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(mDimAmount);
        return dialog;
    }
}
