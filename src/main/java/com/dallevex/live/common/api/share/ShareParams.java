/*
 * Carries the options of one share request as public mutable fields: the share type, content
 * format, title and body text, link, an image in one of three forms, and a mini-program path and
 * id. The constructor fixes the type and defaults the format to LINK, and toString prints every
 * field.
 */
package com.dallevex.live.common.api.share;

import android.graphics.Bitmap;

public class ShareParams {

    /**
     * 分享类型
     */
    public ShareApi.Type type;

    /**
     * 分享内容格式类型
     */
    public ShareApi.ContentType contentType;

    /**
     * 分享内容标题
     */
    public String title;

    /**
     * Body text of the share; stays null unless a caller sets it.
     */
    public String message;

    /**
     * 分享内容跳转链接
     */
    public String url;

    /**
     * 分享内容图片url地址
     */
    public String imageUrl;

    /**
     * 分享内容图片
     */
    public Bitmap image;

    /**
     * Left at 0 unless a caller sets a resource id.
     */
    public int imageResId = 0;


    /**
     * 微信小程序的路径，如pages/index/index?sq_from_auth=0，参考微信官方文档填写
     */
    public String miniProgramPath;

    /**
     * 小程序usersname（微信开发者后台可获得），参考微信官方文档填写
     */
    public String miniProgramId;

    /**
     * Only the type is required here; contentType starts as LINK and every other field stays null
     * or 0 until assigned.
     */
    public ShareParams(ShareApi.Type type) {
        this.contentType = ShareApi.ContentType.LINK;
        this.type = type;
    }

    @Override
    public String toString() {
        // The image appears through Bitmap's own toString, not as pixel data.
        return "ShareParams{" +
                 "type=" + type +
                 ", contentType=" + contentType +
                 ", title='" + title + '\'' +
                 ", message='" + message + '\'' +
                 ", url='" + url + '\'' +
                 ", imageUrl='" + imageUrl + '\'' +
                 ", image=" + image +
                 ", imageResId=" + imageResId +
                 ", miniProgramPath='" + miniProgramPath + '\'' +
                 ", miniProgramId='" + miniProgramId + '\'' +
                 '}';
    }
}
