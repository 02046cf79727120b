package com.brisaria.social.share;

import android.graphics.Bitmap;

import java.util.List;

/**
 * What to share and where: the platform, the kind of content and its pieces. Which pieces a
 * platform reads depends on the content type.
 */
public class ShareParams {

    public enum Type {
        WeiXin, Circle, WXCollect, QQ, QZone, Sina
    }

    public enum ContentType {
        LINK, PIC, VIDEO, MIN
    }

    public Type type;
    public ContentType contentType = ContentType.LINK;
    public String title;
    public String message;
    public String url;
    public String imageUrl;
    public List<String> imageUrls;
    public Bitmap image;
    public int imageResId;
    public Bitmap thumb;
    public String videoUrl;
    public String miniProgramId;
    public String miniProgramPath;

    public ShareParams(Type type) {
        this.type = type;
    }
}
