/*
 * A full-screen, portrait, bottom-anchored dialog for picking a virtual avatar, a model, a 3D
 * model or a background, using a row of tab buttons kept in step with a ViewPager. The tab indices
 * are static ints that onCreate remaps for the ToB live variant before the view is built.
 * switchPage updates the tab state through switchTitle and then moves the pager, and a swipe
 * reaches switchTitle through ViewPagerListener. Event-bus slots marked @IASlot refresh the
 * emotion, game and edit icons when the model or edit state changes. show, hide and dismiss keep
 * mShown and the controller's showing flag in step, and dismiss reports the model and background
 * in use and caches the current page for the next opening.
 */
package com.duowan.live.virtual.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.add.VirtualClickReportUtil;
import com.duowan.auk.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.livevirtual.VirtualLiveBusCallBackHelper;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.livevirtual.iinterface.IVirtualLiveBusCallBack;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.virtual.VirtualAppInterface;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.constant.VirtualBusTypeLiveUtil;
import com.duowan.live.virtual.dress.event.VirtualDressSaveEvent;
import com.duowan.live.virtual.event.ClickVirtualModel;
import com.duowan.live.virtual.event.OnVirtualFragmentVisibleEvent;
import com.duowan.live.virtual.event.VirtualClickSelectModelEvent;
import com.duowan.live.virtual.event.VirtualEditEvent;
import com.duowan.live.virtual.event.VirtualModelItemRequestEvent;
import com.duowan.live.virtual.event.VirtualModelReportEvent;
import com.duowan.live.virtual.event.VirtualShowEmotionEvent;
import com.duowan.live.virtual.fragment.land.Virtual3DPKLandHelper;
import com.duowan.live.virtual.fragment.present.Virtual3DlListener;
import com.duowan.live.virtual.fragment.toblive.VirtualToBLiveViewAdapter;
import com.duowan.live.virtual.fragment.utils.VirtualEmotionsUtils;
import com.duowan.live.virtual.helper.VirtualCameraHelper;
import com.duowan.live.virtual.helper.VirtualImage2DBkgCache;
import com.duowan.live.virtual.helper.VirtualReportManager;
import com.duowan.live.virtual.listener.VirtualListenerUtil;
import com.duowan.live.virtual.listener.VirtualLiveBaseListenerWeakWrapper;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.statistics.VirtualStatisticsManager;
import com.duowan.live.virtual.util.VirtualUtil;
import com.duowan.live.virtual.view.VirtualNewModelDialogFragment;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.ui.utils.ThemeUtil;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaMyVirtualActorIdolInfo;
import com.dallevex.live.virtual3d.virtualimage.cache.VirtualProperties;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualConfigDataManager;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtualbase.util.VirtualStringUtils;

import java.util.List;

/**
 * Implements View.OnClickListener so the four tab buttons share the single onClick handler below.
 */
public class VirtualModelDialogFragment extends VirtualModelBaseDialogFragment implements View.OnClickListener {
    private static final String TAG = VirtualModelDialogFragment.class.getSimpleName();

    /**
     * Set to true only by show, and only when the fragment is not yet added. hide and dismiss
     * clear it, isShow returns it, and onPause reads it to decide whether to dismiss.
     */
    private boolean mShown;

    /**
     * These page indices are static and writable. onCreate rewrites them for ToB live to MODEL=0,
     * BKG=1 and -1 for IMAGE and THREE, so pager position 1 then selects the background tab.
     * Because they are static, the new values stay in effect for later instances in the same
     * process.
     */
    public static int IMAGE = 0; // 形象
    public static int MODEL = 1;
    public static int THREE = 2;
    public static int BKG = 3; // 背景


    private VirtualToBLiveViewAdapter toBLiveViewAdapter;

    private View Virtual3DBtn;
    private Button mBtn3D;
    private Button mBtnBeauty;
    private Button mBtnFilters;
    private Button mBtnMyImage;
    private View mIvVirtualClose;
    private View mLlVirtualDialogRoot;
    private View mTab3D;
    private View mTabBeauty;
    private View mTabFilters;
    private View mTabMyImage;
    /**
     * Put into portrait mode in onCreate, bound to the edit icon in initView, and reset by the
     * close event slot.
     */
    private VirtualCameraHelper mCameraHelper = new VirtualCameraHelper();


    /**
     * Returns the instance already registered under TAG in this manager, so a dialog that is
     * showing is reused and not duplicated. Otherwise it creates a new instance that is not yet
     * added.
     */
    public static VirtualModelDialogFragment getInstance(FragmentManager manager) {
        VirtualModelDialogFragment fragment = (VirtualModelDialogFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            L.info(TAG, "getInstance");
            fragment = new VirtualModelDialogFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        L.info(TAG, "onCreate");
        // The remap runs before super.onCreate and before onCreateView, so initView's switchPage
        // and the pager already see the ToB indices.
        if (VirtualBusTypeLiveUtil.isToBLive()) {
            IMAGE = -1;
            MODEL = 0;
            THREE = -1;
            BKG = 1;
        }
        L.info(TAG, "getVirtualIdolResource create");
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
        // 初始化一下背景缓存
        VirtualImage2DBkgCache.init(false);
        // Portrait setting, consistent with isLand returning false.
        mCameraHelper.setPortScreen(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.virtual_fragment_virtual_model,
                container, false);
        // The ToB view adapter is created and initialised only once for each fragment instance.
        if (toBLiveViewAdapter==null){
            toBLiveViewAdapter = new VirtualToBLiveViewAdapter(view);
            toBLiveViewAdapter.initView();
        }

        initView(view);

        int gameID = VirtualLiveConfigContext.getInstance().getGameId();
        // Requests the model list for the current game id. Results are delivered to the base
        // class's init-data listener through the wrapper.
        VirtualUtil.loadModelList(new VirtualModelItemRequestEvent(gameID),new VirtualLiveBaseListenerWeakWrapper(getInitDataListener()));

        L.info(TAG, "onCreateView");
        return view;
    }

    /**
     * Starts at -1, so the first switchTitle call with a real page index passes its same-id guard.
     */
    public int mCurrentItemId = -1;

    private View llEditContent;
    private ImageView mIvVirtualGame;
    private ImageView mIvVirtualCamera;

    private void initView(View view) {

        mIvVirtualGame = view.findViewById(R.id.iv_virtual_Game);
        llEditContent = view.findViewById(R.id.llEditContent);
        mIvVirtualEmotion = view.findViewById(R.id.iv_virtual_emotion);
        mIvVirtualCamera = view.findViewById(R.id.iv_virtual_edit);

        //我的形象
        mBtnMyImage = ((Button) view.findViewById(R.id.btn_my_image));
        mTabMyImage = view.findViewById(R.id.tab_my_image);
        mBtnMyImage.setOnClickListener(this);

        // 关闭
        mIvVirtualClose = view.findViewById(R.id.iv_virtual_close);
        // showCloseBtn is read only here, so setShowCloseBtn has to be called before the view is
        // created.
        mIvVirtualClose.setVisibility(showCloseBtn ? View.VISIBLE : View.GONE);
        Virtual3DBtn = view.findViewById(R.id.fl_3d);

        // 背景
        mBtnFilters = ((Button) view.findViewById(R.id.btn_filters));
        mBtnFilters.setOnClickListener(this);
        mTabFilters = view.findViewById(R.id.tab_filters);

        // 模型
        mBtnBeauty = (Button) view.findViewById(R.id.btn_beauty);
        mBtnBeauty.setOnClickListener(this);
        mTabBeauty = view.findViewById(R.id.tab_beauty);


        // 3D模型
        mBtn3D = (Button) view.findViewById(R.id.btn_3d);
        mBtn3D.setOnClickListener(this);
        mTab3D = view.findViewById(R.id.tab_3d);


        mLlVirtualDialogRoot = view.findViewById(R.id.ll_virtual_dialog_root);

        mViewPager = ((ViewPager) view.findViewById(R.id.view_pager));

        // 开启3D时缓存3个页面，否则缓存2个
        mViewPager.setOffscreenPageLimit(iOpenVirtual3D() ? 3 : 2);


        // The listener is attached before the adapter, so page selections that follow, including
        // switchPage's setCurrentItem, reach switchTitle.
        mViewPager.addOnPageChangeListener(new ViewPagerListener());
        mViewPager.setAdapter(new ViewPagerAdapter(getActivity()));

        // Tapping the transparent root outside the panel closes the dialog.
        mLlVirtualDialogRoot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hide();
            }
        });

        //初始化正常历史记录的Page
        int cachePage = VirtualDialogCache.getCachePage();
        // Reopens on the page that dismiss last cached. ToB live always opens on MODEL instead.
        switchPage(VirtualBusTypeLiveUtil.isToBLive() ? MODEL : cachePage);
        mCameraHelper.initView(mIvVirtualCamera);


        view.findViewById(R.id.iv_virtual_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On the IMAGE tab, when no background virtual model is live, closing is handed to
                // the image container. Otherwise the presenter's 3D listener (if any) closes the
                // 3D model and the shared close handler runs.
                if(mCurrentItemId == IMAGE && VirtualModelManager.getInstance().isBkVirtualModelLiving() == false){
                    imageContainer.onCLickCLoseOut();
                } else{
                    Virtual3DlListener modelListener3D = getPresenter().getModelListener3D();
                    if(modelListener3D!= null){
                        modelListener3D.closeVirtual();
                    }
                    VirtualListenerUtil.onCLickVirtualClose(v);
                }

                // Whichever branch ran, the interact provider is told the virtual UI is no longer
                // visible.
                if (VirtualInteractProviderContext.getProvider() != null) {
                    VirtualInteractProviderContext.getProvider().sendVisiableEvent(false);
                }
            }
        });


        llEditContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();

            }
        });
        mIvVirtualEmotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before hide so that onDismiss posts a visible event of true, because the
                // emotion dialog replaces this one.
                shouldShowUiWhenDiss = false;
                hide();
                VirtualEmotionDialogFragment.getInstance(getFragmentManager()).show(getFragmentManager());
                VirtualConfigDataManager.tryGetConfigList();
                //点击妆容
                Report.event(VirtualModelReportEvent.ClickLive3Demotion.key,
                        VirtualModelReportEvent.ClickLive3Demotion.value);
            }
        });
        // Sets the initial edit-icon state before any tab interaction.
        checkShowEditByCanModify();
        mIvVirtualGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this portrait dialog the game button only shows a toast and reports the
                // click. It never starts a game.
                ToastUtil.showToast("请先切换为横屏开播，才可开启游戏");
                Virtual3DPKLandHelper.reportGame(false);
            }
        });
        // INVISIBLE keeps the icon's layout space. checkEmotionShouldShow changes this icon only
        // when the property is on, so it stays hidden otherwise.
        if (!VirtualProperties.VirtualGameOpenBtn.get()) {
            //先不给他弄没了
            mIvVirtualGame.setVisibility(View.INVISIBLE);
        }

    }

    private boolean showCloseBtn = true;

    /**
     * Must be called before onCreateView, since initView is the only place that reads the flag.
     */
    public void setShowCloseBtn(boolean showCloseBtn) {
        this.showCloseBtn = showCloseBtn;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the dialog already exists at this point and attaches the bottom slide animation
        // to its window.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.windowAnimations = R.style.hyzs_anim_bottom_slide_inout;
        L.info(TAG, "onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            // A full-screen transparent window with no status bar, so the layout itself places the
            // panel at the bottom and the root's click listener receives taps outside it.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ThemeUtil.setStatusBarVisibility(getDialog().getWindow(), false);

        }
        L.info(TAG, "onStart");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L.info(TAG, "onViewCreated");
        // Reports that the dialog was shown, passing true when the app is not in live preview
        // mode.
        VirtualClickReportUtil.reportVirtualDialogShow(!VirtualLiveConfigContext.getInstance().isLivePreviewMode());
    }

    public void show(FragmentManager manager) {
        // Checks both flags because DialogFragment.show commits asynchronously: isAdded can still
        // be false right after a show, and mShown blocks a second show in that gap.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
            ArkUtils.send(new OnVirtualFragmentVisibleEvent(true));
            VirtualModelDialogController.getInstance().setShowing(true);
            // Set to true so that an ordinary dismiss later posts a visible event of false.
            shouldShowUiWhenDiss = true;

        }
        L.info(TAG, "show" + " isAdded()=" + isAdded() + "--mShown=" + mShown);
    }

    @Override
    public void hide() {
        // Only dismisses an added, shown dialog. dismiss clears mShown again by itself because it
        // is also called directly.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }


    @Override
    public void dismiss() {
        // Exceptions from super.dismiss, for example after state has been saved, are logged so the
        // flag reset, reports and page caching below still run.
        try {
            super.dismiss();
        } catch (Exception e) {
            L.error(TAG, e);
        }
        // Cleared here as well because onPause and onClickAddNewImage call dismiss without going
        // through hide.
        mShown = false;
        VirtualModelDialogController.getInstance().setShowing(false);
        VirtualReportManager.reportUseHairColor();
        VirtualReportManager.reportUseCustomBkg();

        //关闭时正在虚拟形象开播，上报使用的形象和背景
        if (VirtualModelManager.getInstance().isVirtualModelLiving()) {
            boolean is3D = VirtualModelManager.getInstance().is3DVirtualModelLiving();
            ModelItem item = VirtualConfig.getLastSelectedVirtualModel();
            if (item != null) {
                //使用了2D形象
                if (!is3D) {
                    // 使用2dAvatar直播
                    Report.event(VirtualModelReportEvent.UseLive2AvatarImage.key + item.event,
                            VirtualModelReportEvent.UseLive2AvatarImage.value + item.des);
                } else {
                    //使用了3D形象
                    Report.event(VirtualModelReportEvent.UseLive3DAvatarImage.key + item.event,
                            VirtualModelReportEvent.UseLive3DAvatarImage.value + item.des);
                }
            }
            //假如使用了背景图
            ModelItem bkModeItem = VirtualConfig.getLastSelectedVirtualModelBkg();
            // A selected background is always reported under the 2D avatar background key, whether
            // the live model is 2D or 3D.
            if (bkModeItem != null) {
                // 使用2dAvatar背景
                Report.event(VirtualModelReportEvent.UseLive2AvatarBackground.key + bkModeItem.event,
                        VirtualModelReportEvent.UseLive2AvatarBackground.value + bkModeItem.des);
            }

        }
        // Caches the current page, which initView reads to reopen on the same tab.
        if (mViewPager != null) {
            VirtualDialogCache.setCachePage(mViewPager.getCurrentItem());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        L.info(TAG, "shouldShowUiWhenDiss=" + shouldShowUiWhenDiss);
        // Posts the opposite of shouldShowUiWhenDiss: false after a normal show and dismiss, true
        // when the emotion dialog took over.
        ArkUtils.send(new OnVirtualFragmentVisibleEvent(!shouldShowUiWhenDiss));
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses when paused while showing. The bus listener is removed here and re-added in
        // onResume, so it is registered only while the fragment is resumed.
        if (!isHidden() && mShown) {
            dismiss();
        }
        VirtualLiveBusCallBackHelper.rmListener(iVirtualLiveBusCallBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @IASlot(executorID = 1)
    public void onClick2DModel(VirtualImageHairInterface.OnClick2DModel onClick2DModel) {
        // Only logs the event.
        L.info(TAG, "onClick2DModel");
    }


    /**
     * 上次选中的mcurrentId
     *
     * @param mCurrentItemId
     */
    private void switchTitle(int mCurrentItemId) {
        // The guard stops repeated work when switchPage's setCurrentItem triggers onPageSelected.
        // For example, switchPage(3) runs switchTitle(3) and then onPageSelected(3), which returns
        // here.
        if (this.mCurrentItemId == mCurrentItemId) {
            L.info(TAG, "switchTitle same id return");
            return;
        }
        this.mCurrentItemId = mCurrentItemId;
        // Every tab is cleared first. An id that matches no branch, such as -1, leaves all tabs
        // unselected.
        mBtnFilters.setSelected(false);
        mTabFilters.setVisibility(View.GONE);

        mBtnBeauty.setSelected(false);
        mTabBeauty.setVisibility(View.GONE);

        mBtnMyImage.setSelected(false);
        mTabMyImage.setVisibility(View.GONE);

        mBtn3D.setSelected(false);
        mTab3D.setVisibility(View.GONE);


        // The IMAGE, BKG and THREE branches also call onSelectTab on their container, if it
        // exists, so that page can refresh itself.
        if (mCurrentItemId == IMAGE) {
            mBtnMyImage.setSelected(true);
            mTabMyImage.setVisibility(View.VISIBLE);
            if (imageContainer != null) {
                imageContainer.onSelectTab();
            }

        } else if (mCurrentItemId == BKG) {
            mBtnFilters.setSelected(true);
            mTabFilters.setVisibility(View.VISIBLE);
            if (backgroundContainer != null) {
                backgroundContainer.onSelectTab();
            }

        } else if (mCurrentItemId == MODEL) {
            mBtnBeauty.setSelected(true);
            mTabBeauty.setVisibility(View.VISIBLE);
        } else if (mCurrentItemId == THREE) {
            mBtn3D.setSelected(true);
            mTab3D.setVisibility(View.VISIBLE);
            checkShowEditByCanModify();
            if (virtual3DModelContainer != null) {
                virtual3DModelContainer.onSelectTab();
            }

        }

        // The emotion, game and edit icons are recomputed after every real tab change.
        checkEmotionShouldShow();
        checkShowEditByCanModify();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_beauty) { // 模型列表
            switchPage(MODEL);
            checkShowEditByCanModify();
        } else if (id == R.id.btn_filters) { // 频道背景
            switchPage(BKG);
            checkShowEditByCanModify();
        } else if (id == R.id.btn_3d) { // 3D模型列表
            // The 3D tab is blocked with a toast when star-show PK is on without cloud mixing. The
            // page does not change in that case.
            if (VirtualLiveConfigContext.getInstance().pkCloudMix() == false
                    && VirtualLiveConfigContext.getInstance().openStarShowPk()) {
                ArkToast.show(R.string.virtual_3d_no_pk_with_old_version);
            } else {
                switchPage(THREE);
                checkShowEditByCanModify();
            }
        } else if (id == R.id.btn_my_image) { // 我的和上传 tab
            // After switching, the edit icon is shown only if an image item is selected. The
            // container then selects "my image" and hides its delete icon.
            switchPage(IMAGE);
            if (imageContainer != null) {
                if (imageContainer.checkIsSelectImageItem()) {
                    showEditIcon(true);
                }
                imageContainer.selectMyImage();
                imageContainer.hideDeleteIcon();
            }
        }
    }

    /**
     * 判断是否可以修改，显示编辑图标
     */
    private void checkShowEditByCanModify() {
        // Decision order: with no editing server bean the icon is hidden, and a non-official image
        // shows it. For an official image, it looks up info by the last selected 3D item's name.
        // The icon shows when that info has at least one material and hides when the materials are
        // empty or null. When no info is found, the icon is hidden unless the item is the
        // none-model item, in which case it is left unchanged. A null item also leaves it
        // unchanged.
        ModelItem item = VirtualConfig.getLastSelected3DVirtualModel();
        if (item != null) {
            L.info(TAG, "checkShowEditByCanModify item.name =" + item.name);
        }
        if (VirtualCloudDataCacheManager.getInstance().getEditingServerBean() != null) {
            if (!VirtualCloudDataCacheManager.getInstance().getEditingServerBean().isOfficialImage()) {
                showEditIcon(true);
            } else {
                if (item != null) {
                    HuyaMyVirtualActorIdolInfo info = VirtualConfigDataManager.getImageInfoByName(item.name);

                    if (info != null) {
                        if (info.getVecMaterial() != null) {
                            if (info.getVecMaterial().size() > 0) {
                                showEditIcon(true);
                            } else {
                                showEditIcon(false);
                            }
                        } else {
                            showEditIcon(false);
                        }
                    } else {
                        if (!ModelItem.sNoneModelItem.isSame(item.getModelItemId())) {
                            showEditIcon(false);
                        }
                    }

                }
            }
        } else {
            showEditIcon(false);
        }
    }

    @IASlot(executorID = 1)
    public void onHandleOnClickSelect3DModel(VirtualClickSelectModelEvent editEvent) {
        // Acts only while edit mode is shown: it opens the 3D editor, reports the click and closes
        // this dialog.
        if (isShowEditMode) {
            Virtual3DNewImageUtils.showVirtualModelEditorFragment(true, false,getActivity());
            VirtualStatisticsManager.reportClickEditImage3D();
            hide();
        }
    }

    protected void switchPage(int page) {
        // switchTitle runs before setCurrentItem, so the resulting onPageSelected call hits the
        // same-id guard.
        switchTitle(page);
        mViewPager.setCurrentItem(page);
    }



    @Override
    protected void onClickAddNewImage() {
        L.info(TAG, "onClickAddNewImage");
        // Shows the new-model dialog in the activity's fragment manager, then dismisses this one.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        VirtualNewModelDialogFragment
                .getInstance(fm)
                .show(fm, TAG);
        dismiss();
    }

    @Override
    protected boolean isLand() {
        return false;
    }

    private void changeBg3D(boolean is3D) {
        // The "add new 2D background" option is offered only when the model is not 3D, and never
        // in ToB live. For example, is3D false outside ToB calls showAddNew2DBkg(true), followed
        // by updateData.
        boolean isLand = !is3D;
        if (VirtualBusTypeLiveUtil.isToBLive()){
            isLand = false;
        }
        L.info(TAG, "changeBg3D is3D = " + is3D);
        if (backgroundContainer != null) {
            backgroundContainer.showAddNew2DBkg(isLand);
            backgroundContainer.updateData();
        }
    }



    /**
     * Serves a fixed list of prebuilt page views from getViewList. The page count is the size of
     * that list.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private List<View> mViewList;
        public ViewPagerAdapter(Context context) {
            mViewList = getViewList(context);
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in the list, so instantiateItem can
            // add the same view again.
            if (container == null) return;
            if (mViewList.get(position) != null) {
                container.removeView(mViewList.get(position));
            }

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                // A View can have only one parent, so a page still attached elsewhere is detached
                // before being inserted at index 0. Failures are printed and the view is still
                // returned.
                if (mViewList.get(position).getParent() == null) {
                    container.addView(mViewList.get(position),0);
                } else {
                    ((ViewGroup) mViewList.get(position).getParent()).removeView(mViewList.get(position));
                    container.addView(mViewList.get(position),0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mViewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key object.
            return view == object;
        }
    }


    public boolean iOpenVirtual3D() {
        // Fixed to true here. It only selects the pager's offscreen limit.
        return true;
    }
    @IASlot(executorID = 1)
    public void getAllImageData(final ClickVirtualModel event ) {
        // Background options update immediately. The icon checks are posted to the pager's message
        // queue, so they run on a later main-thread turn rather than inside the event dispatch.
        changeBg3D(event.is3D);
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                checkEmotionShouldShow(event.is3D);
                if (!event.is3D) {
                    showEditIcon(false);
                } else {
                    checkShowEditByCanModify();
                }

            }
        });

    }

    /**
     * 关闭情况下需要做的事情
     *
     * @param onClickClose
     */
    @IASlot(executorID = 1)
    public void onClickCloseBtn(final VirtualAppInterface.ClickVirtualEvent onClickClose) {
        // On the close event, the emotion and game icons are recomputed and the camera icon's view
        // state is restored.
        checkEmotionShouldShow();
        if (mCameraHelper != null) {
            mCameraHelper.restoreViewStatus();
        }
    }


    /**
     * 根据编辑事件显示或隐藏编辑图标
     *
     * @param editEvent
     */
    @IASlot(executorID = 1)
    public void onClickCloseBtn(final VirtualEditEvent editEvent) {
        // Overloads the close-event slot by parameter type, and sets the edit icon directly from
        // the event's show flag.
        showEditIcon(editEvent.show);
    }


    @IASlot(executorID = 1)
    public void onShow2DEmotion(VirtualShowEmotionEvent onClickClose) {
        // Re-evaluates only the emotion button.
        checkEmotionBtn();
    }

    @IASlot(executorID = 1)
    public void onSaveVirtual2DModel(VirtualDressSaveEvent virtualDressSaveEvent) {
        // Returns to the IMAGE tab after a dress is saved.
        switchPage(IMAGE);
    }

    private void checkEmotionBtn() {
        // Despite its name, is3D holds whether a 2D model is live. The emotion button shows only
        // when the selected model has emotions and a 2D model is live, so hasEmotion true with no
        // 2D live gives GONE.
        boolean is3D = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        ModelItem item = VirtualConfig.getLastSelectedVirtualModel();
        boolean hasEmotion = VirtualEmotionsUtils.hasEmotion(item);
        if (item != null) {
            L.info(TAG, "emotions2D =" + VirtualStringUtils.toJson(item.emotions2D));
        }
        L.info(TAG, "hasEmotion =" + hasEmotion + "-is2DLiving=" + is3D);
        mIvVirtualEmotion.setVisibility(hasEmotion && is3D ? View.VISIBLE : View.GONE);
    }

    private void checkEmotionShouldShow(boolean is3D) {
        boolean isVMLiving = VirtualModelManager.getInstance().isVirtualModelLiving();
        // 2d背景下 才显示妆容+3D实时捕捉才显示游戏
        boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        // Shows the emotion button whenever any virtual model is live, then narrows the 2D case
        // through checkEmotionBtn. The game icon follows the passed is3D flag, but only when the
        // game property is on.
        mIvVirtualEmotion.setVisibility(isVMLiving ? View.VISIBLE : View.GONE);
        if (is2DLiving) {
            checkEmotionBtn();
        }

        if (VirtualProperties.VirtualGameOpenBtn.get()) {
            mIvVirtualGame.setVisibility(is3D ? View.VISIBLE : View.GONE);
        }
    }
    private void checkEmotionShouldShow() {
        boolean isVMLiving = VirtualModelManager.getInstance().isVirtualModelLiving();
        // 2d背景下 才显示妆容+3D实时捕捉才显示游戏
        boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        // Same logic as the overload above, except that the game icon follows the manager's
        // 3D-live state instead of a parameter.
        mIvVirtualEmotion.setVisibility(isVMLiving ? View.VISIBLE : View.GONE);
        if (is2DLiving) {
            checkEmotionBtn();
        }

        if (VirtualProperties.VirtualGameOpenBtn.get()) {
            mIvVirtualGame.setVisibility(VirtualModelManager.getInstance().is3DVirtualModelLiving() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setModelRandomData(List<ModelItem> list) {
        // Passes random model data straight to the model page container.
        virtualModelContainer.setModelRandomData(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        L.info(TAG, "onResume before Set");
        // Paired with the removal in onPause.
        VirtualLiveBusCallBackHelper.addListener(iVirtualLiveBusCallBack);
        L.info(TAG, "onResume");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        L.info(TAG, "onAttach");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change, such as rotation, closes this portrait dialog instead of
        // relaying it out.
        hide();
    }

    private IVirtualLiveBusCallBack iVirtualLiveBusCallBack = new IVirtualLiveBusCallBack() {
        @Override
        public void StarShowEvent(boolean isPk) {
           // During PK the edit icon is hidden. Otherwise it is shown only when an image item is
           // selected, and in every other case it is left as it is.
           if(isPk){
               showEditIcon(false);
           }else if (imageContainer != null && imageContainer.checkIsSelectImageItem()) {
               showEditIcon(imageContainer.checkIsSelectImageItem());
           }
        }


    };

    private class ViewPagerListener implements ViewPager.OnPageChangeListener {
        ViewPagerListener() {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the tab buttons in sync when the user swipes between pages.
            switchTitle(position);
        }
    }

}
