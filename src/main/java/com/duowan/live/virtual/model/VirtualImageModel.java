/*
 * Holds one entry of a virtual image list, which is either a real image (URL or drawable resource,
 * optional in-memory bitmap, optional server bean) or a marker entry flagged as "add new" or
 * "close". Every setter returns this, so calls can be chained while building an entry. getId
 * derives the id and also stores it in the id field, and isSame compares only those stored fields,
 * so getId must have run on both models before isSame can return true.
 */
package com.duowan.live.virtual.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;
import com.dallevex.live.virtualbase.util.VirtualNoProguard;

import java.io.Serializable;

public class VirtualImageModel implements Serializable, VirtualNoProguard {
    private String imageUrl;
    private int resDrawableId;
    private boolean isSelect;
    private String name;
    private String id;
    private boolean isAddNewItem;
    private boolean isCLoseItem;
    /**
     * Marked transient, so the bitmap is never serialized with the model; a deserialized copy has
     * a null bitmap until setBitmap is called again.
     */
    private transient Bitmap mBitmap;
    private boolean isShowDeleteIcon;

    public boolean isShowDeleteIcon() {
        return isShowDeleteIcon;
    }

    public VirtualImageModel setShowDeleteIcon(boolean showDeleteIcon) {
        isShowDeleteIcon = showDeleteIcon;
        return this;
    }

    VirtualImageServerBean serverBean;

    public VirtualImageServerBean getServerBean() {
        return serverBean;
    }

    public VirtualImageModel setServerBean(VirtualImageServerBean serverBean) {
        this.serverBean = serverBean;
        return this;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public VirtualImageModel setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        return this;
    }

    /**
     * True only when neither marker flag is set, so an entry flagged as add-new or close is never
     * treated as an image.
     */
    public boolean isImageItem() {
        return !isCloseItem() && !isAddNewItem();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public VirtualImageModel setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public int getResDrawableId() {
        return resDrawableId;
    }

    public VirtualImageModel setResDrawableId(int resDrawableId) {
        this.resDrawableId = resDrawableId;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public VirtualImageModel setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public VirtualImageModel setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isAddNewItem() {
        return isAddNewItem;
    }

    public VirtualImageModel setAddNewItem(boolean addNewItem) {
        isAddNewItem = addNewItem;
        return this;
    }

    public VirtualImageModel setCLoseItem(boolean CLoseItem) {
        isCLoseItem = CLoseItem;
        return this;
    }

    public boolean isCloseItem() {
        return isCLoseItem;
    }

    public String getName() {
        return name;
    }

    /**
     * 返回 图片的唯一标识 id
     */
    public String getId() {
        //如果有服务器下发的id，就使用服务器 数据
        if (getServerBean() != null && getServerBean().getInfo() != null) {
            // Assigning the field here is what later makes isSame work, since isSame reads the
            // field rather than calling getId.
            id = getServerBean().getInfo().sId;
        } else {
            //否则使用 name + imageUrl 的hash值
            id = String.valueOf((name + imageUrl).hashCode());
        }
        return id;
    }

    /**
     * Reads the cached id fields directly: returns false while this model's id is empty or null,
     * and also while newModel has never had getId called.
     */
    public boolean isSame(VirtualImageModel newModel) {
        return newModel != null && !TextUtils.isEmpty(id) && id.equals
                (newModel.id);
    }
}
