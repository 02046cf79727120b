/*
 * Holds process-wide LiveData flags: slide touch, which starts true, and clear mode, which starts
 * false. The setters return early when the value is unchanged, so observers are notified only of
 * real changes.
 */
package com.dallevex.live.ui.slide;

import androidx.lifecycle.MutableLiveData;

import com.duowan.auk.util.L;

public class SlideProperties {



    public static final MutableLiveData<Boolean> mSlideTouch = new MutableLiveData<>(true);
    public static final MutableLiveData<Boolean> mClearModel = new  MutableLiveData<>(false);

    public static void setIsSlideTouch(final boolean isSlideTouch) {
        if (isSlideTouch == mSlideTouch.getValue()) return;
        L.info("SlideProperties", "setIsSlideTouch:" + isSlideTouch);
        // MutableLiveData.setValue must be called on the main thread.
        mSlideTouch.setValue(isSlideTouch);
    }

    public static boolean isSlideTouch() {
        return mSlideTouch.getValue();
    }

    public static void setClearModel(boolean isClearModel){
        if(isClearModel == mClearModel.getValue()){
            return;
        }
        mClearModel.setValue(isClearModel);
    }

    public static boolean isClearModel(){
        return mClearModel.getValue();
    }
}
