/*
 * Shows one channel's detail screen: a pull-to-refresh, paged list of the channel's items under a
 * header with a cover image, a title and an expandable introduction, plus sharing to WeChat or the
 * clipboard. onCreate reads the channel id and name from the launch intent and stores the id
 * before the view model is first touched, so the Koin parameter carries the real id. It then binds
 * the layout, looks up the header views, wires the refresh layout and starts the first refresh.
 * Refresh and load-more results come back through view model callbacks, while list contents arrive
 * through the observed taskInfoList LiveData.
 */
package com.dallevex.magics.homepage.feature.channeldetail

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.dallevex.magice.util.RuntimeInfo
import com.dallevex.magice.util.ToastUtil
import com.dallevex.magice.util.env.UrlEnv
import com.dallevex.magics.commonui.ShareAdapter
import com.dallevex.magics.commonui.ShareBottomDialog
import com.dallevex.magics.core.view.BaseActivity
import com.dallevex.magics.homepage.R
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.disableWhenTipsItem
import com.dallevex.magics.homepage.core.model.isTipsItem
import com.dallevex.magics.homepage.databinding.ActivityChannelDetailBinding
import com.dallevex.magics.widget.ExpandableTextView
import com.dallevex.magics.wxapi.WxSdkUtils
import com.brisaria.social.share.ShareParams
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChannelDetailActivity : BaseActivity(), ShareAdapter.OnItemClickListener {

    /**
     * Stays -1 when the launch intent carries no channel id.
     */
    private var mChannelId: Long = -1

    /**
     * Resolved lazily, so the parameter lambda reads mChannelId on first access; that access must
     * come after onCreate assigns it.
     */
    private val channelDetailViewModel: ChannelDetailViewModel by viewModel { parametersOf(mChannelId) }

    /**
     * The first access calls setContentView, so the layout is inflated inside the with(binding)
     * block in onCreate.
     */
    private  val binding:ActivityChannelDetailBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_channel_detail
        )
}

    /**
     * Builds the same kind of lazy content-view binding as the binding field, but for any layout
     * and binding type.
     */
    protected fun <T : ViewDataBinding> binding(@LayoutRes resId: Int): Lazy<T> =
        lazy { DataBindingUtil.setContentView<T>(this, resId) }

    private lateinit var channelDetailAdapter: ChannelDetailAdapter


    private lateinit var layout_2: SmartRefreshLayout
    private lateinit var imageCover: ImageView
    private lateinit var imageShare: ImageView
    private lateinit var channelTitleTv: TextView
    private lateinit var channelIntroductionTv: ExpandableTextView
    private lateinit var divider: View
    private lateinit var shareBottomDialog: ShareBottomDialog


    /**
     * Left uninitialized until onCreate runs, which is why share checks isInitialized before using
     * it.
     */
    lateinit var cName: String

    companion object {

        private const val CHANNEL_ID = "channel_id"
        private const val CHANNEL_NAME = "channel_name"

        /**
         * Passes the id and name as extras, which onCreate reads back under the same keys.
         */
        fun startActivityWithParam(activity: Activity, channelId: Long, channelName: String) {
            val intent = Intent(activity, ChannelDetailActivity::class.java)
            intent.putExtra(CHANNEL_ID, channelId)
            intent.putExtra(CHANNEL_NAME, channelName)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var cId = intent.getLongExtra(CHANNEL_ID, -1)
        cName = intent.getStringExtra(CHANNEL_NAME)
        // The adapter gets refreshData so it can re-enable pull-to-refresh and trigger an
        // automatic refresh.
        channelDetailAdapter = ChannelDetailAdapter(::refreshData)
        mChannelId = cId
        with(binding) {
            lifecycleOwner = this@ChannelDetailActivity
            channelName = cName
            adapter = channelDetailAdapter
            viewModel  = channelDetailViewModel
        }
        layout_2 = binding.root.findViewById(R.id.refreshLayout)
        imageCover = binding.root.findViewById(R.id.image_cover)
        imageShare = binding.root.findViewById(R.id.iv_share)
        // This activity is passed as the dialog's item listener, so taps on share options reach
        // onItemClick.
        shareBottomDialog = ShareBottomDialog(this, this)
        imageShare.setOnClickListener {
            shareBottomDialog.show()
        }
        channelTitleTv = binding.root.findViewById(R.id.channelTitle)
        channelIntroductionTv = binding.root.findViewById(R.id.channelIntroduction)
        divider = binding.root.findViewById(R.id.divider)
        // The observer and listeners are wired before the first refresh, so the initial results
        // reach the adapter.
        setUpRefreshLayout(layout_2)
        refresh(layout_2)
    }


    /**
     * title is the string resource id of the tapped option: the first two share to WeChat chat or
     * Circle, the third copies the share URL and shows a toast, and any other id is ignored.
     */
    override fun onItemClick(position: Int, title: Int) {
        when (title) {
            R.string.share_tab_text_1 -> {
                share(ShareParams.Type.WeiXin)
            }
            R.string.share_tab_text_2 -> {
                share(ShareParams.Type.Circle)
            }
            R.string.share_tab_text_3 -> {
                val clipboard: ClipboardManager =
                    RuntimeInfo.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("Label", getShareUrl())
                clipboard.setPrimaryClip(clip)
                ToastUtil.showToastCenter("主题链接已复制")
            }
        }
    }

    private fun getShareUrl(): String {
        // Only the channel id varies; the other two arguments are fixed for every share from this
        // screen.
        val url = UrlEnv.getThemeShareUrl("live", "open", mChannelId)
        return url
    }


    private fun share(type: ShareParams.Type) {
        // Does nothing when the WeChat client check fails.
        if (!WxSdkUtils.checkWechatClientExist(this@ChannelDetailActivity)) {
            return
        }
        val params = ShareParams(type)
        params.url = getShareUrl()
        params.title = if (this::cName.isInitialized) cName else ""
        params.message =
            if (channelDetailViewModel.isChannelIntroInitialized()) channelDetailViewModel.channelIntro else ""
        // Uses the channel cover URL only when it is set and non-empty; otherwise the bundled
        // default background is decoded and sent as the thumbnail.
        if (channelDetailViewModel.isChannelCoverUrlInitialized() && !TextUtils.isEmpty(
                channelDetailViewModel.channelCoverUrl
            )
        ) {
            params.imageUrl = channelDetailViewModel.channelCoverUrl
        } else {
            params.thumb = BitmapFactory.decodeResource(resources, R.drawable.live_default_bg)
        }
        WxSdkUtils.share(this@ChannelDetailActivity, params)
    }


    private fun setUpRefreshLayout(refreshLayout: SmartRefreshLayout) {
        // Each emission replaces the adapter data. Load-more is disabled when the list is a tips
        // item. The title is shown only for a non-empty list that is not a tips item, so it can
        // override the visibility set in refresh.
        channelDetailViewModel.taskInfoList.observe(this, Observer<List<BaseData>> {
            channelDetailAdapter.updateData(it)
            //如果当前是提示性item，则禁止加载更多
            with(refreshLayout) {
                disableWhenTipsItem(it)
            }
            findViewById<TextView>(R.id.channelTitle).isVisible = !it.isTipsItem() && it.isNotEmpty()
        })

        refreshLayout.setOnLoadMoreListener {
            // A pos of -1 marks the last page, so the layout stops offering load-more. The
            // remaining callback values are ignored here.
            channelDetailViewModel.loadMore { finishSuccess, pos ,_,_,_->
                it.finishLoadMore(finishSuccess)
                Log.d("FollowFragment", "=loadMore=============pos $pos")
                if (pos == -1) {
                    it.finishLoadMoreWithNoMoreData()
                }
            }

        }
        refreshLayout.setOnRefreshListener {
            refresh(it)
        }
    }

    private fun refresh(refreshLayout: RefreshLayout) {

        // The callback supplies success, a position (-1 meaning no more data), and the cover URL,
        // intro and title for the header.
        channelDetailViewModel.refreshData { finishSuccess, pos, coverUrl, intro, title->
            refreshLayout.finishRefresh(finishSuccess)
            Log.d("FollowFragment", "=refreshData=============pos $pos")
            if (pos == -1) {
                refreshLayout.finishRefreshWithNoMoreData()
            }
            // An empty title hides the title view rather than leaving it blank.
            if(!TextUtils.isEmpty(title)){
                binding.channelName = title
                channelTitleTv.visibility = View.VISIBLE
            } else {
                channelTitleTv.visibility = View.GONE
            }
            if(TextUtils.isEmpty(intro)){
                channelIntroductionTv.visibility = View.GONE
            } else {
                channelIntroductionTv.setOriginalText(intro)
                channelIntroductionTv.visibility = View.VISIBLE
            }
            // The divider is hidden only when both the title and the introduction are hidden. For
            // example, a title of "A" with an empty intro still shows it.
            if(channelTitleTv.visibility == View.GONE && channelIntroductionTv.visibility== View.GONE){
                divider.visibility = View.GONE
            } else {
                divider.visibility = View.VISIBLE
            }
            // When the cover URL is missing or fails to load, the default background is shown
            // instead.
            Glide.with(imageCover)
                .load(coverUrl)
                .placeholder(R.drawable.live_default_bg)
                .error(R.drawable.live_default_bg)
                .into(imageCover)
        }
    }


    /**
     * Takes a View so it can serve as a click handler; it closes this screen.
     */
    fun channelDetailFinishActivity(view: View) {
        finish()
    }

    /**
     * Tells BaseActivity that this screen needs no event bus registration.
     */
    override fun needRegisterEventBus(): Boolean = false

    /**
     * Invoked by the adapter; it re-enables pull-to-refresh in case it was turned off, then starts
     * a refresh with its animation.
     */
    private fun refreshData() {
        layout_2.setEnableRefresh(true)
        layout_2.autoRefresh()
    }
}
