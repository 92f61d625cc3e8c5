// Stand-in for AndroidPicker's OptionPicker: a dialog listing the options; clicking one reports it and closes.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for AndroidPicker's OptionPicker: a dialog listing the options; clicking one reports it and closes.
 */
public class OptionPicker extends ListPicker {

    private final String[] mOptions;
    private int mSelectedIndex;
    private OnOptionPickListener mListener;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        mOptions = options;
    }

    /**
     * The wheel's count of rows around the selected one. This list shows every row, so it has no effect.
     */
    public void setOffset(int offset) {
    }

    /**
     * The option shown as selected when the list opens.
     */
    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showRows(mOptions, mSelectedIndex);
    }

    @Override
    void onRowClick(int index) {
        dismiss();
        if (mListener != null) {
            mListener.onOptionPicked(index, mOptions[index]);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
