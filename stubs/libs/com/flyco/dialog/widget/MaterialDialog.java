// Stand-in for FlycoDialog's MaterialDialog.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * Stand-in for FlycoDialog's MaterialDialog: the content text above one Button per btnText text. Button i calls
 * listener i; the dialog stays open unless that listener dismisses it.
 */
public class MaterialDialog extends Dialog {

    private String mContent;
    private String[] mBtnTexts = new String[0];
    private OnBtnClickL[] mListeners = new OnBtnClickL[0];

    public MaterialDialog(Context context) {
        super(context);
    }

    public MaterialDialog content(String content) {
        mContent = content;
        return this;
    }

    public MaterialDialog btnText(String... btnTexts) {
        mBtnTexts = btnTexts;
        return this;
    }

    /**
     * Hides the dialog's title area when false; must be set before show.
     */
    public MaterialDialog isTitleShow(boolean isTitleShow) {
        if (!isTitleShow) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mListeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        TextView content = new TextView(getContext());
        content.setText(mContent);
        content.setTextSize(16);
        content.setTextColor(0xFF333333);
        content.setPadding(0, 0, 0, padding);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mBtnTexts.length; i++) {
            final int index = i;
            Button button = new Button(getContext());
            button.setText(mBtnTexts[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A button whose listener is missing does nothing here, whereas FlycoDialog's
                    // dialog dismisses itself when a button has no listener.
                    if (index < mListeners.length && mListeners[index] != null) {
                        mListeners[index].onBtnClick();
                    }
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);
    }
}
