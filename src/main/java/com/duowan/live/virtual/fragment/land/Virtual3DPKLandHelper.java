/*
 * Drives the game section of the landscape panel. After initView binds the views, a button swaps
 * the model list for a two-column grid holding one PK game entry, and a back button swaps it back.
 * Clicking the entry reports the click, then checks in order that the live started, that data
 * upload and a virtual live session are both available, and that neither multi-PK nor an anchor
 * link is active. Only then does it register the multi-PK manager and open the PK panel.
 * onClickVirtualModel shows the game button only for 3D models and only while the game switch
 * property is on.
 */
package com.duowan.live.virtual.fragment.land;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.virtual.event.ClickVirtualModel;
import com.duowan.live.virtual.event.VirtualDialogEvent;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.virtual3d.virtualimage.cache.VirtualProperties;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualNetControl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Virtual3DPKLandHelper {

    private static final String TAG = "Virtual3DPKLandHelper";
    private ImageView ivBack;
    private ImageView ivVirtualGame;
    private LinearLayout gameRootLayout;
    private LinearLayout emotionRootLayout;
    private LinearLayout mLlVirtualModelLand;
    private RecyclerView rlVirtualGameLand;

    private VirtualGameLandAdapter mAdapter;

    /**
     * Must run before the other instance methods, which use these views without null checks.
     */
    public void initView(View root) {
        rlVirtualGameLand = root.findViewById(R.id.rl_virtual_game_land);
        mLlVirtualModelLand = root.findViewById(R.id.ll_virtual_model_land);

        ivVirtualGame = root.findViewById(R.id.iv_virtual_Game);
        ivVirtualGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGameLayout();
                reportGame(false);
            }
        });

        emotionRootLayout = root.findViewById(R.id.ll_virtual_emotion);
        gameRootLayout = root.findViewById(R.id.ll_virtual_game);
        ivBack = root.findViewById(R.id.iv_virtual_game_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideGameLayout();
            }
        });

        initEmotionRecycleView();

    }

    /**
     * Does nothing when called before initView.
     */
    public void hideBack() {
        if(ivBack == null) {
            return;
        }
        ivBack.setVisibility(View.INVISIBLE);
    }

    /**
     * The emotion, game and model sections share one parent; showing the game grid hides the other
     * two.
     */
    public void showGameLayout() {
        emotionRootLayout.setVisibility(View.GONE);
        gameRootLayout.setVisibility(View.VISIBLE);
        mLlVirtualModelLand.setVisibility(View.GONE);
    }

    public void hideGameLayout() {
        emotionRootLayout.setVisibility(View.GONE);
        gameRootLayout.setVisibility(View.GONE);

        mLlVirtualModelLand.setVisibility(View.VISIBLE);
    }

    private void initEmotionRecycleView() {
        // The adapter is reused if initView runs again, but its data and listener are reset each
        // time.
        if (mAdapter == null) {
            mAdapter = new VirtualGameLandAdapter();
        }
        GridLayoutManager manager = new GridLayoutManager(emotionRootLayout.getContext(), 2);
        mAdapter.setDatas(getDatas());
        rlVirtualGameLand.setLayoutManager(manager);
        rlVirtualGameLand.setAdapter(mAdapter);
        mAdapter.setListener(new VirtualGameLandAdapter.Listener() {
            @Override
            public void onClickEmotion(int position, Virtual3DPKGameModel emotion) {
                // reportGame runs before the live check but itself returns early when not live, so
                // only clicks made during a live are reported.
                reportGame(true);
                if (!VirtualLiveConfigContext.getInstance().isLivingSuccess()) {
                    ToastUtil.showToast("先开播，才能对决哟");
                    return;
                }
                if (VirtualNetControl.shouldUploadData() && VirtualSessionBusUtils.hasConnectVirtualLiving()) {
                    Boolean anchorLink = VirtualLiveConfigContext.getInstance().anchorLink();
                    Boolean enableMultiPk = VirtualLiveConfigContext.getInstance().anchorMultiPk();
                    L.info(TAG, "anchorLink=" + anchorLink + "--enableMultiPk" + enableMultiPk);
                    // Multi-PK is checked before the anchor link, so when both are active the PK
                    // message is the one shown.
                    if(enableMultiPk) {
                        ToastUtil.showToast("处于PK中，不可以对决哟");
                        return;
                    }
                    if(anchorLink) {
                        ToastUtil.showToast("处于连麦中，不可以对决哟");
                        return;
                    }
                    VirtualInteractProviderContext.getProvider().registerMultiPkManager();
                    L.info(TAG, "virtual3DPk--VirtualImageModul-- - openPkPanel");
                    VirtualInteractProviderContext.openPkPanel();
                    // After the panel opens, a VirtualDialogEvent carrying true is posted through
                    // ArkUtils.
                    ArkUtils.send(new VirtualDialogEvent(true));
                } else {
                    ToastUtil.showToast("操作失败，请稍后重试");
                }

            }
        });
    }

    /**
     * One fixed entry, so the grid always shows a single game item.
     */
    private List<Virtual3DPKGameModel> getDatas() {
        Virtual3DPKGameModel model = new Virtual3DPKGameModel();
        model.setIconResId(R.drawable.virtual_game_duijue);
        model.setName("巅峰对决");
        List<Virtual3DPKGameModel> list = new ArrayList<>();
        list.add(model);
        return list;
    }


    /**
     * A null event or a non-3D model hides the button; the game switch being off then overrides a
     * 3D result as well.
     */
    public void onClickVirtualModel(ClickVirtualModel event) {

        if (event != null && event.is3D) {
            ivVirtualGame.setVisibility(View.VISIBLE);
        } else {
            ivVirtualGame.setVisibility(View.GONE);
        }

        if (!VirtualProperties.VirtualGameOpenBtn.get()) {
            ivVirtualGame.setVisibility(View.GONE);
        }

    }

    /**
     * selectGame true sends "pkgame" (grid entry click) and false sends "none" (game button
     * click). If put throws, the exception is caught and the event is still sent with the object
     * as it stands.
     */
    public static void reportGame(boolean selectGame) {
        if (!VirtualLiveConfigContext.getInstance().isLivingSuccess()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        String gameName = selectGame ? "pkgame" : "none";
        try {
            jsonObject.put("gamename", gameName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Report.event("usr/click/avatargame/live", " 用户/点击/虚拟互动游戏/直播中",
                "", jsonObject.toString());
    }

}
