// Stand-in for FlycoDialog's button listener: called when its dialog button is clicked.
package com.flyco.dialog.listener;

/**
 * Stand-in for FlycoDialog's button listener: called when its dialog button is clicked.
 */
public interface OnBtnClickL {
    void onBtnClick();
}
