/*
 * Builds the dress panel in code and drives it. On attach it finds the dress-capable model item
 * for actorId, loads that actor's default textures if needed, seeds the shared selection from the
 * dress being edited and fills one tab per part. Picking a tab rebuilds the material grid and
 * colour row from the cached server resources; picking a material updates
 * VirtualDressModelInfoCenter and pushes the resulting textures to the live model, while colour
 * picks only go into mColors. Save turns the selection and colours into a VirtualDressModelData,
 * stores it and tells listeners. The setters must run before attach, which reads actorId and
 * paramDressModel.
 */
package com.duowan.live.virtual.dress.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.dress.cache.VirtualDressEditCacheUtils;
import com.duowan.live.virtual.dress.cache.VirtualDressModelData;
import com.duowan.live.virtual.dress.event.VirtualDressSaveEvent;
import com.duowan.live.virtual.dress.modeldress.VirtualDressTextureManager;
import com.duowan.live.virtual.dress.modeldress.data.VirtualDressModelInfoCenter;
import com.duowan.live.virtual.dress.server.VirtualDressServer;
import com.duowan.live.virtual.dress.ui.adapter.Virtual2DDressCategoryTabAdapter;
import com.duowan.live.virtual.dress.ui.adapter.Virtual2DDressHairColorListAdapter;
import com.duowan.live.virtual.dress.ui.adapter.VirtualDressCategoryDetailAdapter;
import com.duowan.live.virtual.dress.ui.listener.VirtualDressCallBackListener;
import com.duowan.live.virtual.dress.ui.viewmodel.VirtualDressCategoryDetailViewModel;
import com.duowan.live.virtual.dress.ui.viewmodel.VirtualDressCategoryTabViewModel;
import com.duowan.live.virtual.dress.ui.viewmodel.VirtualDressColorViewModel;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.statistics.dress.VirtualDressStaticsUtils;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.dallevex.live.HUYA.dress.data.GetVirtualIdolSwitchableResourceRspLocalBean;
import com.dallevex.live.HUYA.dress.data.VirtualIdolMaterialColorGroupInfoLocalBean;
import com.dallevex.live.HUYA.dress.data.VirtualIdolSwitchableMaterialInfoLocalBean;
import com.dallevex.live.HUYA.dress.data.VirtualIdolSwitchableMaterialPartTypeConfigLocalBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The 2D dress panel: the model's part categories, the materials of the chosen category (with a
 * "none" entry), the part's colours, and saving the dress. Each material is put on the model on
 * air at once; a part's colour is kept with the saved dress, as the model takes textures only.
 */
public class Virtual2DDressContainer extends FrameLayout {
    private static final String TAG = "Virtual2DDressContainer";

    private int actorId;
    private boolean isLand;
    private VirtualDressModelData paramDressModel;
    private VirtualDressInputBean inputBean;
    private VirtualDressCallBackListener callBackListener;
    private Virtual2DDressContainerCallBack callBack;

    /**
     * Set on attach from the base model; tabs are only built after it is set, so tab clicks always
     * have an actor type.
     */
    private String mActorType;
    /**
     * Part type of the selected tab; filters the material grid, keys mColors and names the part
     * that the "none" entry takes off.
     */
    private int mPartType = -1;
    /**
     * Maps a part type to the index of its chosen colour group, not to a colour value, e.g.
     * picking the third swatch while part 3 is shown stores 3 → 2.
     */
    private final HashMap<Integer, Integer> mColors = new HashMap<>();
    private final Virtual2DDressCategoryTabAdapter mTabAdapter = new Virtual2DDressCategoryTabAdapter();
    private final VirtualDressCategoryDetailAdapter mDetailAdapter = new VirtualDressCategoryDetailAdapter();
    private final Virtual2DDressHairColorListAdapter mColorAdapter = new Virtual2DDressHairColorListAdapter();
    private RecyclerView mColorList;

    public Virtual2DDressContainer(Context context) {
        super(context);
        // Black at alpha 0xCC behind the panel.
        setBackgroundColor(0xCC000000);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity stacks the bar, tabs, colour row and grid against the bottom edge.
        root.setGravity(Gravity.BOTTOM);
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView back = button(context, "返回");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBack();
            }
        });
        TextView save = button(context, "保存");
        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        View gap = new View(context);
        bar.addView(back);
        // A zero-width view with weight 1 takes the spare width, pushing the save button to the
        // right edge.
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(save);
        root.addView(bar);

        RecyclerView tabs = new RecyclerView(context);
        tabs.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tabs.setAdapter(mTabAdapter);
        root.addView(tabs);
        mColorList = new RecyclerView(context);
        mColorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mColorList.setAdapter(mColorAdapter);
        root.addView(mColorList);
        RecyclerView details = new RecyclerView(context);
        details.setLayoutManager(new GridLayoutManager(context, 5));
        details.setAdapter(mDetailAdapter);
        // Fixed grid height of 200 dp in pixels, e.g. 600 px at density 3.
        root.addView(details, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (getResources().getDisplayMetrics().density * 200)));

        mTabAdapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClick<VirtualDressCategoryTabViewModel>() {
            @Override
            public void onItemClick(VirtualDressCategoryTabViewModel tab, int type) {
                selectCategory(tab);
            }
        });
        mDetailAdapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClick<VirtualDressCategoryDetailViewModel>() {
            @Override
            public void onItemClick(VirtualDressCategoryDetailViewModel item, int type) {
                selectMaterial(item);
            }
        });
        mColorAdapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClick<VirtualDressColorViewModel>() {
            @Override
            public void onItemClick(VirtualDressColorViewModel color, int type) {
                // indexOf runs on the list currently shown; colour view models use identity
                // equality, so the clicked instance is found at its own position.
                mColors.put(mPartType, mColorAdapter.getDataList().indexOf(color));
                mColorAdapter.setSelectItem(color);
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        // 12 dp of padding on every side, converted to pixels.
        int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setActorId(int actorId) {
        this.actorId = actorId;
    }

    public void setLand(boolean land) {
        isLand = land;
    }

    public void setParamDressModel(VirtualDressModelData bean) {
        this.paramDressModel = bean;
    }

    public void setInputBean(VirtualDressInputBean inputBean) {
        this.inputBean = inputBean;
    }

    public void setCallBackListener(VirtualDressCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void setCallBack(Virtual2DDressContainerCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without a matching dress-capable model the panel stays empty: no tabs and no selection
        // change.
        ModelItem base = findBaseModel();
        if (base == null) {
            L.info(TAG, "no dress model for actor " + actorId);
            return;
        }
        mActorType = base.sActorType;
        // The texture manager holds one actor's configuration at a time, and every part, slot and
        // texture lookup below and in the info center depends on it.
        if (!mActorType.equals(VirtualDressTextureManager.getInstance().getActorType())) {
            VirtualDressTextureManager.getInstance().loadModelDefTexture(mActorType);
        }
        if (paramDressModel != null) {
            // Only an edited dress replaces the shared selection; with no paramDressModel the info
            // center keeps what it already held.
            VirtualDressModelInfoCenter.getInstance().setMaterialInfoLocalBeansSelect(paramDressModel.materials);
            mColors.putAll(paramDressModel.colors);
            // Applied at once so the live model shows the edited dress before any click.
            applyTextures();
        }
        List<VirtualDressCategoryTabViewModel> tabs = new ArrayList<>();
        for (VirtualIdolSwitchableMaterialPartTypeConfigLocalBean part : VirtualDressTextureManager.getInstance().getParts()) {
            tabs.add(new VirtualDressCategoryTabViewModel(part));
        }
        mTabAdapter.setDatas(tabs);
        // The first tab is chosen so the grid and colour row are filled on open.
        if (!tabs.isEmpty()) {
            selectCategory(tabs.get(0));
        }
    }

    /**
     * Returns the first dress-capable item whose actor id matches; null when the list is not
     * loaded or nothing matches, which attach and save both treat as nothing to edit.
     */
    private ModelItem findBaseModel() {
        List<ModelItem> items = VirtualModelManager.getInstance().getModelItems();
        for (int i = 0; items != null && i < items.size(); i++) {
            ModelItem item = items.get(i);
            if (item.is2DSupportDress && item.iActorId == actorId) {
                return item;
            }
        }
        return null;
    }

    private void selectCategory(VirtualDressCategoryTabViewModel tab) {
        if (tab == null || tab.getBean() == null) {
            return;
        }
        mTabAdapter.setSelectItem(tab);
        mPartType = tab.getBean().iPartType;
        VirtualDressStaticsUtils.reportClickMaterial(tab.getBean().iBodyType);
        List<VirtualDressCategoryDetailViewModel> details = new ArrayList<>();
        // The "none" entry is always first and is selected only when no material of this part is
        // worn.
        VirtualDressCategoryDetailViewModel none = new VirtualDressCategoryDetailViewModel(null);
        details.add(none);
        boolean anySelected = false;
        GetVirtualIdolSwitchableResourceRspLocalBean resources = VirtualDressServer.getsActorMap().get(mActorType);
        if (resources != null && resources.vMaterial != null) {
            for (VirtualIdolSwitchableMaterialInfoLocalBean material : resources.vMaterial) {
                // Resources list every material of the actor; the texture manager's part mapping
                // keeps only this tab's part.
                if (VirtualDressTextureManager.getInstance().getMaterialPartType(material.iMaterialId) != mPartType) {
                    continue;
                }
                VirtualDressCategoryDetailViewModel detail = new VirtualDressCategoryDetailViewModel(material);
                // Every entry is marked downloaded here; whether its texture file exists is
                // checked only when textures are applied.
                detail.setDownloadFinish(true);
                detail.setSelected(VirtualDressModelInfoCenter.getInstance().isSelected(material.iMaterialId));
                anySelected |= detail.isSelected();
                details.add(detail);
            }
        }
        none.setSelected(!anySelected);
        mDetailAdapter.setDatas(details);
        mDetailAdapter.notifyDataSetChanged();

        List<VirtualDressColorViewModel> colors = new ArrayList<>();
        // Colour groups come from the part's config, so parts without one show no colour row.
        if (tab.getBean().colorInfoLocalBean != null && tab.getBean().colorInfoLocalBean.vGroup != null) {
            for (VirtualIdolMaterialColorGroupInfoLocalBean group : tab.getBean().colorInfoLocalBean.vGroup) {
                colors.add(new VirtualDressColorViewModel(group));
            }
        }
        mColorAdapter.setDatas(colors);
        Integer color = mColors.get(mPartType);
        // A stored index is restored only if it fits this part's list, e.g. a stored 4 with three
        // groups selects nothing.
        if (color != null && color >= 0 && color < colors.size()) {
            mColorAdapter.setSelectItem(colors.get(color));
        }
        mColorAdapter.notifyDataSetChanged();
        mColorList.setVisibility(colors.isEmpty() ? GONE : VISIBLE);
    }

    private void selectMaterial(VirtualDressCategoryDetailViewModel item) {
        if (item == null) {
            return;
        }
        // The "none" entry removes every worn material of the current part.
        if (item.isUnSelectItem()) {
            VirtualDressModelInfoCenter.getInstance().unSelectPart(mPartType);
        } else {
            VirtualDressModelInfoCenter.getInstance().select(item.getBean());
        }
        mDetailAdapter.onSelectItem(item);
        applyTextures();
    }

    private void applyTextures() {
        // true asks for a toast when a worn material's texture is not yet on disk.
        String[] textures = VirtualDressModelInfoCenter.getInstance().useCurMaterialInfo(true);
        // Textures go to the model only while a 2D model is live; otherwise the selection still
        // changes and a later save stores it.
        if (textures != null && VirtualModelManager.getInstance().is2DVirtualModelLiving()) {
            VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelTex(textures);
        }
    }

    /**
     * Saves the worn materials as the broadcaster's dress (the edited one keeps its id) and puts it
     * on the model on air.
     */
    private void save() {
        ModelItem base = findBaseModel();
        if (base == null) {
            ToastUtil.showToast("形象列表还没有获取到");
            return;
        }
        VirtualDressModelData data = new VirtualDressModelData();
        // An edited dress keeps its id; a new one gets a random UUID.
        data.modelId = paramDressModel != null && paramDressModel.modelId != null
                ? paramDressModel.modelId : UUID.randomUUID().toString();
        // A new dress is named after the number of saved dresses, e.g. with two saved it gets the
        // prefix followed by 3.
        data.name = paramDressModel != null && paramDressModel.name != null
                ? paramDressModel.name : "形象" + (VirtualDressEditCacheUtils.getCustomModelDataList().size() + 1);
        data.sActorType = base.sActorType;
        data.iActorId = base.iActorId;
        data.saveTime = System.currentTimeMillis();
        // A new list from the info center, so later selection changes do not alter the saved data.
        data.materials = VirtualDressModelInfoCenter.getInstance().getMaterialInfoLocalBeansSelect();
        // Copied for the same reason: further colour picks must not change the stored dress.
        data.colors = new HashMap<>(mColors);
        VirtualDressEditCacheUtils.saveCustomModelData(data);

        ModelItem living = VirtualConfig.getLastSelectedVirtualModel();
        // The last selected model takes this dress only when it supports dress and has the same
        // actor type, so another actor's model never receives these materials.
        if (living != null && living.is2DSupportDress && base.sActorType.equals(living.sActorType)) {
            living.isCustomDressModel = true;
            living.customDressModelId = data.modelId;
            living.setMaterialInfoLocalBeans(data.materials);
            VirtualConfig.setLastSelectedVirtualModel(living);
        }
        L.info(TAG, "save dress " + data.modelId + " from " + (inputBean == null ? null : inputBean.getComeSource()));
        if (callBackListener != null) {
            callBackListener.onSave(data);
        }
        // The save event is sent after the direct listener has been told.
        ArkUtils.send(new VirtualDressSaveEvent(data));
        ToastUtil.showToast("保存成功");
        if (callBack != null) {
            callBack.hide();
        }
    }

    /**
     * Closes the panel without saving.
     */
    public void clickBack() {
        if (callBack != null) {
            callBack.hide();
        }
    }
}
