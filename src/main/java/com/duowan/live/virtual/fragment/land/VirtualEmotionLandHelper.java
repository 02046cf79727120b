/*
 * Drives the emotion section of the landscape panel, sharing its parent layouts with the game
 * section. initView binds the views and a three-column grid, showEmotionLayout swaps the model
 * list for the grid, and the back button swaps it back. Grid data is rebuilt from the current live
 * state whenever the grid is shown or refreshed: a fixed four-item list for a Bk model, copied and
 * translated session emotions for 3D, the selected model's emotions for 2D, or an empty list when
 * no model is live. VirtualModelDialogController is told whether the grid is showing.
 */
package com.duowan.live.virtual.fragment.land;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.util.L;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.event.ClickVirtualModel;
import com.duowan.live.virtual.fragment.VirtualModelDialogController;
import com.duowan.live.virtual.fragment.utils.VirtualEmotionsUtils;
import com.duowan.live.virtual.helper.VirtualEmotionHelper;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.virtualbase.bean.VirtualActorEmotion;
import com.dallevex.live.virtualbase.util.VirtualStringUtils;

import java.util.ArrayList;
import java.util.List;

public class VirtualEmotionLandHelper {
    private final static String TAG = "VirtualEmotionLandHelpe";
    private ImageView ivBack;
    private ImageView ivVirtualEmotion;
    private LinearLayout emotionRootLayout;
    private LinearLayout gameRootLayout;
    private LinearLayout mLlVirtualModelLand;
    private RecyclerView rlVirtualEmotionLand;
    private VirtualEmotionAdapterLand mAdapter;

    /**
     * Must run before the other instance methods, most of which use these views without null
     * checks.
     */
    public void initView(View root) {
        ivVirtualEmotion = root.findViewById(R.id.iv_virtual_emotion);
        mLlVirtualModelLand = root.findViewById(R.id.ll_virtual_model_land);
        ivBack = root.findViewById(R.id.iv_virtual_emotion_back);
        rlVirtualEmotionLand = root.findViewById(R.id.rl_virtual_emotion_land);
        emotionRootLayout = root.findViewById(R.id.ll_virtual_emotion);
        gameRootLayout = root.findViewById(R.id.ll_virtual_game);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmotonLayout();
            }
        });

        initEmotionRecycleView();

    }

    public void hideBack() {
        if(ivBack == null) {
            return;
        }
        ivBack.setVisibility(View.INVISIBLE);
    }

    private void initEmotionRecycleView() {
        if (mAdapter == null) {
            mAdapter = new VirtualEmotionAdapterLand();
        }
        // Three columns here, against two in the game grid.
        GridLayoutManager manager = new GridLayoutManager(emotionRootLayout.getContext(), 3);
        mAdapter.setDatas(getDatas());
        rlVirtualEmotionLand.setLayoutManager(manager);
        rlVirtualEmotionLand.setAdapter(mAdapter);
        mAdapter.setListener(new VirtualEmotionAdapterLand.Listener() {
            @Override
            public void onClickEmotion(int position, VirtualActorEmotion emotion) {
                // Click handling is passed on with the grid view, the item and its position.
                VirtualEmotionHelper.onCLickEmotion(rlVirtualEmotionLand, emotion, position);
            }
        });
    }

    /**
     * Returns early before initView. Data is reloaded on every show, so the grid reflects
     * whichever model is live now.
     */
    public void showEmotionLayout() {
        if(emotionRootLayout == null) {
            return;
        }
        emotionRootLayout.setVisibility(View.VISIBLE);
        gameRootLayout.setVisibility(View.GONE);
        mLlVirtualModelLand.setVisibility(View.GONE);

        if (mAdapter != null) {
            mAdapter.setDatas(getDatas());
            mAdapter.notifyDataSetChanged();
        }
        // Set true here and cleared in hideEmotonLayout.
        VirtualModelDialogController.getInstance().setEmotionShowing(true);
    }

    /**
     * Does nothing until the adapter exists; otherwise it reloads data and rechecks the emotion
     * button.
     */
    public void setNewEmotionData() {
        if (mAdapter != null) {
            mAdapter.setDatas(getDatas());
            mAdapter.notifyDataSetChanged();
            checkEmotionBtn();
        }
    }

    /**
     * The button is visible only when a 2D model is live and the selected model has emotions. For
     * example, with a 3D model live, is2DLiving is false and the button becomes INVISIBLE, which
     * keeps its layout space.
     */
    private void checkEmotionBtn() {
        boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        ModelItem item = VirtualConfig.getLastSelectedVirtualModel();
        boolean hasEmotion = VirtualEmotionsUtils.hasEmotion(item);
        if(item != null){
            L.info(TAG, "emotions2D ="+VirtualStringUtils.toJson(item.emotions2D));
        }
        L.info(TAG, "hasEmotion ="+hasEmotion+"-is2DLiving="+is2DLiving);
        ivVirtualEmotion.setVisibility((is2DLiving && hasEmotion) ?  View.VISIBLE : View.INVISIBLE);
    }




    public void hideEmotonLayout() {
        emotionRootLayout.setVisibility(View.GONE);
        mLlVirtualModelLand.setVisibility(View.VISIBLE);

        gameRootLayout.setVisibility(View.GONE);

        VirtualModelDialogController.getInstance().setEmotionShowing(false);
    }


    /**
     * The event is not read. The button first follows whether any model is live; for 2D,
     * checkEmotionBtn then narrows that to models with emotions.
     */
    public void onClickVirtualModel(ClickVirtualModel event) {


        boolean show = VirtualModelManager.getInstance().isVirtualModelLiving();
        ivVirtualEmotion.setVisibility(show ?  View.VISIBLE : View.INVISIBLE);

        boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        if(is2DLiving) {
            checkEmotionBtn();
        }
    }


    /**
     * Order matters: Bk is checked first, so it wins even when the 2D or 3D flags are also true,
     * and 3D wins over 2D.
     */
    private List<VirtualActorEmotion> getDatas() {
        boolean virtual3DLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        boolean virtual2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        boolean virtualBkLiving = VirtualModelManager.getInstance().isBkVirtualModelLiving();
        if(virtualBkLiving) {
            return get3DBKEmotionList();
        }
        if (!virtual2DLiving && !virtual3DLiving) {
            return new ArrayList<>();
        }

        ModelItem selectedModel = VirtualConfig.getLastSelectedVirtualModel();

        // Reached only when 2D is live and 3D is not.
        if (!virtual3DLiving) {
            return VirtualEmotionHelper.get2DEmotionData(selectedModel);
        }

        return getData3D();
    }

    /**
     * Builds the list from clone results rather than the session's own items; an item whose clone
     * throws or is not a VirtualActorEmotion is skipped.
     */
    private List<VirtualActorEmotion> getData3D() {
        List<VirtualActorEmotion> emotions = VirtualSessionBusUtils.getEmotionList();
        List<VirtualActorEmotion> cloned3DList = new ArrayList<>();
        Object emotionObject = null;
        for (int i = 0; i < emotions.size(); i++) {
            try {
                VirtualActorEmotion ori = emotions.get(i);
                emotionObject = ori.clone();
            } catch (Exception e) {
                e.printStackTrace();
                emotionObject = null;
            }
            if (emotionObject != null && emotionObject instanceof VirtualActorEmotion) {
                cloned3DList.add((VirtualActorEmotion) emotionObject);
            }
        }
        cloned3DList.size();
        return VirtualEmotionHelper.TranlsateData(cloned3DList);
    }


    /**
     * Returns a new list on each call with four fixed emotions; each has a local drawable, so the
     * adapter takes its resId branch.
     */
    public static List<VirtualActorEmotion> get3DBKEmotionList() {
        List<VirtualActorEmotion> emotionList = new ArrayList<>();

        VirtualActorEmotion emotion = new VirtualActorEmotion();
        emotion.setResId(R.drawable.virtual_emotion_angry);
        emotion.emotionKey = "angry";
        emotion.emotionDesc = "生气";
        emotionList.add(emotion);

        emotion = new VirtualActorEmotion();
        emotion.setResId(R.drawable.virtual_emotion_bixin);
        emotion.emotionKey = "love";
        emotion.emotionDesc = "比心";
        emotionList.add(emotion);

        emotion = new VirtualActorEmotion();
        emotion.setResId(R.drawable.virtual_emotion_happy);
        emotion.emotionKey = "smile";
        emotion.emotionDesc = "开心";
        emotionList.add(emotion);

        emotion = new VirtualActorEmotion();
        emotion.setResId(R.drawable.virtual_emotion_cry);
        emotion.emotionKey = "cry";
        emotion.emotionDesc = "哭泣";
        emotionList.add(emotion);

        return emotionList;
    }
}
