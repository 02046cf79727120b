/*
 * Subclasses fill their ViewPager from getViewList and drive the shared state through these
 * methods. The pages are built there, not in onCreate, so every container field is null until it
 * runs, and in a ToB build the image page, the 3D page and the 3D listener stay null for good. The
 * model-list callback from getInitDataListener and onHandleSelect3DBKUi both lead to refreshPages,
 * which updates whichever pages exist on the main thread.
 */
package com.duowan.live.virtual.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.virtual.constant.VirtualBusTypeLiveUtil;
import com.duowan.live.virtual.dress.bus.VirtualDressEditStartUtils;
import com.duowan.live.virtual.fragment.present.Virtual2DBkglListener;
import com.duowan.live.virtual.fragment.present.Virtual3DlListener;
import com.duowan.live.virtual.listener.VirtualLiveBaseListener;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.model.VirtualImageModelMine;
import com.duowan.live.virtual.view.VirtualImageContainer;
import com.duowan.live.virtual.view.VirtualModel3DContainerNew;
import com.duowan.live.virtual.view.VirtualModelContainerNew;

import java.util.ArrayList;
import java.util.List;

/**
 * What the portrait and landscape avatar panels share: the pages (my images, 2D models, 3D
 * models, backgrounds; only 2D models and backgrounds in a ToB build), their listeners, the edit
 * mode of the 3D list and the refresh when the model list arrives.
 */
public abstract class VirtualModelBaseDialogFragment extends VirtualBaseSupportDialogFragment {
    private static final String TAG = "VirtualModelBaseDialog";

    /**
     * Each container is null before getViewList; imageContainer and virtual3DModelContainer also
     * stay null in a ToB build, which is why refreshPages checks every one.
     */
    protected ViewPager mViewPager;
    protected View mIvVirtualEmotion;
    protected VirtualImageContainer imageContainer;
    protected VirtualModelContainerNew virtualModelContainer;
    protected VirtualModel3DContainerNew virtual3DModelContainer;
    protected VirtualModelContainerNew backgroundContainer;
    /**
     * Whether the panel's UI counts as still shown after this dialog closes (another avatar
     * dialog took over).
     */
    protected boolean shouldShowUiWhenDiss = true;
    /**
     * In edit mode a tap on the selected 3D model opens the 3D editor.
     */
    protected boolean isShowEditMode;

    /**
     * Set only on the non-ToB path of getViewList, so getModelListener3D returns null before that
     * call or in a ToB build.
     */
    private Virtual3DlListener mModelListener3D;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        // getActivity returns null when the fragment is not attached; the dress editor's host is
        // then left as it was.
        if (activity != null) {
            VirtualDressEditStartUtils.setHostActivity(activity);
        }
    }

    public abstract void hide();

    public abstract void setModelRandomData(List<ModelItem> list);

    protected abstract void onClickAddNewImage();

    /**
     * Derived from isPortView, which returns true here, so the panel counts as portrait unless a
     * subclass overrides isPortView.
     */
    protected boolean isLand() {
        return !isPortView();
    }

    protected boolean isPortView() {
        return true;
    }

    public VirtualModelBaseDialogFragment getPresenter() {
        return this;
    }

    public Virtual3DlListener getModelListener3D() {
        return mModelListener3D;
    }

    /**
     * The pager's pages in tab order.
     */
    protected List<View> getViewList(Context context) {
        boolean land = !isPortView();
        List<View> views = new ArrayList<>();
        // The 2D and background pages are built before the ToB check because both build types show
        // them.
        virtualModelContainer = new VirtualModelContainerNew(context, VirtualModelContainerNew.TYPE_MODEL_2D, land);
        backgroundContainer = new VirtualModelContainerNew(context, VirtualModelContainerNew.TYPE_BKG_2D, land);
        backgroundContainer.setListener(new Virtual2DBkglListener(this));
        // A ToB build has two tabs, 2D models at index 0 and backgrounds at 1, whereas the full
        // build puts backgrounds at index 3, so a tab index means different pages in the two
        // builds.
        if (VirtualBusTypeLiveUtil.isToBLive()) {
            views.add(virtualModelContainer);
            views.add(backgroundContainer);
            return views;
        }
        imageContainer = new VirtualImageContainer(context);
        imageContainer.setLand(land);
        imageContainer.setLinearLayoutManager(!land);
        imageContainer.setListener(new VirtualImageContainer.Listener() {
            @Override
            public void onClickImageItem(boolean isOnlyClick) {
                // A tap on an image item turns edit mode on or off through showEditIcon, using the
                // flag the container passes.
                showEditIcon(isOnlyClick);
            }

            @Override
            public void deleteModelVirtual2DFinish(VirtualImageModelMine item) {
                L.info(TAG, "deleteModelVirtual2DFinish " + item.getName());
            }

            @Override
            public void onClickAddNewImage() {
                // The qualified this calls the fragment's abstract method; an unqualified call
                // would resolve to this listener's own method and recurse.
                VirtualModelBaseDialogFragment.this.onClickAddNewImage();
            }
        });
        virtual3DModelContainer = new VirtualModel3DContainerNew(context, land);
        // The 3D listener is given both the 2D and the 3D page and a reference to this fragment,
        // so a 3D click can update both lists.
        mModelListener3D = new Virtual3DlListener();
        mModelListener3D.setModelView(virtualModelContainer);
        mModelListener3D.setModel3DView(virtual3DModelContainer);
        mModelListener3D.setFragmentWeakReference(this);
        virtual3DModelContainer.setListener(mModelListener3D);
        // Added in tab order: 0 my images, 1 2D models, 2 3D models, 3 backgrounds.
        views.add(imageContainer);
        views.add(virtualModelContainer);
        views.add(virtual3DModelContainer);
        views.add(backgroundContainer);
        return views;
    }

    /**
     * Refreshes the pages once the model list has arrived. Held here, as callers pass it on
     * through a weak wrapper.
     */
    protected VirtualLiveBaseListener getInitDataListener() {
        return mInitDataListener;
    }

    /**
     * Held strongly by the fragment, so a weak wrapper around it keeps working exactly as long as
     * this panel is alive.
     */
    private final VirtualLiveBaseListener mInitDataListener = new VirtualLiveBaseListener() {
        @Override
        public void onSuccess() {
            // Posted to the main handler so the page updates run on the UI thread, whichever
            // thread delivered the result.
            ArkValue.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    refreshPages();
                }
            });
        }

        @Override
        public void onFail() {
            // A failure is only logged; the pages keep the data they already show.
            L.info(TAG, "model list failed");
        }
    };

    private void refreshPages() {
        if (virtualModelContainer != null) {
            virtualModelContainer.updateData();
        }
        if (virtual3DModelContainer != null) {
            virtual3DModelContainer.updateData();
        }
        if (backgroundContainer != null) {
            backgroundContainer.updateData();
        }
        if (imageContainer != null) {
            imageContainer.refreshUiData();
        }
    }

    public void showEditIcon(boolean show) {
        // Only records the mode; nothing on screen changes here, the 3D list reads the flag when a
        // model is tapped.
        isShowEditMode = show;
    }

    /**
     * A local 3D model went on air: the pages show it as the selection.
     */
    public void onHandleSelect3DBKUi() {
        refreshPages();
    }

    public void showEmotionBtnImpl(boolean isShow) {
        if (mIvVirtualEmotion != null) {
            // GONE rather than INVISIBLE, so the hidden button takes no space; before the views
            // exist the call does nothing.
            mIvVirtualEmotion.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }
}
