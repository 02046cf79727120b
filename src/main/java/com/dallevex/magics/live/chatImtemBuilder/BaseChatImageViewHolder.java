/*
 * Base view holder for chat rows that show an image instead of message text. bindData loads the
 * local file when localImagePath is set, otherwise the CDN thumbnail. Either way, image size
 * against a dimension threshold picks the scale type and any Glide size override. Taps go to
 * toPhotoPreview, which subclasses replace for sending and failed images.
 */
package com.dallevex.magics.live.chatImtemBuilder;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.duowan.Thor.MessageInfo;
import com.dallevex.live.R;
import com.dallevex.live.glide.GlideRoundTransform;
import com.dallevex.magice.util.ImageUtils;
import com.dallevex.magics.image.ImagePreviewActivity;
import com.dallevex.magics.live.chatroom.ChatRoomMsgAdapter;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import java.io.File;

/**
 * for those view item which using image ,create this class for common code
 */
public class BaseChatImageViewHolder extends ChatBaseViewHolder {
    /**
     * Used both as the sampling target for local images and as the cutoff for subsampling small
     * local images.
     */
    private static final int CDN_THUMBNAIL_SIZE = 360;

    private ImageView imageView;

    BaseChatImageViewHolder(View itemView, ChatRoomMsgAdapter adapter) {
        super(itemView, adapter);
        imageView = itemView.findViewById(R.id.iv);
    }

    @Override
    public void bindData(MessageInfo entity, int position) {
        super.bindData(entity, position);
        // The holder's context must be a FragmentActivity, because the cast happens at click time.
        imageView.setOnClickListener(v -> toPhotoPreview((FragmentActivity) context, entity));
        if (!StringUtil.isNullOrEmpty(entity.localImagePath)) {
            loadLocalImage(entity, imageView);
        } else {
            loadImage(entity, imageView);
        }
    }

    private String getThumbUrl(MessageInfo messageInfo) {
        // The CDN base is the LiveData's current value, concatenated directly with the thumbnail
        // path with no separator added.
        String sbThumbUrl = mAdapter.mChatRoomViewModel.getsChatImgCdnUrl().getValue() + messageInfo.sThumbnail;
        return sbThumbUrl;
    }

    @Override
    protected boolean needAppendMessage() {
        // Returning false makes setText show only the nickname and colon, with the image standing
        // in for the message body.
        return false;
    }

    protected void toPhotoPreview(FragmentActivity context, MessageInfo entity) {
        // The player view model is set to background play before the preview activity starts.
        mAdapter.mPlayerViewModel.setBackgroundPlay(true);
        ImagePreviewActivity.startPreviewPhotoActivity(context, entity.getSMessage(), getThumbUrl(entity), false);
    }

    //显示网络图片
    private void loadImage(MessageInfo entity, ImageView imageView) {
        Context context = rootView.getContext();
        String tempChatImgCdnUrl = mAdapter.mChatRoomViewModel.getsChatImgCdnUrl().getValue();

        RequestOptions requestOptions = getCommonRequestOptions(context);

        int maxSide = context.getResources().getDimensionPixelSize(R.dimen.sw_120dp);
        // Images with either side at least the sw_120dp size are shown without a size override.
        // Only the aspect ratio picks the scale type.
        if (entity.iWidth >= maxSide || entity.iHeight >= maxSide) {
            // If iHeight is 0 here, then iWidth is large. The ratio becomes Infinity and takes the
            // CENTER_CROP branch.
            float ratio = (entity.iWidth / (float) entity.iHeight);
            // Shapes beyond 3:1 or narrower than 0.3 are cropped. For example, 1200x300 (ratio 4)
            // is cropped, while 800x600 (ratio 1.33) is fitted.
            if (ratio > 3 || ratio < 0.3) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }else {
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            // Small images are drawn centered at their own pixel size.
            requestOptions = requestOptions.override(entity.iWidth, entity.iHeight);
        }

        Glide.with(imageView)
                .load(tempChatImgCdnUrl +
                        entity.getSThumbnail())
                .apply(requestOptions)
                .into(imageView);
    }

    //显示本地图片
    private void loadLocalImage(MessageInfo entity, ImageView imageView) {
        Context context = rootView.getContext();
        File file = new File(entity.localImagePath);
        RequestOptions requestOptions = getCommonRequestOptions(context);

        int maxSide = context.getResources().getDimensionPixelSize(R.dimen.sw_120dp);
        // Local images use sImageWidth and sImageHeight, not the iWidth and iHeight used for CDN
        // images. Large ones also get their decode size reduced by override.
        if (entity.sImageWidth >= maxSide || entity.sImageHeight >= maxSide) {
            requestOptions = override(entity.localImagePath, requestOptions);
            float ratio = (entity.sImageWidth / (float) entity.sImageHeight);
            if (ratio > 3 || ratio < 0.3) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            // Only when both sides exceed 360 is the file subsampled. Otherwise it is drawn at its
            // exact stated size.
            if (entity.sImageWidth > CDN_THUMBNAIL_SIZE && entity.sImageHeight > CDN_THUMBNAIL_SIZE) {
                requestOptions = override(entity.localImagePath, requestOptions);
            } else {
                requestOptions = requestOptions.override(entity.sImageWidth, entity.sImageHeight);
            }
        }

        Glide.with(imageView)
                .load(file)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * inJustDecodeBounds reads only the file's dimensions without decoding pixels. Both dimensions
     * are then divided by the factor ImageUtils gives for a 360x360 target. A factor of 4 turns
     * 2000x1500 into 500x375.
     */
    private RequestOptions override(String fileAbsolutePath,
                                    RequestOptions requestOptions) {
        BitmapFactory.Options sizeOptions = new BitmapFactory.Options();
        sizeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileAbsolutePath, sizeOptions);
        final float imageWidth = sizeOptions.outWidth;
        final float imageHeight = sizeOptions.outHeight;
        float inSampleSize = ImageUtils.calculateInSampleSize(sizeOptions,
                CDN_THUMBNAIL_SIZE, CDN_THUMBNAIL_SIZE);
        requestOptions = requestOptions.override((int) (imageWidth / inSampleSize),
                (int) (imageHeight / inSampleSize));
        return requestOptions;
    }


    /**
     * A new options object is built on each call, so an override applied during one bind does not
     * carry into the next. It sets a loading placeholder, a failure image and corners rounded by
     * sw_4dp.
     */
    private RequestOptions getCommonRequestOptions(Context context) {
        RequestOptions requestOptions;
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.loading)
                .error(R.drawable.download_failed).transform(
                        new GlideRoundTransform(context,
                                context.getResources().getDimensionPixelSize(R.dimen.sw_4dp)));
        return requestOptions;
    }

}
