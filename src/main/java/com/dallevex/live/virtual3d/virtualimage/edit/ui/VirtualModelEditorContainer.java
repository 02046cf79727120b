/*
 * Keeps one editor view per Context through getInstance, and each open resets the session state,
 * seeds mEdits from the saved choices of the avatar being edited and shows the cached materials.
 * New materials arrive through handleVirtualImageShowItem; show rebuilds mItems and mTypes on the
 * UI thread, and showType turns those and mEdits into the rows of the three adapters. Each click
 * changes one VirtualEditActorItem per type and sends it at once. Save only sets mSaving and
 * requests a save or update; the store on the server happens in setThumbnail. The editor is the
 * VirtualImageModifyHelper listener from open until hide.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.virtual3d.R;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaMyVirtualActorIdolInfo;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorEditItem;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorMaterialItem;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorMaterials;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorThumbnail;
import com.dallevex.live.virtual3d.bean.HUYA.VirtualIdolInfo;
import com.dallevex.live.virtual3d.virtualimage.bean.HuyaVirtualActorColorItemBean;
import com.dallevex.live.virtual3d.virtualimage.bean.HuyaVirtualActorItemInfoBean;
import com.dallevex.live.virtual3d.virtualimage.bean.HuyaVirtualActorMaterialItemBean;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualEditActorItem;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;
import com.dallevex.live.virtual3d.virtualimage.edit.HUYA.HuyaVirtualActorColorItem;
import com.dallevex.live.virtual3d.virtualimage.edit.bean.VirtualAllColorItem;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.VirtualAdapterListener;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.VirtualCustomCateDetailListAdapter;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.VirtualCustomCateListAdapter;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.VirtualCustomColorListAdapter;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.base.BaseRecyclerAdapter;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.util.Virtual3DSessionUtil;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualImageConfigUtil;
import com.dallevex.live.virtual3d.virtualimage.helper.Virtual3DCacheDataManager;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageModule;
import com.dallevex.live.virtual3d.virtualimage.listener.VirtualImgeDataListener;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualImageModifyHelper;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualModifyImageManager;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualScaleManager;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualbase.ui.calback.VirtualViewEditorCallBack;
import com.duowan.live.virtual.util.VirtualMyImageSelectMnagaer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The 3D image editor. The cloud game sends the materials of the avatar shown (a list of items,
 * each of a material type; the latest are kept in Virtual3DCacheDataManager, which starts from the
 * built-in ones, so an editor opened later shows them at once): the types are the categories, a category's items and the colours of
 * its type can be chosen, and each choice is sent to the cloud game at once. Save asks the cloud
 * game to keep the edited avatar (an edit of one of the user's saved avatars is updated, anything
 * else saved as new); its thumbnail answer stores the avatar on the presenter servant. Exit puts
 * the avatar back as it was.
 */
public class VirtualModelEditorContainer extends FrameLayout implements VirtualImgeDataListener {
    private static final String TAG = "VirtualModelEditorContainer";

    /** The editor last made: getInstance hands it out again for the same screen. */
    private static WeakReference<VirtualModelEditorContainer> sInstance;

    /**
     * Set on each open; when it is false, editedInfo gives null, so save and setThumbnail take the
     * new-avatar path.
     */
    private boolean mIsEditMode;
    /**
     * Replaced on each open; show tells it enter and exit tells it exit, while hide alone tells it
     * nothing.
     */
    private VirtualViewEditorCallBack mCallBack;

    /**
     * Created once per editor and kept across opens; showType replaces their data each time.
     */
    private final VirtualCustomCateListAdapter mCateAdapter = new VirtualCustomCateListAdapter();
    private final VirtualCustomCateDetailListAdapter mDetailAdapter = new VirtualCustomCateDetailListAdapter();
    private final VirtualCustomColorListAdapter mColorAdapter = new VirtualCustomColorListAdapter();

    /**
     * Reset to empty on open, then taken from the edited idol or, if still empty, from the first
     * materials shown. It is sent with save and is the fallback actor id when the thumbnail has
     * none.
     */
    private String mActorId = "";
    private final List<HuyaVirtualActorMaterialItem> mItems = new ArrayList<>();
    /**
     * Distinct material types in first-seen order, so a row's position in the category list equals
     * its index here; for item types 3, 1, 3, 2 this holds 3, 1, 2.
     */
    private final List<Integer> mTypes = new ArrayList<>();
    /**
     * -1 while nothing is shown; it is kept across show calls so the chosen category stays open
     * when new materials still contain it.
     */
    private int mCurType = -1;
    /** The choice made for each material type, by type. */
    private final SparseArray<VirtualEditActorItem> mEdits = new SparseArray<>();
    /**
     * True from save until the first thumbnail answer, and only then does setThumbnail store
     * anything; open clears it.
     */
    private boolean mSaving;

    /**
     * The editor of the screen (context), opened again for the avatar being edited (isEditMode) or
     * a new one; the callback given last is told of its enter and exit.
     */
    public static VirtualModelEditorContainer getInstance(Context context, boolean isEditMode, boolean isLand,
                                                          VirtualViewEditorCallBack callBack) {
        // The reference is weak, so an editor that no screen holds can be collected, and in that
        // case a new one is made here.
        VirtualModelEditorContainer editor = sInstance == null ? null : sInstance.get();
        // An editor is bound to the Context it was inflated with, so a different screen gets a
        // fresh editor, which replaces the old one in sInstance.
        if (editor == null || editor.getContext() != context) {
            editor = new VirtualModelEditorContainer(context);
            sInstance = new WeakReference<>(editor);
        } else if (editor.getParent() instanceof ViewGroup) {
            // still in the window of the editor dialog closed before: the new one shows it
            ((ViewGroup) editor.getParent()).removeView(editor);
        }
        // Also runs for a reused editor, which resets its choices for this session.
        editor.open(isEditMode, isLand, callBack);
        return editor;
    }

    private VirtualModelEditorContainer(Context context) {
        super(context);
        // Attaching the layout to this view lets the findViewById calls below find the lists and
        // buttons.
        LayoutInflater.from(context).inflate(R.layout.virtual3d_model_editor, this, true);
        list(R.id.rv_virtual_cate, mCateAdapter);
        list(R.id.rv_virtual_detail, mDetailAdapter);
        list(R.id.rv_virtual_color, mColorAdapter);
        mCateAdapter.setListener(new VirtualAdapterListener() {
            @Override
            public void onClickPosition(int position) {
                // Category rows are built in mTypes order, so the position picks the type
                // directly.
                showType(mTypes.get(position));
            }
        });
        mDetailAdapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClick<HuyaVirtualActorItemInfoBean>() {
            @Override
            public void onItemClick(HuyaVirtualActorItemInfoBean data, int type) {
                VirtualEditActorItem edit = edit(mCurType);
                // The row's resId is its index among items of the current type, not in mItems:
                // with mItems types 3, 1, 3, the second type-3 row has resId 1.
                edit.itemIndex = data.getResId();
                send(edit);
            }
        });
        mColorAdapter.setListener(new VirtualAdapterListener() {
            @Override
            public void onClickPosition(int position) {
                // showType built these colour items with colorIndex set to the row position and
                // colorKey set to the RGBA text, and both go into the edit.
                HuyaVirtualActorColorItem color = mColorAdapter.getDataList().get(position).getItem();
                VirtualEditActorItem edit = edit(mCurType);
                edit.colorIndex = color.colorIndex;
                edit.colorKey = color.colorKey;
                send(edit);
            }
        });
        findViewById(R.id.tv_virtual_save).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        findViewById(R.id.tv_virtual_exit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving: restoreIdol is called before the editor hides and reports
                // exit.
                Virtual3DSessionUtil.restoreIdol();
                exit();
            }
        });
    }

    /**
     * Clears all per-session state before seeding, so choices from an earlier open never carry
     * into this one.
     */
    private void open(boolean isEditMode, boolean isLand, VirtualViewEditorCallBack callBack) {
        mIsEditMode = isEditMode;
        mCallBack = callBack;
        mSaving = false;
        mActorId = "";
        mEdits.clear();
        // an edited avatar starts from the choices it was saved with
        VirtualImageServerBean editing = VirtualCloudDataCacheManager.getInstance().getEditingServerBean();
        if (isEditMode && editing != null && editing.getIdolInfo() != null) {
            mActorId = editing.getIdolInfo().actorId;
            if (editing.getIdolInfo().vecMaterial != null) {
                for (HuyaVirtualActorEditItem item : editing.getIdolInfo().vecMaterial) {
                    // Keyed by type; if the saved list holds a type twice, the later entry wins.
                    mEdits.put(item.type, new VirtualEditActorItem(item.type, item.itemIndex, item.colorIndex, item.colorKey));
                }
            }
        }
        // the latest materials known (the cloud game's, else the built-in ones) until the game sends its own
        Virtual3DCacheDataManager cache = Virtual3DCacheDataManager.getInstance();
        // With an empty cache, the lists stay as they were until the cloud game sends materials.
        if (!cache.isEmptyMaterialData()) {
            HuyaVirtualActorMaterials latest = new HuyaVirtualActorMaterials();
            latest.actorId = cache.getActorId();
            latest.gender = cache.getGender();
            latest.vecMaterial = new ArrayList<>();
            for (HuyaVirtualActorMaterialItemBean bean : cache.getMaterialItemBeanList()) {
                latest.vecMaterial.add(bean.getItem());
            }
            // show posts its work, so the lists fill after open returns, by which time mEdits is
            // already seeded.
            show(latest);
        }
        // From here on, handleVirtualImageShowItem and setThumbnail reach this editor.
        VirtualImageModifyHelper.getInstance().setListener(this);
    }

    private void list(int id, RecyclerView.Adapter adapter) {
        RecyclerView view = findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        view.setAdapter(adapter);
    }

    public View getView() {
        return this;
    }

    public void show() {
        setVisibility(VISIBLE);
        if (mCallBack != null) {
            mCallBack.enter();
        }
    }

    public void hide() {
        setVisibility(GONE);
        // Clears the listener only while it is still this editor, so a listener registered since
        // is not removed.
        if (VirtualImageModifyHelper.getInstance().getListener() == this) {
            VirtualImageModifyHelper.getInstance().setListener(null);
        }
    }

    /** Sends the scale and rotation kept on this device to the cloud game again. */
    public void restoreScaleConfig() {
        VirtualScaleManager.uploadCurScale();
        VirtualScaleManager.uploadCurRotation();
    }

    @Override
    public void handleVirtualImageShowItem(HuyaVirtualActorMaterials showItem) {
        // The cache is updated before showing, so an editor opened later starts from these
        // materials.
        Virtual3DCacheDataManager.getInstance().handleVirtualImageShowItem(showItem);
        show(showItem);
    }

    private void show(final HuyaVirtualActorMaterials showItem) {
        // post runs the rebuild on the view's UI thread, where the adapters are changed; a null
        // list is ignored there.
        post(new Runnable() {
            @Override
            public void run() {
                if (showItem == null || showItem.vecMaterial == null) {
                    return;
                }
                // An actor id already known from the edited avatar or from an earlier show is
                // kept.
                if (TextUtils.isEmpty(mActorId)) {
                    mActorId = showItem.actorId;
                }
                mItems.clear();
                mItems.addAll(showItem.vecMaterial);
                mTypes.clear();
                for (HuyaVirtualActorMaterialItem item : mItems) {
                    if (!mTypes.contains(item.type)) {
                        mTypes.add(item.type);
                    }
                }
                // Stays on the current type if it is present, else takes the first type, else -1:
                // with mCurType 2 and new types 3, 1, the editor moves to 3.
                showType(mTypes.isEmpty() ? -1 : mTypes.contains(mCurType) ? mCurType : mTypes.get(0));
            }
        });
    }

    /** Shows the categories with the type chosen, and that type's items and colours. */
    private void showType(int type) {
        mCurType = type;
        List<HuyaVirtualActorMaterialItemBean> cates = new ArrayList<>();
        List<HuyaVirtualActorItemInfoBean> details = new ArrayList<>();
        VirtualEditActorItem edit = mEdits.get(type);
        for (int t : mTypes) {
            for (HuyaVirtualActorMaterialItem item : mItems) {
                if (item.type == t) {
                    // One category row per type, taken from the first item of that type and marked
                    // selected for the type shown.
                    cates.add(new HuyaVirtualActorMaterialItemBean().setItem(item).setSelect(t == type));
                    break;
                }
            }
        }
        for (HuyaVirtualActorMaterialItem item : mItems) {
            if (item.type == type) {
                // The index counts only items of this type, which is what itemIndex in an edit
                // refers to.
                int index = details.size();
                details.add(new HuyaVirtualActorItemInfoBean().setItemInfo(item).setResId(index)
                        .setSelect(edit != null && edit.itemIndex == index));
            }
        }
        List<HuyaVirtualActorColorItemBean> colors = new ArrayList<>();
        // Colours depend only on the type; when the config has none for it, the colour list is
        // empty.
        ArrayList<VirtualAllColorItem> all = VirtualImageConfigUtil.getHairColorByType(type);
        if (all != null) {
            for (int i = 0; i < all.size(); i++) {
                String rgba = all.get(i).getColorRGBA();
                // A colour shows selected only when both its index and its RGBA key match; a fresh
                // edit has an empty key, so no colour shows selected until one is picked.
                colors.add(new HuyaVirtualActorColorItemBean().setItem(new HuyaVirtualActorColorItem(rgba, i, rgba))
                        .setSelect(edit != null && edit.colorIndex == i && TextUtils.equals(edit.colorKey, rgba)));
            }
        }
        // All three adapters get new lists together, so the category, item and colour rows
        // describe the same type.
        mCateAdapter.setDatas(cates);
        mDetailAdapter.setDatas(details);
        mColorAdapter.setDatas(colors);
    }

    /**
     * The first time a type is changed, this creates and stores a default edit with item 0, colour
     * 0 and an empty key, so later clicks change that same object.
     */
    private VirtualEditActorItem edit(int type) {
        VirtualEditActorItem edit = mEdits.get(type);
        if (edit == null) {
            edit = new VirtualEditActorItem(type, 0, 0, "");
            mEdits.put(type, edit);
        }
        return edit;
    }

    private void send(VirtualEditActorItem edit) {
        // The edit goes to the cloud game at once; the redraw then moves the selection marks to
        // the new choice.
        VirtualModifyImageManager.editActorItem(VirtualImageModifyHelper.getInstance().getHuyaVirtualActorEditItem(edit));
        showType(mCurType);
    }

    private ArrayList<HuyaVirtualActorEditItem> editList() {
        ArrayList<VirtualEditActorItem> edits = new ArrayList<>();
        // SparseArray keeps its keys sorted, so the list comes out in ascending type order.
        for (int i = 0; i < mEdits.size(); i++) {
            edits.add(mEdits.valueAt(i));
        }
        return VirtualImageModifyHelper.getInstance().getHuyaVirtualActorEditItemList(edits);
    }

    /**
     * The saved avatar being edited: the one the user selected (on air, the session keeps an
     * official editing bean for it), or null when the editor makes a new one.
     */
    private VirtualIdolInfo editedInfo() {
        String selected = VirtualMyImageSelectMnagaer.getInstance().getImageId();
        // Treated as a new avatar when not in edit mode or when no image is selected.
        if (!mIsEditMode || TextUtils.isEmpty(selected)) {
            return null;
        }
        List<VirtualImageServerBean> all = VirtualCloudDataCacheManager.getInstance().getAllImageData();
        // Holds the list's monitor while iterating it; entries without info are skipped.
        synchronized (all) {
            for (VirtualImageServerBean saved : all) {
                if (saved.getInfo() != null && selected.equals(saved.getInfo().sId)) {
                    return saved.getInfo();
                }
            }
        }
        return null;
    }

    private void save() {
        VirtualLog.info(TAG, "save actorId=" + mActorId + " edits=" + mEdits.size());
        // Set before the request so that setThumbnail accepts the answer to it.
        mSaving = true;
        VirtualIdolInfo edited = editedInfo();
        if (edited != null) {
            // An edit of a saved avatar passes its sId; a new avatar passes an empty id.
            VirtualModifyImageManager.updateImage(editList(), mActorId, edited.sId);
        } else {
            VirtualModifyImageManager.saveImage(editList(), mActorId, "");
        }
    }

    /**
     * The cloud game kept the avatar: it is stored on the server, as an update of the avatar
     * edited or as a new one.
     */
    @Override
    public void setThumbnail(final HuyaVirtualActorThumbnail thumbnail) {
        post(new Runnable() {
            @Override
            public void run() {
                // A thumbnail that no save asked for is ignored, and clearing the flag keeps a
                // repeated answer to the same save from storing twice.
                if (!mSaving) {
                    return;
                }
                mSaving = false;
                HuyaMyVirtualActorIdolInfo idol = new HuyaMyVirtualActorIdolInfo();
                // The cloud game's actor id is preferred; when it is empty, the id the editor
                // tracked is used.
                idol.actorId = TextUtils.isEmpty(thumbnail.actorId) ? mActorId : thumbnail.actorId;
                // The edits are read again here, so a choice made between save and the answer is
                // included.
                idol.vecMaterial = editList();
                VirtualIdolInfo edited = editedInfo();
                VirtualIdolInfo info = new VirtualIdolInfo();
                // The server keeps the idol as its JCE bytes; sId is filled in only for an update.
                info.sData = idol.toByteArray();
                if (edited != null) {
                    info.sId = edited.sId;
                    VirtualImageModule.getInstance().UpdateVirtualImageIdol(new VirtualImageInterface.UpdateVirtualIdolInfo(info));
                } else {
                    VirtualImageModule.getInstance().SaveVirtualImageIdol(new VirtualImageInterface.SaveVirtualIdolInfo(info));
                }
                // Storing is only requested here; the editor hides and reports exit without
                // waiting for the server's answer.
                exit();
            }
        });
    }

    private void exit() {
        // hide also drops this editor as listener, so no further materials or thumbnails reach it
        // after exit.
        hide();
        if (mCallBack != null) {
            mCallBack.exit();
        }
    }
}
