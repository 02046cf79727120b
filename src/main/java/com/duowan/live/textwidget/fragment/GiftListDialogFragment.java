/*
 * Shows a grid of gifts in a dialog and reports the one the user taps. onCreate reads the
 * preselected gift id and the disabled ids from the arguments, then asks the sticker SDK's gift
 * provider for data, passing this fragment as the callback. success wraps each returned GiftEntity
 * in a GiftListDataModel and installs a new GridViewAdapter. A tap on a gift that is not disabled
 * goes to the listener and closes the dialog. mShown is set only by show() and cleared on every
 * dismiss path, and the listener is told about the close in onDismiss and then dropped.
 */
package com.duowan.live.textwidget.fragment;

import android.app.Dialog;
import android.app.FragmentManager;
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.auk.ui.utils.UIUtils;
import com.duowan.live.IStickerGift;
import com.duowan.live.bean.GiftEntity;
import com.duowan.live.bean.GiftListDataModel;
import com.duowan.live.common.framework.BaseDialogFragment;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IGiftListDialogListener;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.dallevex.component.login.LoginProperties;

import java.util.ArrayList;
import java.util.List;

public class GiftListDialogFragment extends BaseDialogFragment implements IStickerGift.IGiftDataSourceCallback {

    /**
     * Used both by getInstance to find an existing instance and by show() as the tag the dialog is
     * added under.
     */
    private static final String TAG = GiftListDialogFragment.class.getSimpleName();
    public static final String ON_TV_TAG = "component_on_tv";
    private static final String EXTRA_HAS_SELECT_GIFT_ID = "extra_has_select_gift_id";
    private static final String EXTRA_DISABLED_GIFT_IDS = "extra_disabled_gift_ids";

    private Dialog mDialog;
    /**
     * Set only in show(); cleared in hide(), dismiss() and onDismiss(), so it tracks whether a
     * show is pending or on screen.
     */
    private boolean mShown;
    private IGiftListDialogListener listener;
    private GridView gridView;
    /**
     * Stays null until success runs. The click handler indexes this list by grid position, which
     * matches because the adapter is built from the same list.
     */
    private List<GiftListDataModel> dataList;//所有的礼物
    private int hasGiftId;
    /**
     * This empty list is replaced in onCreate by the argument list, which may be null, so both the
     * click handler and the adapter test for null.
     */
    private List<Integer> disabledGiftIds = new ArrayList<>();


    /**
     * An instance already registered under TAG is returned as is, and the new ids are ignored.
     * Arguments are only attached when a fresh fragment is made.
     */
    public static GiftListDialogFragment getInstance(FragmentManager fragmentManager, int hasSelectGiftId, ArrayList<Integer> disabledGiftIds) {
        GiftListDialogFragment fragment = (GiftListDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new GiftListDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_HAS_SELECT_GIFT_ID, hasSelectGiftId);
            bundle.putIntegerArrayList(EXTRA_DISABLED_GIFT_IDS, disabledGiftIds);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.Pub_Land_Full_Dialog);
        // Falls back to -1 when the argument is missing.
        hasGiftId = getArguments().getInt(EXTRA_HAS_SELECT_GIFT_ID, -1);
        disabledGiftIds = getArguments().getIntegerArrayList(EXTRA_DISABLED_GIFT_IDS);
        // Gift data is requested once per fragment creation; the answer comes back through
        // success() or error().
        reqDataSource();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mDialog is cached in onStart, which runs before onResume, so the dialog reference is set
        // by this point.
        if (isLandscape()) {
            hideNavigationBar(mDialog);
        }
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void setListener(IGiftListDialogListener listener) {
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sticker_dialog_gift_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Portrait slides in from the bottom, any other orientation from the right, matching
            // the gravity chosen in onStart.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                getDialog().getWindow().getAttributes().windowAnimations = R.style.anim_bottom_slide_inout;
            } else {
                getDialog().getWindow().getAttributes().windowAnimations = R.style.anim_right_slide_inout;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cached so onResume can reach the dialog window.
        mDialog = getDialog();
        if (mDialog != null && mDialog.getWindow() != null) {
            // Portrait makes a full-width sheet at the bottom; otherwise a full-height panel on
            // the right. Both use a transparent window background so only the inflated layout's
            // own background shows.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mDialog.getWindow().setGravity(Gravity.BOTTOM);
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                mDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mDialog.getWindow().setGravity(Gravity.RIGHT);
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        gridView = (GridView) findViewById(R.id.grid_view);
        // With no grid in the layout, taps are never handled and success() also skips filling it.
        if (gridView != null) {
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                    GiftEntity selectGiftEntity = dataList.get(position).entity;
                    // Taps on disabled gifts are ignored: no callback is made and the dialog stays
                    // open.
                    if (disabledGiftIds != null && disabledGiftIds.contains(selectGiftEntity.id)) {
                        return;
                    }
                    // With no listener set, a tap does nothing and the dialog stays open.
                    if (listener != null) {
                        listener.onGiftSelected(dataList.get(position).entity);
                        dismiss();
                    }
                }
            });
        }

        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(FragmentManager manager) {
        // Both checks are needed: isAdded() stays false until the transaction commits, so mShown
        // blocks a second add from a quick repeat call.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
        }
    }

    public void hide() {
        // No-op unless the fragment is added and flagged as shown.
        if (!isAdded() || !mShown) {
            return;
        }

        mShown = false;
        dismiss();
    }


    public boolean isShow() {
        return mShown;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the host pauses, unless the fragment is hidden.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Uses the state-loss variant so dismissing still works after state has been saved, e.g.
        // when called from onPause.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
        if (listener != null) {
            listener.onHideDialog();
        }
        // The listener is cleared after it is notified, so a reused instance needs setListener
        // again before its next show.
        this.listener = null;
    }

    private boolean checkHasUid(ArrayList<Long> ids) {
        if (ids != null && ids.size() > 0) {
            boolean has = false;
            for (Long id : ids) {
                if (id.equals(LoginProperties.uid.get())) {
                    has = true;
                    break;
                }
            }
            return has;//找到限制列表里面是否有自己的UID
        }
        return true;//空必定有
    }

    private void reqDataSource() {
        if (StickerSdkManager.getInstance().getIStickerGift() != null) {
            StickerSdkManager.getInstance().getIStickerGift().reqGiftDataSource(hasGiftId, getView(), this);
        }
    }

    @Override
    public void success(List<GiftEntity> data,int selectGiftId) {
        if (gridView != null && data != null) {
            ArrayList<GiftListDataModel> models = new ArrayList<>();
            for (GiftEntity entity : data) {
                GiftListDataModel model = new GiftListDataModel();
                model.entity = entity;
                model.selected = (selectGiftId == entity.id);//判断是否选中
                models.add(model);
            }
            dataList = models;
            gridView.setAdapter(new GridViewAdapter(getActivity(), dataList));
        }
    }

    @Override
    public void error() {

    }

    /**
     * Sets the fullscreen system UI flag on the dialog's decor view, returning quietly if the
     * dialog, window or decor view is null.
     */
    protected void hideNavigationBar(Dialog dialog) {
        if (null == dialog) {
            return;
        }

        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        View decor = window.getDecorView();
        if (null == decor) {
            return;
        }

        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Keeps a reference to the list it is given, so item positions map one-to-one onto dataList.
     */
    protected class GridViewAdapter extends BaseAdapter {

        // 上下文对象
        private Context mContext = null;
        // 数据源
        private List<GiftListDataModel> mDatas;

        public GridViewAdapter(Context context, List<GiftListDataModel> datas) {
            //设置上下文
            this.mContext = context;
            this.mDatas = datas;
        }

        @Override
        public int getCount() {
            // 返回所有列
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            // The item views are looked up once per new cell and kept in a ViewHolder on the
            // view's tag, so a recycled cell skips the lookups.
            if (convertView == null) {
                convertView = UIUtils.inflate(mContext, R.layout.gift_choose_fragment_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.vSelectFrame = convertView.findViewById(R.id.view_select_frame);
                viewHolder.tvGiftName = (TextView) convertView.findViewById(R.id.tv_gift_name);
                viewHolder.tvGiftGold = (TextView) convertView.findViewById(R.id.tv_gift_score);
                viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_gift);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            GiftListDataModel appItem = mDatas.get(position);
            viewHolder.tvGiftGold.setText(String.valueOf(appItem.entity.gold));
            viewHolder.tvGiftName.setText(appItem.entity.name);
            // Local gifts carry their drawable; a remote one's comes from the gift provider, so a
            // recycled cell never keeps the previous gift's icon.
            if (!appItem.entity.remote) {
                viewHolder.ivIcon.setImageDrawable(appItem.entity.drawable);
            } else {
                viewHolder.ivIcon.setImageDrawable(StickerSdkManager.getInstance().getIStickerGift().getLivingSmallPropDraw(appItem.entity.id));
            }

            // Both branches are set because a recycled cell may still show the previous gift's
            // frame.
            if (appItem.selected) {
                viewHolder.vSelectFrame.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vSelectFrame.setVisibility(View.GONE);
            }

            // Disabled gifts are drawn at half opacity (128 of 255). Other cells are reset to 255
            // because a recycled cell keeps the alpha it had.
            if (disabledGiftIds != null && disabledGiftIds.contains(appItem.entity.id)) {
                viewHolder.ivIcon.setImageAlpha(128);
            } else {
                viewHolder.ivIcon.setImageAlpha(255);
            }

            return convertView;
        }

        //自定义Class. 作为GridView的选项
        class ViewHolder {
            public TextView tvGiftGold;
            public TextView tvGiftName;
            public View vSelectFrame;
            public ImageView ivIcon;
        }
    }

}
