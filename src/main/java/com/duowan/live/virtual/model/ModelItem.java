/*
 * One entry of the virtual model and background lists: a 2D or 3D model, a local 3D model, a 2D or
 * 3D background, the "Off" close entry or the add-background entry. The kind is read from three
 * sources: the is3d string ("1" for 3D), the type int (background and local-3D codes), and the
 * name ("Off", "AddNewBkg"). Constructors install a click listener, and the static entries swap in
 * their own. cloneSelf copies most state but no listener, while cloneAllSelf copies only identity,
 * download fields, custom background and the listener. Hash keys built here are the download task
 * keys used by VirtualLocal3DUtil.
 */
package com.duowan.live.virtual.model;

import android.text.TextUtils;
import android.view.View;

import com.duowan.auk.NoProguard;
import com.duowan.auk.util.L;
import com.duowan.live.virtual.listener.ModelListener;
import com.duowan.live.virtual.listener.NoneModelListener;
import com.duowan.live.virtual.local3d.VirtualLocal3DUtil;
import com.duowan.live.virtuallivebus.impl.R;
import com.google.gson.annotations.Expose;
import com.dallevex.live.HUYA.dress.data.VirtualIdolSwitchableMaterialInfoLocalBean;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;

public class ModelItem implements Cloneable, NoProguard {

    private static final String TAG = "ModelItem";

    /**
     * Named "Off" so isCloseItem is true, with NoneModelListener replacing the default
     * ModelListener.
     */
    public final static ModelItem sNoneModelItem = new ModelItem("Off", "secondary_avatar_item_none", "0", "关闭", "Off", "0", new NoneModelListener());
    public static final String addNew2DBkg = "AddNewBkg";
    /**
     * Its name equals addNew2DBkg, which is what isAddNew2dBkg tests; it also carries an icon
     * resource and a null click listener.
     */
    public final static ModelItem sAddNewgBkModelItem = new ModelItem(addNew2DBkg, "virtual_image_add", "0", "自定义背景", "Off", "0", R.drawable.virtual_image_add, null);

    /**
     * Values for the type field; a new item has type 0, which is TYPE_MODEL.
     */
    public static final int TYPE_MODEL = 0;
    public static final int TYPE_BKG = 3;
    public static final int TYPE_BKG_3D = 4;
    public static final int TYPE_MODEL_3D_LOCAL = 5;

    /**
     * Sentinel held by iScale, iXOffset and iYOffset until real layout values are set.
     */
    public static final float INT_INVALID = -999f;

    public boolean isDynamicBkg = false;
    public boolean isDefBkg = false;
    public String s2DVersion = "";
    public String bkgKey = "";

    private boolean isOfficialImage = false;

    /**
     * cloneSelf shares this array by reference, so a clone and its source see the same elements.
     */
    public String[] emotions2D = null;
    public boolean hasAll2DEmotion = false;
    public boolean hasCheckAll2DEmotion = false;

    public boolean is2DSupportDress = false;//当前是否支持二次元换肤

    /**
     * 当前使用的是否为自定义模型（二次元换肤）
     */
    public boolean isCustomDressModel = false;
    /**
     * 自定义模型id
     */
    public String customDressModelId = "";

    /**
     * 二次元换肤标识
     */
    public int iActorId = -1;
    public int iSuitId = -1;
    /**
     * Starts as an empty list, but the setter accepts any list including null; cloneSelf copies it
     * only when it is non-null and non-empty.
     */
    private ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> materialInfoLocalBeans = new ArrayList<>();

    public float iScale = INT_INVALID;
    public float iXOffset = INT_INVALID;
    public float iYOffset = INT_INVALID;

    public String sActorType = "";

    public boolean isBaseDressModel=false;
    public int iconResId = -1;

    public String mImageRandomId = "";
    public String sCombinationId = "";
    public boolean hasAdd2MineList = false;


    /**
     * Installs a ModelListener bound to this item; the longer constructors then replace it.
     */
    public ModelItem(String name, String thumbName, String id, String des, String event, String is3d) {
        this.name = name;
        this.thumbName = thumbName;
        this.id = id;
        this.des = des;
        this.event = event;
        this.is3d = is3d;
        onClickListener = new ModelListener(this);
    }

    public ModelItem(String name, String thumbName, String id, String des, String event, String is3d,
                     View.OnClickListener onClickListener) {
        // iconResId -1 means no icon resource.
        this(name, thumbName, id, des, event, is3d, -1, onClickListener);
    }

    public ModelItem(String name, String thumbName, String id, String des, String event, String is3d, int iconResId, View.OnClickListener onClickListener) {
        this(name, thumbName, id, des, event, is3d);
        // Runs after the chained constructor, so the ModelListener created there is replaced by
        // the given one, which may be null.
        this.onClickListener = onClickListener;
        this.iconResId = iconResId;
    }

    public ModelItem setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public String name;
    public String thumbName;
    public String id;
    public String des;
    public String event;
    public String is3d;

    public String version;
    public String resourceFileUrl;
    /** 是否选中 */
    public boolean isSelected;
    /** 收藏的保存时间 */
    public long saveTime;

    public boolean isCloseItem() {
        // The close entry is recognised by name alone, not by event or type.
        return "Off".equals(name);
    }

    public View.OnClickListener onClickListener;

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public ModelItem setOfficialImage(boolean officialImage) {
        isOfficialImage = officialImage;
        return this;
    }

    public void setMaterialInfoLocalBeans(ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> materialInfoLocalBeans) {
        this.materialInfoLocalBeans = materialInfoLocalBeans;
    }

    public ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> getMaterialInfoLocalBeans() {
        return materialInfoLocalBeans;
    }

    public boolean isOfficialImage() {
        return isOfficialImage;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        L.debug(TAG, "setOnClickListener = " + (onClickListener == null));
    }

    // View.OnClickListener 不复制
    public ModelItem cloneSelf() {
        // Starts from a null listener. isSelected, the file-exists flags, hasCheckAll2DEmotion and
        // iconResId are not copied, so the clone starts with false or the constructor default -1
        // for them.
        ModelItem modelItem = new ModelItem(name, thumbName, id, des, event, is3d, null);
        modelItem.version = this.version;
        modelItem.resourceFileUrl = this.resourceFileUrl;
        modelItem.isOfficialImage = this.isOfficialImage;
        modelItem.bkgKey = this.bkgKey;
        modelItem.type = this.type;
        modelItem.isDefBkg = this.isDefBkg;
        modelItem.isDynamicBkg = this.isDynamicBkg;
        modelItem.resourceFileUrl = this.resourceFileUrl;

        modelItem.emotions2D = this.emotions2D;
        modelItem.hasAll2DEmotion = this.hasAll2DEmotion;

        modelItem.event = this.event;

        modelItem.iActorId = this.iActorId;
        modelItem.iSuitId = this.iSuitId;
        modelItem.is2DSupportDress = this.is2DSupportDress;
        modelItem.iScale = this.iScale;
        modelItem.iXOffset = this.iXOffset;
        modelItem.iYOffset = this.iYOffset;
        modelItem.sActorType = this.sActorType;
        modelItem.isCustomDressModel = this.isCustomDressModel;
        modelItem.customDressModelId = this.customDressModelId;
        modelItem.isBaseDressModel=this.isBaseDressModel;
        modelItem.mImageRandomId = this.mImageRandomId;
        modelItem.sCombinationId = this.sCombinationId;
        modelItem.hasAdd2MineList = this.hasAdd2MineList;
        modelItem.saveTime = this.saveTime;
        modelItem.iDetailType = this.iDetailType;

        // The custom background is copied into a new object with its four path fields, so editing
        // the clone's paths leaves the source alone.
        if (mVirtualCustomBkgModel != null) {
            VirtualCustomBkgModel virtualCustomBkgModel = new VirtualCustomBkgModel();
            virtualCustomBkgModel.smallImagePath = mVirtualCustomBkgModel.smallImagePath;
            virtualCustomBkgModel.bigImagePath = mVirtualCustomBkgModel.bigImagePath;
            virtualCustomBkgModel.bigImagePathAbsolute = mVirtualCustomBkgModel.bigImagePathAbsolute;
            virtualCustomBkgModel.smallImagePathAbsolute = mVirtualCustomBkgModel.smallImagePathAbsolute;

            modelItem.mVirtualCustomBkgModel = virtualCustomBkgModel;
        }

        if (materialInfoLocalBeans != null && materialInfoLocalBeans.size() > 0) {
            // ArrayList.clone is shallow: the list is new but its bean elements are shared.
            modelItem.materialInfoLocalBeans = (ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean>) materialInfoLocalBeans.clone();
        }
        return modelItem;
    }

    public ModelItem cloneAllSelf() {
        // Copies only identity, version, URL, custom background and the listener; type and the
        // dress fields stay at their defaults, so for example a background clone reports type 0.
        ModelItem modelItem = new ModelItem(name, thumbName, id, des, event, is3d, null);
        modelItem.version = this.version;
        modelItem.resourceFileUrl = this.resourceFileUrl;

        if (mVirtualCustomBkgModel != null) {
            VirtualCustomBkgModel virtualCustomBkgModel = new VirtualCustomBkgModel();
            virtualCustomBkgModel.smallImagePath = mVirtualCustomBkgModel.smallImagePath;
            virtualCustomBkgModel.bigImagePath = mVirtualCustomBkgModel.bigImagePath;
            virtualCustomBkgModel.bigImagePathAbsolute = mVirtualCustomBkgModel.bigImagePathAbsolute;
            virtualCustomBkgModel.smallImagePathAbsolute = mVirtualCustomBkgModel.smallImagePathAbsolute;

            modelItem.mVirtualCustomBkgModel = virtualCustomBkgModel;
        }
        modelItem.onClickListener = this.onClickListener;
        return modelItem;
    }

    public String getHashKey() {
        // Local 3D items add the actor id so their tasks do not share a key with other items of
        // the same name; see getDownHasKeyLocal3D.
        if (isType3DLocal()) {
            return VirtualLocal3DUtil.getDownHasKeyLocal3D(this);
        } else {
            return getHashKeyCommon();
        }
    }

    public String getHashKeyCommon() {
        // Example: name "Foo", sActorType "bar" gives "ModelItemFoo-sActorType=bar".
        return String.format("ModelItem%s-sActorType=%s", name, sActorType);
    }

    @Override
    public String toString() {
        return "ModelItem{" +
                "name='" + name + '\'' +
                ", thumbName='" + thumbName + '\'' +
                ", id='" + id + '\'' +
                ", des='" + des + '\'' +
                ", event='" + event + '\'' +
                ", is3d='" + is3d + '\'' +
                ", isSelected=" + isSelected +
                ", version='" + version + '\'' +
                ", is2DSupportDress='" + is2DSupportDress + '\'' +
                ", sActorType='" + sActorType + '\'' +
                ", iActorId='" + iActorId + '\'' +
                ", iSuitId='" + iSuitId + '\'' +
                ", iScale='" + iScale + '\'' +
                ", iXOffset='" + iXOffset + '\'' +
                ", isSelected='" + isSelected + '\'' +
                ", saveTime='" + saveTime + '\'' +
                ", mImageRandomId='" + mImageRandomId + '\'' +
                ", sCombinationId='" + sCombinationId + '\'' +
                '}';
    }

    public String getModelItemId() {

        // Plain concatenation: name "Foo" with the default iActorId -1 gives "Foo-1".
        return name + iActorId;
    }
    public boolean isSame(String name){
        return StringUtils.equal(getModelItemId(),name);
    }

    public int type;

    public boolean is3D() {
        // Only the exact string "1" counts as 3D.
        return "1".equals(is3d);
    }

    public boolean is2D() {
        // Any item not 3D, not the close entry and not local 3D counts, including backgrounds and
        // items whose is3d is null.
        return !is3D() && !isCloseItem() && !isType3DLocal();
    }

    public void setIsBkg() {
        type = TYPE_BKG;
    }

    public void setIdBkg3D() {
        type = TYPE_BKG_3D;
    }

    public boolean is2DBkg() {
        return type == TYPE_BKG;
    }

    public boolean is3DBkg() {
        return type == TYPE_BKG_3D;
    }

    public boolean isBkg() {
        return type == TYPE_BKG || type == TYPE_BKG_3D;
    }

    /**
     * Cached results of a file-existence check; resetCheckStatus clears both so the next check
     * starts over.
     */
    public boolean hasCheckAllFileExits;
    public boolean allFileExits;

    public boolean isHasCheckAllFileExits() {
        return hasCheckAllFileExits;
    }

    public ModelItem setHasCheckAllFileExits(boolean hasCheckAllFileExits) {
        this.hasCheckAllFileExits = hasCheckAllFileExits;
        return this;
    }

    public boolean isAllFileExits() {
        return allFileExits;
    }

    public ModelItem setAllFileExits(boolean allFileExits) {
        this.allFileExits = allFileExits;
        return this;
    }

    public void resetCheckStatus() {
        this.hasCheckAllFileExits = false;
        this.allFileExits = false;
    }

    public boolean is2DModel() {
        // Stricter than is2D: is3d must be exactly "0", so null or empty gives false here.
        return !TextUtils.isEmpty(is3d) && is3d.equals("0");
    }

    public String getBkgKey() {
        // Falls back to name when no bkgKey is set.
        return !TextUtils.isEmpty(bkgKey) ? bkgKey : name;
    }

    public boolean isAddNew2dBkg() {
        return addNew2DBkg.equals(name);
    }

    public VirtualCustomBkgModel getVirtualCustomBkgModel() {
        return mVirtualCustomBkgModel;
    }

    public ModelItem setVirtualCustomBkgModel(VirtualCustomBkgModel virtualCustomBkgModel) {
        this.mVirtualCustomBkgModel = virtualCustomBkgModel;
        return this;
    }

    public boolean isCustomBkg() {
        // Having a custom background object is what makes an item a custom background.
        return mVirtualCustomBkgModel != null;
    }

    @Expose
    private VirtualCustomBkgModel mVirtualCustomBkgModel;

    /**
     * Codes read by the methods below: 1 male, 2 female, 3 animal; the default 0 or any other
     * value makes all three false.
     */
    private int iDetailType;

    public boolean isFemale(){
        return iDetailType == 2;
    }
    public boolean isMale(){
        return iDetailType == 1;
    }

    public boolean isAnimal(){
        return iDetailType == 3;
    }

    public String getModelTypeName(){
        // Dress-capable items use sActorType, others use name; this is the folder name in the
        // local 3D version-file path.
        if (is2DSupportDress)
            return sActorType;
        return name;
    }

    public boolean isRandomImage(){
        return !"".equals(mImageRandomId);
    }
    public String getCombinationId(){
        return sCombinationId;
    }

    public boolean hasAdd2MineList() {
        return hasAdd2MineList;
    }

    public void setHasAdd2MineList(boolean hasAdd2MineList) {
        this.hasAdd2MineList = hasAdd2MineList;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setiDetailType(int iDetailType) {
        this.iDetailType = iDetailType;
    }

    public boolean isIs2DSupportDress() {
        return is2DSupportDress;
    }

    /**
     * 本地三维模型
     */
    public boolean isType3DLocal() {
        // Depends only on type being TYPE_MODEL_3D_LOCAL, independent of is3d.
        return type == TYPE_MODEL_3D_LOCAL;
    }
}
