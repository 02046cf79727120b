/*
 * Fills an emotion cell: the description goes into the text view, and the icon, whose URL is
 * looked up from the emotion key, is loaded as a circle with a default placeholder. The load
 * completes asynchronously, so the view is tagged with the key first. The callback applies the
 * bitmap only while the tag still matches that key.
 */
package com.duowan.live.virtual.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.auk.util.L;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.utils.image.ImageBind;
import com.dallevex.live.utils.image.ImageLoaderListener;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualIconMapUtil;
import com.dallevex.live.virtualbase.bean.VirtualActorEmotion;

public class VirtualAdapterUtil {

    public static void loadEmotionIcon(VirtualActorEmotion emotion, TextView tv_name, ImageView iv_icon) {
        StateListDrawable stateDrawable = new StateListDrawable();
        tv_name.setText(emotion.getEmotionDesc());
        String emotionKey = emotion.getEmotionKey();
        String url = VirtualIconMapUtil.getIconUrlByKey(emotionKey + "_selected");
        final String imageUrl = VirtualIconMapUtil.getIconUrlByKey(emotionKey);
        // the tag lets a late load skip a view that has been rebound to another emotion
        iv_icon.setTag(emotionKey);
        ImageBind.displayCircle(iv_icon.getContext(), iv_icon, imageUrl, R.drawable.default_photo_circle, new ImageLoaderListener() {
            @Override
            public void onLoadSuccess(Object resource) {
                L.debug("emotionKey", "onResourceReady:  lastemotionKey = " + emotionKey);
                Bitmap icon1 = null;
                // The loader may deliver a BitmapDrawable or a bare Bitmap; both are reduced to a
                // Bitmap here.
                if (resource instanceof BitmapDrawable) {
                    icon1 = ((BitmapDrawable) resource).getBitmap();
                } else {
                    icon1 = (Bitmap) resource;
                }
                // A missing or non-String tag also counts as a mismatch, so the loaded image is
                // dropped.
                if (iv_icon.getTag() == null || !(iv_icon.getTag() instanceof String) || !emotionKey.equals((String) iv_icon.getTag())) {
                    return;
                }
                iv_icon.setImageBitmap(icon1);
            }

            @Override
            public void onFail() {

            }
        });
    }
}
