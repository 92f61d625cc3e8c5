// Stand-in for AndroidPicker's picker dialogs (shared part): a dialog listing one clickable text row per choice.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stand-in for AndroidPicker's picker dialogs (shared part): a dialog listing one clickable text row per choice.
 */
abstract class ListPicker extends Dialog {

    private static final int COLOR_SELECTED = 0xFF29DAD0;
    private static final int COLOR_NORMAL = 0xFF333333;

    private final LinearLayout mRows;
    private int mTextSize = 16;

    ListPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRows = new LinearLayout(activity);
        mRows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(mRows);
        setContentView(scrollView);
    }

    /**
     * @param textSize row text size in sp
     */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    /**
     * Shows texts as the rows, the selected one in the accent colour; a click calls onRowClick with its index.
     */
    void showRows(String[] texts, int selectedIndex) {
        mRows.removeAllViews();
        int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView row = new TextView(getContext());
            row.setText(texts[i]);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            row.setTextColor(i == selectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClick(index);
                }
            });
            mRows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    abstract void onRowClick(int index);
}
