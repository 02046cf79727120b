/*
 * Switches one area between four states, tracked in mStatus: a loading view, a list, an error view
 * and an empty view. The list and the loading view are children 0 and 1 of a ViewFlipper. The
 * error and empty views come from ViewStubs that are inflated on first use, and each show method
 * hides the other views and the flipper as needed. Data goes in through an adapter that must be
 * set first: setDatas clears and refills it, updateViewAndDatas also shows the list, and
 * removeItem falls back to the empty state when the last item goes.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.duowan.live.common.generallistcenter.AbstractGeneralViewModel;
import com.duowan.live.common.generallistcenter.GeneralAdapter;
import com.duowan.live.common.generallistcenter.GeneralClickEventImp;
import com.duowan.live.common.generallistcenter.GeneralViewModel;
import com.dallevex.component.base.ui.R;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class CommonListBlock extends RelativeLayout {

    /**
     * Callback for the button in the empty view, set with setEmptyAction.
     */
    public static interface EmtpyBtnAction {
        public void emptyBtnClick();
    }

    public enum LayoutStatus {
        LOADING, CONTENT, ERROR, EMPTY
    }

    private EmtpyBtnAction mEmtpyBtnAction;
    private ViewStub mViewStubError;
    private ViewStub mViewStubEmpty;
    private View mEmpty;
    private View mError;
    private LinearLayout mLoadingLayout;
    /**
     * Layouts the two stubs inflate. The XML attributes stubError and stubEmpty can replace them,
     * and they must be set before the stub is inflated.
     */
    private int mErrorRId = R.layout.hyzs_common_excepton;
    private int mEmptyRId = R.layout.hyzs_common_empty;
    private LayoutStatus mStatus;
    private GeneralAdapter mAdapter;
    private GeneralClickEventImp mClickEvent;
    private ViewFlipper mContentLayout;
    private ListView mContainer;
    private ImageView mErroyIcon;
    private TextView mErroTip;
    private TextView mEmptyTip;
    private ImageView mEmptyIcon;
    private String emptyTip;
    private TextView mEmptyBtn;

    public CommonListBlock(Context context) {
        this(context, null);
        mStatus = LayoutStatus.LOADING;
    }

    public CommonListBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStatus = LayoutStatus.LOADING;
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.HyzsCommonListBlock);
        // nonScroll picks between two layouts. Both must contain the stubs, flipper, list and
        // loading view with the ids looked up below.
        boolean isNonScroll = a.hasValue(R.styleable.HyzsCommonListBlock_nonScroll) ? a.getBoolean(R.styleable.HyzsCommonListBlock_nonScroll,false):false;
        if(isNonScroll){
            LayoutInflater.from(context).inflate(R.layout.hyzs_common_nonscroll_list_block_layout, this, true);
        }else{
            LayoutInflater.from(context).inflate(R.layout.hyzs_common_list_block_layout, this, true);
        }
        mViewStubError = (ViewStub) findViewById(R.id.vs_exception);
        if(a.hasValue(R.styleable.HyzsCommonListBlock_stubError)){
            mErrorRId = a.getResourceId(R.styleable.HyzsCommonListBlock_stubError, mErrorRId);
        }
        mViewStubError.setLayoutResource(mErrorRId);
        mViewStubEmpty = (ViewStub) findViewById(R.id.vs_empty);
        if(a.hasValue(R.styleable.HyzsCommonListBlock_stubEmpty)){
            mEmptyRId = a.getResourceId(R.styleable.HyzsCommonListBlock_stubEmpty, mEmptyRId);
        }
        mViewStubEmpty.setLayoutResource(mEmptyRId);
        mContentLayout = (ViewFlipper) this.findViewById(R.id.vf_content_layout);
        mContainer = (ListView) this.findViewById(R.id.lv_container);
        mLoadingLayout = (LinearLayout) this.findViewById(R.id.ll_loading);
    }

    public void showError() {
        // A stub can be inflated only once, so the inflated view is cached and reused on later
        // calls.
        if (null == mError) {
            mError = mViewStubError.inflate();
            mErroyIcon = (ImageView) mError.findViewById(R.id.img_exception_icon);
            mErroTip = (TextView) mError.findViewById(R.id.tv_exception_tip);
        }
        // 根据网络是否可用显示提示
        if (NetworkUtils.isNetworkAvailable()) {
            mErroTip.setText(R.string.hyzs_exception_tip);
        } else {
            mErroTip.setText(R.string.hyzs_live_no_network);
        }
        mError.setVisibility(View.VISIBLE);

        if(null != mEmpty) {
            mEmpty.setVisibility(View.GONE);
        }

        mContentLayout.setVisibility(View.GONE);
        mStatus = LayoutStatus.ERROR;

    }

    public void showEmpty() {
        if (null == mEmpty) {
            mEmpty = mViewStubEmpty.inflate();
            mEmptyIcon = (ImageView) mEmpty.findViewById(R.id.img_empty_icon);
            mEmptyTip = (TextView) mEmpty.findViewById(R.id.tv_empty_tip);
            mEmptyBtn = (TextView) mEmpty.findViewById(R.id.tv_empty_action);
        }

        // The tip is replaced only when a non-empty text was set through setEmptyTip before this
        // call; otherwise the layout's own text stays.
        if(null !=mEmptyTip && !StringUtils.isNullOrEmpty(emptyTip)) {
            mEmptyTip.setText(emptyTip);
        }

        // The listener is attached only when an action is already set; an action set later takes
        // effect on the next showEmpty.
        if(null != mEmptyBtn && null != mEmtpyBtnAction) {
            mEmptyBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEmtpyBtnAction.emptyBtnClick();
                }
            });
        }

        mEmpty.setVisibility(View.VISIBLE);
        if(null != mError) {
            mError.setVisibility(View.GONE);
        }

        mContentLayout.setVisibility(View.GONE);
        mStatus = LayoutStatus.EMPTY;
    }

    public void showLoading() {
        // Child 1 is the loading view. The flipper is made visible again in case an error or empty
        // state hid it.
        mContentLayout.setDisplayedChild(1);
        mContentLayout.setVisibility(View.VISIBLE);
        if(null != mError){
            mError.setVisibility(View.GONE);
        }
        if(null != mEmpty){
            mEmpty.setVisibility(View.GONE);
        }
        mStatus = LayoutStatus.LOADING;
    }

    public void showContent() {
        // Child 0 is the list.
        mContentLayout.setDisplayedChild(0);
        if(null != mError){
            mError.setVisibility(View.GONE);
        }
        if(null != mEmpty){
            mEmpty.setVisibility(View.GONE);
        }
        mContentLayout.setVisibility(View.VISIBLE);
        mStatus = LayoutStatus.CONTENT;
    }

    public void setAdapter(GeneralAdapter adapter){
        this.mAdapter = adapter;
        mContainer.setAdapter(mAdapter);
    }

    public void updateViewAndDatas(GeneralViewModel models){
        setDatas(models);
        showContent();
    }

    /**
     * The click handler is kept only when an adapter is already set, so this must follow
     * setAdapter. setDatas hands the kept handler to the adapter again on every refill.
     */
    public void setGeneralClick(GeneralClickEventImp clickEvent){
        if(null != mAdapter){
            this.mClickEvent = clickEvent;
            mAdapter.setGeneralClickEvent(clickEvent);
        }
    }
    public void setDatas(GeneralViewModel models){
        // Without an adapter, the data is dropped after the crashIfDebug call.
        if(null == mAdapter) {
            BaseApi.crashIfDebug("had not set adapter");
            return;
        }
        mAdapter.setGeneralClickEvent(mClickEvent);
        mAdapter.clear();
        // Exceptions from setData are printed and ignored, and the notify below still runs on the
        // cleared adapter.
        try {
            mAdapter.setData(models);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        notifyDataSetChange();
    }

    public int itemCount(){
        return mAdapter.getCount();
    }

    public void notifyDataSetChange() {
        if(null != mAdapter){
            mAdapter.notifyDataSetChanged();
        }
    }

    public LayoutStatus getStatus() {
        return mStatus;
    }

    public ListView getContainer() {
        return mContainer;
    }
    public LinearLayout getLoadingLayout(){
        return mLoadingLayout;
    }

    public View getError() {
        return mError;
    }

    public View getEmpty() {
        return mEmpty;
    }

    public void setEmptyTip(String emptyTip) {
        this.emptyTip = emptyTip;
    }

    public View getEmptyActionBtn() {
        return mEmptyBtn;
    }

    public void setEmptyAction(EmtpyBtnAction emptyAction) {
        this.mEmtpyBtnAction = emptyAction;
    }

    /**
     * Without an adapter, a new empty list is returned rather than null.
     */
    public List<AbstractGeneralViewModel> getModels() {
        if(null != mAdapter){
            return mAdapter.getDatas();
        }
        return new ArrayList<AbstractGeneralViewModel>();
    }

    public void removeItem(int position,Object data){
        if(null != mAdapter) {
            mAdapter.removeItem(position,data);
        }
        // Removing the last item switches the block to the empty state.
        if(null != mAdapter && mAdapter.getDatas().size() == 0){
            showEmpty();
        }
    }

    /**
     * After this, setDatas takes the no-adapter branch and getModels returns an empty list until
     * setAdapter is called again.
     */
    public void onDestory() {
        if (mAdapter != null) {
            mAdapter = null;
        }
    }

    /**
     * The value goes to setBackgroundColor, so it is applied as a colour int, not looked up as a
     * resource.
     */
    public void setContentBackground(int resid) {
        mContentLayout.setBackgroundColor(resid);
    }

}
