// Stand-in for RxPaparazzo's Response: the screen that asked, the picked data and the activity result code.
package com.miguelbcr.ui.rx_paparazzo.entities;

/**
 * Stand-in for RxPaparazzo's Response: the screen that asked, the picked data and the activity result code.
 */
public class Response<T, D> {

    private final T mTargetUI;
    private final D mData;
    private final int mResultCode;

    public Response(T targetUI, D data, int resultCode) {
        mTargetUI = targetUI;
        mData = data;
        mResultCode = resultCode;
    }

    public T targetUI() {
        return mTargetUI;
    }

    public D data() {
        return mData;
    }

    public int resultCode() {
        return mResultCode;
    }
}
