/*
 * A KiwiAlert variant, built by Builder.createPicCodeDialog, that holds an ImageView supplied from
 * outside and replaces its bitmap on request.
 */
package com.dallevex.magics.commonui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class LoginPicCodeDialog extends KiwiAlert {
    private ImageView mImageView;

    protected LoginPicCodeDialog(@NonNull Context context) {
        super(context);
    }

    protected LoginPicCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setImageView(ImageView imageView){
        mImageView = imageView;
    }

    /**
     * This does nothing unless there is both a non-null bitmap and an ImageView already set
     * through setImageView.
     */
    public void changeImage(Bitmap bitmap){
        if(bitmap != null && mImageView != null)
            mImageView.setImageBitmap(bitmap);
    }
}
