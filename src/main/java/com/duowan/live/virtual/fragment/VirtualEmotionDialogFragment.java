/*
 * Bottom-sheet dialog listing the virtual actor's emotions in a four-column grid, where tapping
 * one hands the emotion and its position to VirtualEmotionHelper. initData builds the list from
 * the 2D, 3D and BK living flags in VirtualModelManager, once when the view is created and again
 * whenever a VirtualShowEmotionEvent arrives. show and dismiss post OnVirtualFragmentVisibleEvent
 * and update VirtualModelDialogController's emotion-showing flag. The fragment also dismisses
 * itself on pause unless it is hidden.
 */
package com.duowan.live.virtual.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.adapter.VirtualEmotionAdapter;
import com.duowan.live.virtual.event.OnVirtualFragmentVisibleEvent;
import com.duowan.live.virtual.event.VirtualShowEmotionEvent;
import com.duowan.live.virtual.fragment.land.VirtualEmotionLandHelper;
import com.duowan.live.virtual.helper.VirtualEmotionHelper;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.virtualbase.bean.VirtualActorEmotion;

import java.util.ArrayList;
import java.util.List;

public class VirtualEmotionDialogFragment extends VirtualBaseSupportDialogFragment {

    private static final String TAG = "VirtualEmotionDialogFra";

    RecyclerView mRecyclerView;

    private VirtualEmotionAdapter mAdapter;

    /**
     * Returns the fragment already registered under TAG if there is one, so repeated calls don't
     * stack a second dialog. Otherwise it returns a new, unadded instance.
     */
    public static VirtualEmotionDialogFragment getInstance(FragmentManager manager) {
        VirtualEmotionDialogFragment fragment = (VirtualEmotionDialogFragment) manager.findFragmentByTag(TAG);
        if (null == fragment) {
            fragment = new VirtualEmotionDialogFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
    }

    private void initData() {
        // Before onCreateView runs there is no adapter, so an early event is ignored and the list
        // is built once the view exists.
        if (mAdapter == null) {
            return;
        }
        List<VirtualActorEmotion> list = getData3D();
        boolean is3dStatus = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        boolean is2dStatus = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        boolean isBkStatus = VirtualModelManager.getInstance().isBkVirtualModelLiving();

        // The list chosen by state: if 3D is live, the translated session emotion list is used,
        // even when 2D is also live. If only 2D is live, the 2D list of the last selected model is
        // used. If neither is live, the list is empty.
        if(is2dStatus || is3dStatus) {
            ModelItem modelItem = VirtualConfig.getLastSelectedVirtualModel();
            if(!is3dStatus) {//2D模型时使用2D表情
                list = VirtualEmotionHelper.get2DEmotionData(modelItem);
            }
        }else {
            list = new ArrayList<>();
        }

        // BK overrides whenever 2D is not live, including when neither 2D nor 3D is, so BK alone
        // still shows the BK list.
        if(isBkStatus && !is2dStatus) {
            list = VirtualEmotionLandHelper.get3DBKEmotionList();
        }

        mAdapter.setDatas(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on executor 1 when the event reaches this registered fragment, and rebuilds the whole
     * list.
     */
    @IASlot(executorID = 1)
    public void onShow2DEmotion(VirtualShowEmotionEvent virtualShowEmotionEvent) {
        initData();
    }

    private List<VirtualActorEmotion> getData3D() {
        return VirtualEmotionHelper.TranlsateData(VirtualSessionBusUtils.getEmotionList());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.debug(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.virtual_fragment_virtual_emotion, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycleview_emotion_virtual);
        GridLayoutManager mLayoutManager =
                new GridLayoutManager(mRecyclerView.getContext(), 4);
        LinearLayoutManager mLayoutManager2 =
                new LinearLayoutManager(mRecyclerView.getContext(), RecyclerView.HORIZONTAL, false);
        // Four items per row. Change animations are turned off below, so rebinding items after a
        // tap does not play the cross-fade change animation.
        mRecyclerView.setLayoutManager(mLayoutManager);

        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mAdapter = new VirtualEmotionAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new VirtualEmotionAdapter.Listener() {
            @Override
            public void onClick(VirtualActorEmotion emotion, int position) {
                VirtualEmotionHelper.onCLickEmotion(mRecyclerView, emotion, position);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.hyzs_anim_bottom_slide_inout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog fragmentDialog = getDialog();
        if (null != fragmentDialog) {
            // The window is full width, sized in height to its content, pinned to the bottom, and
            // given a transparent background so only the inflated layout is drawn.
            fragmentDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fragmentDialog.getWindow().setGravity(Gravity.BOTTOM);
            fragmentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Set as soon as show commits. The commit is asynchronous, so isAdded alone stays false until
     * it runs and would let a second show call add the dialog twice.
     */
    private boolean mShown;

    public void show(FragmentManager manager) {
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
            ArkUtils.send(new OnVirtualFragmentVisibleEvent(true));
            VirtualModelDialogController.getInstance().setEmotionShowing(true);
        }
    }

    public void hide() {
        // Does nothing unless the dialog was both added and shown through show; dismiss then posts
        // the not-visible event.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden fragment is left in place. Otherwise pausing, for example when the activity
        // goes to the background, dismisses the dialog.
        if (isHidden()) {
            return;
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // If dismissing throws, the exception is logged and neither the visibility event nor the
        // controller flag is updated.
        try {
            super.dismiss();
            ArkUtils.send(new OnVirtualFragmentVisibleEvent(false));
            VirtualModelDialogController.getInstance().setEmotionShowing(false);
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }
}
