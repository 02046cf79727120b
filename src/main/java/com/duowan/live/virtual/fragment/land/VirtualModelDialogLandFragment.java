/*
 * Shows the landscape virtual-avatar picker as a full-screen dialog that slides in from the right.
 * Its pages hold the user's own images, 2D models, 3D models and backgrounds, and in ToB live the
 * tab bar has only two titles. show and hide guard a shared mShown flag. onCreateView builds the
 * views, ties the ViewPager to a sliding tab bar and the tab buttons, then requests the model
 * list. Page changes pass through switchPage into switchTitle, which toggles the buttons and
 * re-evaluates the edit icon; bus events marked IASlot drive the camera, emotion and game helpers,
 * and dismiss reports usage and caches the page for the next open.
 */
package com.duowan.live.virtual.fragment.land;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.add.VirtualClickReportUtil;
import com.duowan.auk.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.auk.util.L;
import com.duowan.live.common.widget.SlidingTabLayout;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.livevirtual.VirtualLiveBusCallBackHelper;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.livevirtual.iinterface.IVirtualLiveBusCallBack;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.virtual.VirtualAppInterface;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.constant.VirtualBusTypeLiveUtil;
import com.duowan.live.virtual.event.ClickVirtualModel;
import com.duowan.live.virtual.event.OnVirtualFragmentVisibleEvent;
import com.duowan.live.virtual.event.VirtualClickSelectModelEvent;
import com.duowan.live.virtual.event.VirtualDialogEvent;
import com.duowan.live.virtual.event.VirtualEditEvent;
import com.duowan.live.virtual.event.VirtualLiveTypeChangeEvent;
import com.duowan.live.virtual.event.VirtualModelEvent;
import com.duowan.live.virtual.event.VirtualModelItemRequestEvent;
import com.duowan.live.virtual.event.VirtualModelReportEvent;
import com.duowan.live.virtual.event.VirtualModelSelectedNotice;
import com.duowan.live.virtual.event.VirtualShowEmotionEvent;
import com.duowan.live.virtual.fragment.Virtual3DNewImageUtils;
import com.duowan.live.virtual.fragment.VirtualDialogCache;
import com.duowan.live.virtual.fragment.VirtualImageHairInterface;
import com.duowan.live.virtual.fragment.VirtualModelBaseDialogFragment;
import com.duowan.live.virtual.fragment.VirtualModelDialogController;
import com.duowan.live.virtual.fragment.present.Virtual3DlListener;
import com.duowan.live.virtual.fragment.toblive.VirtualToBLiveViewAdapter;
import com.duowan.live.virtual.helper.VirtualCameraHelper;
import com.duowan.live.virtual.helper.VirtualReportManager;
import com.duowan.live.virtual.listener.VirtualListenerUtil;
import com.duowan.live.virtual.listener.VirtualLiveBaseListenerWeakWrapper;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.statistics.VirtualStatisticsManager;
import com.duowan.live.virtual.statistics.dress.VirtualDressStaticsUtils;
import com.duowan.live.virtual.util.VirtualUtil;
import com.duowan.live.virtual.view.VirtualNewModelPresenter;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.ui.utils.ThemeUtil;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaMyVirtualActorIdolInfo;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;
import com.dallevex.live.virtual3d.virtualimage.cache.VirtualProperties;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualConfigDataManager;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;

import java.util.ArrayList;
import java.util.List;

public class VirtualModelDialogLandFragment extends VirtualModelBaseDialogFragment implements View.OnClickListener {

    private static final String TAG = "VirtualModelDialogLandF";
    /**
     * Page indices shared by every instance; because they are static, the ToB reassignment in
     * onCreate persists for the process and affects later instances too.
     */
    public static int MODEL = 1;//2D形象
    public static int THREE = 2;//3D形象
    public static int IMAGE = 0;//我的形象
    public static int BKG = 3;//背景

    /**
     * True from show until hide or dismiss; show and hide check it so that repeated calls do
     * nothing.
     */
    protected boolean mShown;
    /**
     * Read once in onCreate from the activity orientation; onStart applies the right-side window
     * layout only when it is true.
     */
    protected boolean mIsLand;

    private ImageView ivClose;

    private Button mBtnMyImage;
    private Button mBtn2D;
    private Button mBtn3D;
    private Button mBtnBg;
    private LinearLayout mLlTab;
    private View mEmotionParentLayout;
    private View llVirtualNewModelRootLand;
    private View mLlVirtualDialogRoot;
    VirtualEmotionLandHelper mEmotionLandHelper = new VirtualEmotionLandHelper();
    VirtualCameraHelper mCameraHelper = new VirtualCameraHelper();
    Virtual3DPKLandHelper mGameHelper = new Virtual3DPKLandHelper();
    private ImageView mIvVirtualGame;
    private View mIvVirtualClose;

    private boolean showCloseBtn = true;
    /**
     * Starts at -1 so the first switchTitle with a real page index never hits the same-id early
     * return.
     */
    public int mCurrentItemId = -1;
    private SlidingTabLayout mTabLayout;


    private VirtualNewModelPresenter virtualNewModelPresenter;
    private VirtualToBLiveViewAdapter toBLiveViewAdapter;

    /**
     * Registered in onResume and removed in onPause, so star-show notifications only reach the
     * dialog while it is resumed.
     */
    private IVirtualLiveBusCallBack iVirtualLiveBusCallBack = new IVirtualLiveBusCallBack() {
        @Override
        public void StarShowEvent(boolean isShow) {
            // 大演唱会时隐藏编辑按钮，否则按当前选中的形象决定
            if (isShow){
                showEditIcon(false);
            } else if (imageContainer != null && imageContainer.checkIsSelectImageItem()) {
                showEditIcon(imageContainer.checkIsSelectImageItem());
            }
        }
    };

    public VirtualModelDialogLandFragment() {
    }

    /**
     * Reuses the fragment the manager already holds under TAG, so a dialog that is already added
     * is not shown twice; otherwise it builds a fresh one.
     */
    public static VirtualModelDialogLandFragment getInstance(FragmentManager fragmentManager) {
        VirtualModelDialogLandFragment fragment = (VirtualModelDialogLandFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new VirtualModelDialogLandFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before the views are built, because initViews, switchTitle and switchPage
        // compare page positions against these values. In ToB live only MODEL (0) and BKG (1) can
        // match a page, since -1 never equals a ViewPager position.
        if (VirtualBusTypeLiveUtil.isToBLive()) {
            MODEL = 0;//2D形象
            BKG = 1;//背景
            IMAGE = -1;//我的
            THREE = -1;//3D 形象
        }
        super.onCreate(savedInstanceState);
        int orientation = getActivity().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mIsLand = true;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mIsLand = false;
        }
        // Chooses the dialog theme; setStyle has to be called before the dialog is created, which
        // is why it sits in onCreate.
        setStyle(STYLE_NORMAL,R.style.VIRTUAL_Pub_Widget_Land_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Portrait gets no layout, gravity, animation or background change here and keeps the
            // theme defaults.
            if (mIsLand) {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.RIGHT);
                getDialog().getWindow().getAttributes().windowAnimations = R.style.virtual_anim_right_slide_inout;
                // A transparent window background lets the empty area of the layout show the
                // content underneath; tapping that area closes the dialog through flEmpty.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0));
                ThemeUtil.setStatusBarVisibility(getDialog().getWindow(),false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VirtualLiveBusCallBackHelper.addListener(iVirtualLiveBusCallBack);
    }

    /**
     * Returns quietly when the dialog or its window is gone, for example after a dismiss.
     */
    private void setStatusBarVisible() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        ThemeUtil.setStatusBarVisibility(getDialog().getWindow(),false);
    }

    @IASlot(executorID = 1)
    public void onDismissLoadingNotice(VirtualModelEvent.DismissLoadingNotice event) {
        L.info(TAG, "aheadlcx onDismissLoadingNotice: ");
        // Posting onto the view's queue defers hiding the status bar until pending UI work has
        // run; without a view it hides the bar at once.
        if (mEmotionParentLayout != null){
            mEmotionParentLayout.post(new Runnable() {
                @Override
                public void run() {
                    setStatusBarVisible();
                }
            });
        }else {
            setStatusBarVisible();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(getLayoutResourceId(), container, false);

        initViews(root);

        // The presenter is built on each view creation and gets the new root.
        virtualNewModelPresenter = new VirtualNewModelPresenter(this);
        virtualNewModelPresenter.onCreateView(root);

        // Built only once per fragment instance, so later onCreateView calls keep the adapter from
        // the first root.
        if (toBLiveViewAdapter == null) {
            toBLiveViewAdapter = new VirtualToBLiveViewAdapter(root);
            toBLiveViewAdapter.initView();
        }
        int channelId = VirtualLiveConfigContext.getInstance().getGameId();
        // The listener is passed through a weak wrapper, so a late reply does not keep the
        // fragment alive once it is gone.
        VirtualUtil.loadModelList(new VirtualModelItemRequestEvent(channelId), new VirtualLiveBaseListenerWeakWrapper(getInitDataListener()));
        return root;
    }

    private int getLayoutResourceId() {
        return R.layout.virtual_fragment_virtual_model_land;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // Runs a showLandLayoutDef request that arrived before the view existed; see initRunnable.
        if (runnable != null) view.post(runnable);
        // The flag reports whether the dialog opened outside live preview mode.
        VirtualClickReportUtil.reportVirtualDialogShow(!VirtualLiveConfigContext.getInstance().isLivePreviewMode());
    }

    private void initViews(View root) {
        mEmotionParentLayout = root.findViewById(R.id.llEditContent);
        mIvVirtualEmotion = root.findViewById(R.id.iv_virtual_emotion);
        mIvVirtualGame = root.findViewById(R.id.iv_virtual_Game);

        // The game entry button appears only when the stored VirtualGameOpenBtn switch is on.
        if (VirtualProperties.VirtualGameOpenBtn.get()){
            mIvVirtualGame.setVisibility(View.VISIBLE);
        }else{
            mIvVirtualGame.setVisibility(View.GONE);
        }

        mBtnMyImage = root.findViewById(R.id.btn_my_image);
        mBtn2D = root.findViewById(R.id.btn_2d_virtual_land);
        mBtn3D = root.findViewById(R.id.btn_3d_virtual_land);
        mBtnBg = root.findViewById(R.id.btn_bg_virtual_land);
        llVirtualNewModelRootLand = root.findViewById(R.id.llVirtualNewModelRootLand);

        mIvVirtualClose = root.findViewById(R.id.iv_virtual_close);
        // setShowCloseBtn has to be called before the view is created, because the flag is read
        // only here.
        mIvVirtualClose.setVisibility(showCloseBtn ? View.VISIBLE : View.GONE);

        mBtnMyImage.setOnClickListener(this);
        mBtn2D.setOnClickListener(this);
        mBtn3D.setOnClickListener(this);
        mBtnBg.setOnClickListener(this);

        mLlVirtualDialogRoot = root.findViewById(R.id.ll_virtual_dialog_root);

        mViewPager = root.findViewById(R.id.view_pager);
        // With four pages and a limit of 3, every page other than the current one stays alive, so
        // switching tabs does not rebuild page views; iOpenVirtual3D always returns true.
        mViewPager.setOffscreenPageLimit(iOpenVirtual3D()?3:2);
        mViewPager.addOnPageChangeListener(new ViewPagerListener());
        // The adapter must be set before mTabLayout.setViewPager further down, which binds the tab
        // titles to the pager.
        mViewPager.setAdapter(new ViewPagerAdapter(getActivity()));

        // The dialog body consumes its own taps, so only taps on flEmpty or the emotion area close
        // the dialog.
        mLlVirtualDialogRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止穿透
            }
        });
        root.findViewById(R.id.flEmpty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        mEmotionParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        mIvVirtualEmotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEmotionLandHelper != null) {
                    mEmotionLandHelper.showEmotionLayout();
                }
            }
        });
        // Same view id as mIvVirtualClose, so the close button gets both the visibility toggle
        // above and this click handler.
        ivClose = root.findViewById(R.id.iv_virtual_close);
        mLlTab = root.findViewById(R.id.ll_tab);
        mTabLayout = root.findViewById(R.id.tab_layout);
        if (VirtualBusTypeLiveUtil.isToBLive()) {
            String[] mTitles = {"形象", "背景"};
            mTabLayout.setViewPager(mViewPager, mTitles);
        }else {
            String[] mTitles = {"我的", "2D形象", "3D形象", "背景"};
            mTabLayout.setViewPager(mViewPager, mTitles);
        }

        mTabLayout.setOnTabSelectListener(new SlidingTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchTitle(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the "my image" tab, while no background virtual model is live, the image
                // container handles closing. Otherwise the 3D listener, if any, closes the avatar
                // and the generic close runs. In either case the interact provider is told the
                // panel is no longer visible.
                if (mTabLayout.getCurrentTab() == IMAGE && !VirtualModelManager.getInstance().isBkVirtualModelLiving()) {
                    imageContainer.onCLickCLoseOut();
                } else {
                    Virtual3DlListener listener3D = getPresenter().getModelListener3D();
                    if (listener3D != null) {
                        listener3D.closeVirtual();
                    }
                    VirtualListenerUtil.onCLickVirtualClose(ivClose);
                }
                if (VirtualInteractProviderContext.getProvider() != null) {
                    VirtualInteractProviderContext.getProvider().sendVisiableEvent(false);
                }
            }
        });
        checkShowEditByCanModify();

        mEmotionLandHelper.initView(root);
        mGameHelper.initView(root);

        mCameraHelper.setPortScreen(false);
        mCameraHelper.initView(root.findViewById(R.id.iv_virtual_camera));
        checkShowEmotionAndCamera();
        // Reopens on the page saved by dismiss; ToB live always starts on MODEL, which is 0 there.
        int page = VirtualDialogCache.getCachePageLand();
        if (VirtualBusTypeLiveUtil.isToBLive()) {
            page = MODEL;//2D形象
        }
        switchPage(page);
    }


    private boolean hasUserImage() {
        ArrayList<VirtualImageServerBean> data = VirtualCloudDataCacheManager.getInstance().getAllImageData();
        return (data != null && data.size() > 0);
    }

    /**
     * Sets mShown before calling super.show, so a second call arriving before the fragment is
     * added still returns early.
     */
    public void show(FragmentManager mFragmentManager) {
        //解决多次进入问题
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(mFragmentManager, TAG);
        ArkUtils.send(new OnVirtualFragmentVisibleEvent(true,true));
        VirtualModelDialogController.getInstance().setShowing(true);

        // Makes onDismiss send a visibility event with false unless the flag is cleared before the
        // dialog closes.
        shouldShowUiWhenDiss = true;
    }

    @Override
    public void hide() {
        // Checks both flags so that hide on a dialog that is not added, or already hidden, does
        // nothing.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    public void setShowCloseBtn(boolean showCloseBtn) {
        this.showCloseBtn = showCloseBtn;
    }

    @Override
    public void onPause() {
        super.onPause();
        // isHidden is the fragment's own hidden flag, not the dialog's. The dialog therefore
        // closes on every pause while still shown, unless the fragment was hidden by a transaction.
        if (!isHidden() && mShown) {
            dismiss();
        }
        VirtualLiveBusCallBackHelper.rmListener(iVirtualLiveBusCallBack);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        L.info(TAG, "shouldShowUiWhenDiss=" + shouldShowUiWhenDiss);
        // Sends the inverse of shouldShowUiWhenDiss as the visibility value, so a dialog opened
        // through show reports not visible when it closes.
        ArkUtils.send(new OnVirtualFragmentVisibleEvent(!shouldShowUiWhenDiss,true));
    }

    @Override
    public void dismiss() {
        // Allowing state loss lets dismiss run from onPause or from bus events after the state has
        // been saved, where plain dismiss would throw.
        super.dismissAllowingStateLoss();
        mShown = false;
        VirtualModelDialogController.getInstance().setShowing(false);
        VirtualReportManager.reportUseHairColor();
        VirtualReportManager.reportUseCustomBkg();

        // Usage events are sent only while a virtual model is live. The event key and value are
        // built by appending the selected item's event and des strings to the fixed prefixes, and
        // 2D or 3D is chosen from the live state.
        if (VirtualModelManager.getInstance().isVirtualModelLiving()) {
            boolean is3DLivening = VirtualModelManager.getInstance().is3DVirtualModelLiving();
            ModelItem item = VirtualConfig.getLastSelectedVirtualModel();
            if (item != null) {
                if(!is3DLivening) {
                    Report.event(VirtualModelReportEvent.UseLive2AvatarImage.key + item.event
                            , VirtualModelReportEvent.UseLive2AvatarImage.value + item.des);
                } else {
                    Report.event(VirtualModelReportEvent.UseLive3DAvatarImage.key + item.event
                            , VirtualModelReportEvent.UseLive3DAvatarImage.value + item.des);
                }
            }

            ModelItem bk = VirtualConfig.getLastSelectedVirtualModelBkg();
            if (bk != null) {
                Report.event(VirtualModelReportEvent.UseLive2AvatarBackground.key + bk.event
                        , VirtualModelReportEvent.UseLive2AvatarBackground.value + bk.des);
            }
        }

        if (mViewPager != null) {
            // Saves the current page, and initViews reads it back on the next open.
            VirtualDialogCache.setCachePageLand(mViewPager.getCurrentItem());
        }
    }

    private void switchTitle(int position) {
        // Skips repeated selection of the same page, because the tab listener and switchPage can
        // both call this for a single change.
        if (mCurrentItemId == position) {
            L.info(TAG, "switchTitle same id return");
            return;
        }
        mCurrentItemId = position;

        // Every tab button is first deselected and hidden, so only the button of the current page
        // is visible. For example, position 2 outside ToB equals THREE: only mBtn3D shows and the
        // 3D container gets onSelectTab.
        mBtnMyImage.setSelected(false);
        mBtnMyImage.setVisibility(View.GONE);
        mBtn2D.setSelected(false);
        mBtn2D.setVisibility(View.GONE);
        mBtn3D.setSelected(false);
        mBtn3D.setVisibility(View.GONE);
        mBtnBg.setSelected(false);
        mBtnBg.setVisibility(View.GONE);

        if (position == IMAGE) {
            mBtnMyImage.setSelected(true);
            mBtnMyImage.setVisibility(View.VISIBLE);
        } else if (position == BKG) {
            mBtnBg.setSelected(true);
            mBtnBg.setVisibility(View.VISIBLE);
            if (backgroundContainer != null) {
                backgroundContainer.onSelectTab();
            }
        } else if (position == MODEL) {
            mBtn2D.setSelected(true);
            mBtn2D.setVisibility(View.VISIBLE);
        } else if (position == THREE){
            mBtn3D.setSelected(true);
            mBtn3D.setVisibility(View.VISIBLE);
            checkShowEditByCanModify();
            if (virtual3DModelContainer != null) {
                virtual3DModelContainer.onSelectTab();
            }
        }
        checkEmotionShouldShow();
        checkShowEditByCanModify();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_2d_virtual_land) {
            switchPage(MODEL);
            checkShowEditByCanModify();
        } else if (id == R.id.btn_bg_virtual_land) {
            switchPage(BKG);
            checkShowEditByCanModify();
        } else if (id == R.id.btn_3d_virtual_land) {
            // When star-show PK is on but PK cloud mixing is off, 3D is refused with a toast and
            // the page stays where it is.
            if (!VirtualLiveConfigContext.getInstance().pkCloudMix() && VirtualLiveConfigContext.getInstance().openStarShowPk()) {
                ArkToast.show(R.string.virtual_3d_no_pk_with_old_version);
            } else {
                switchPage(THREE);
                checkShowEditByCanModify();
            }
        } else if (id == R.id.btn_my_image) {
            switchPage(IMAGE);
            if (imageContainer != null) {
                // The edit icon is only turned on here, never off; selectMyImage then updates the
                // container's own selection.
                if (imageContainer.checkIsSelectImageItem()) {
                    showEditIcon(true);
                }
                imageContainer.selectMyImage();
                imageContainer.hideDeleteIcon();
            }
        }
    }

    /**
     * Sets the edit icon from the image being edited. No editing image hides it, and a user-made
     * image shows it. For an official image, a matching idol info with at least one material shows
     * it and one with no materials hides it. An unknown model that is not the "none" item hides
     * it. The icon stays as it was when the official image has no last 3D model, or when that
     * model is the "none" item.
     */
    private void checkShowEditByCanModify() {
        ModelItem lastSelected3DModel = VirtualConfig.getLastSelected3DVirtualModel();
        if (lastSelected3DModel != null) {
            L.info(TAG, "checkShowEditByCanModify item.name =" + lastSelected3DModel.name);
        }

        if (VirtualCloudDataCacheManager.getInstance().getEditingServerBean() == null) {
            showEditIcon(false);
        } else if (!VirtualCloudDataCacheManager.getInstance().getEditingServerBean().isOfficialImage()) {
            //用户形象，NMG模型
            showEditIcon(true);
        } else {
            //官方形象
            if (lastSelected3DModel != null) {
                HuyaMyVirtualActorIdolInfo idolInfo = VirtualConfigDataManager.getImageInfoByName(lastSelected3DModel.name);
                if (idolInfo != null) {
                    //官方模型，可调节，开关
                    if (idolInfo.getVecMaterial() != null && idolInfo.getVecMaterial().size() > 0) {
                        showEditIcon(true);
                    } else {
                        showEditIcon(false);
                    }
                } else {
                    if (!ModelItem.sNoneModelItem.isSame(lastSelected3DModel.getModelItemId())) {
                        // None的形象支持自定义修改
                        showEditIcon(false);
                    }
                }
            }
        }
    }

    @IASlot(executorID = 1)
    public void onHandleOnClickSelect3DModel(VirtualClickSelectModelEvent event) {
        // Acts only while edit mode is on: it opens the 3D editor and closes this dialog.
        if (isShowEditMode) {
            Virtual3DNewImageUtils.showVirtualModelEditorFragment(true,true, getActivity());
            VirtualStatisticsManager.reportClickEditImage3D();
            hide();
        }
    }


    @IASlot(executorID = 1)
    public void onVirtualLiveTypeChange(VirtualLiveTypeChangeEvent event) {
        L.info(TAG, "onVirtualLiveTypeChange");
        checkShowEmotionAndCamera();
    }

    /**
     * Restores the camera, emotion and game helpers from the actual live state rather than from a
     * click, by building a synthetic ClickVirtualModel whose is3D is true only while a 3D model is
     * live.
     */
    public void checkShowEmotionAndCamera() {
        if (mCameraHelper == null || mEmotionLandHelper == null) {
            return;
        }
        // 按当前直播状态初始化布局
        ClickVirtualModel event = new ClickVirtualModel(false);

        boolean is3DLivienig = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        L.info(TAG, "checkShowEmotionAndCamera is3DLiving=" + is3DLivienig);
        if (is3DLivienig) {
            event.is3D = true;
        } else {
            event.is3D = false;
        }
        mCameraHelper.onClickVirtualModel(event);

        mEmotionLandHelper.onClickVirtualModel(event);

        mGameHelper.onClickVirtualModel(event);
    }

    @IASlot(executorID = 1)
    public void onShow2DEmotion(VirtualShowEmotionEvent event) {
        mEmotionLandHelper.setNewEmotionData();
    }

    /**
     * The title is updated before the pager moves, so mCurrentItemId already matches when the tab
     * listener fires for the same position.
     */
    private void switchPage(int page) {
        switchTitle(page);
        mViewPager.setCurrentItem(page);
    }

    /**
     * 设置随机形象，最多3个，已选中的第4个放在首位
     *
     * @param list
     */
    @Override
    public void setModelRandomData(List<ModelItem> list) {
        // For example, with five items where index 3 is selected, data becomes [item3, item0,
        // item1]; when index 3 is not selected it is [item0, item1, item2]. A null list or one
        // with fewer than four items passes an empty list to the container.
        List<ModelItem> data = new ArrayList<>(3);
        if (list != null && list.size() >= 4) {
            if (list.get(3).isSelected()) {
                data.addAll(list.subList(0, 2));
                data.add(0, list.get(3));
            } else {
                data.addAll(list.subList(0, 3));
            }
        }
        virtualModelContainer.setModelRandomData(data);
    }


    @Override
    protected void onClickAddNewImage() {
        L.info(TAG, "onClickAddNewImage");
        if (llVirtualNewModelRootLand != null) {
            llVirtualNewModelRootLand.setVisibility(View.VISIBLE);
            VirtualDressStaticsUtils.reportClickMaterialNew();
        }
    }

    /**
     * is3d is only logged; the background container reloads its data in both cases.
     */
    private void changeBg3D(boolean is3d) {
        L.info(TAG, "changeBg3D is3D = " + is3d);
        if (backgroundContainer != null) {
            backgroundContainer.updateData();
        }
    }

    /**
     * Pages are fixed views from getViewList, and each view is its own page key, which is why
     * isViewFromObject compares by identity.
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
            if (container == null) {
                return;
            }
            if (mViewList.get(position) != null) {
                container.removeView(mViewList.get(position));
            }
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                // A View can have only one parent, so a page still attached elsewhere is detached
                // before being added. Any failure is printed, and the view is returned in either
                // case so the pager keeps a key.
                if (mViewList.get(position).getParent() == null) {
                    container.addView(mViewList.get(position), 0);
                } else {
                    ((ViewGroup) mViewList.get(position).getParent()).removeView(mViewList.get(position));
                    container.addView(mViewList.get(position), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return mViewList.get(position);
        }
    }
    /*
    Event
 */
    @IASlot(executorID = 1)
    public void getAllImageData(final ClickVirtualModel event) {
        // Handles a model click: it refreshes the background, forwards the event to the three
        // helpers, then sets the edit icon after pending UI work. For 2D the icon is always
        // hidden; for 3D it is re-evaluated.
        changeBg3D(event.is3D);
        if (mEmotionLandHelper != null && mCameraHelper != null) {
            mEmotionLandHelper.onClickVirtualModel(event);
            mCameraHelper.onClickVirtualModel(event);
            mGameHelper.onClickVirtualModel(event);
        }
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

    private void checkEmotionShouldShow() {
    }

    private void checkEmotionShouldShow(boolean is3d) {
    }

    @Override
    protected boolean isPortView() {
        return false;
    }

    @IASlot(executorID = 1)
    public void onClickCloseBtn(VirtualAppInterface.ClickVirtualEvent event) {
        checkEmotionShouldShow();
        // After the avatar is closed, the helpers are synced to the real live state and the camera
        // view is restored.
        checkShowEmotionAndCamera();
        if (mCameraHelper != null) {
            mCameraHelper.restoreViewStatus();
        }
    }


    @IASlot(executorID = 1)
    public void onClickCloseBtn(VirtualEditEvent event) {
        // The event decides the edit icon directly, with no model check.
        showEditIcon(event.show);
    }

    @IASlot(executorID = 1)
    public void onReceVirtualEvent(VirtualDialogEvent event) {
        if (event.isDismiss()) {
            //直接dimiss
            dismiss();
        }
    }

    public void showEmotionLayout() {
        if (mEmotionLandHelper != null) {
            mEmotionLandHelper.showEmotionLayout();
        }
    }


    public void hideAllBackIcon() {
        if (mGameHelper != null) {
            mGameHelper.hideBack();
        }
        if (mEmotionLandHelper != null) {
            mEmotionLandHelper.hideBack();
        }
    }

    public void showLandLayoutDef() {
        // Posting to the main looper lets this be called from any thread. If the view does not
        // exist yet, the request is saved in runnable, and onViewCreated posts it once the view is
        // ready.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    initRunnable();
                    return;
                }
                hideAllBackIcon();
                showEmotionLayout();
            }
        });
    }

    private Runnable runnable = null;

    private void initRunnable() {
        runnable = new Runnable() {
            @Override
            public void run() {
                showLandLayoutDef();
            }
        };
    }

    @Override
    public void onHandleSelect3DBKUi() {
        super.onHandleSelect3DBKUi();
        //选中3d背景切换静态背景，关闭摄像头
        if (mCameraHelper != null) {
            mCameraHelper.changeCameraShow(false);
        }
    }

    @IASlot(executorID = 1)
    public void onReceVirtualOpenEvent(VirtualModelSelectedNotice notice) {
        ModelItem model = VirtualConfig.getLastSelected3DVirtualModel();
        // The camera is restored for 3D, whether live or only chosen; otherwise the camera
        // switches to its half state.
        boolean isUserSelected3D = VirtualModelManager.getInstance().is3DVirtualModelLiving() || (model != null && model.is3D()); //用户已经准备选中3D形象或者是已经选中3D形象
        if (isUserSelected3D) {
            mCameraHelper.restoreViewStatus();
        } else {
            VirtualCameraHelper.changeHalfCameraStatus();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes on any configuration change, because the layout and window settings follow the
        // orientation read in onCreate.
        hide();
    }

    @IASlot(executorID = 1)
    public void onClick2DModel(VirtualImageHairInterface.OnClick2DModel event) {

    }

    private boolean iOpenVirtual3D() {
        return true;
    }

    private class ViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Keeps the tab bar in step when the user swipes the pager instead of tapping a tab.
         */
        @Override
        public void onPageSelected(int position) {
            mTabLayout.setCurrentTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
