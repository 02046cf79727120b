/*
 * Shows a live task's state, anchor details and task ID while no stream is playing, refreshing
 * whenever the host activity's channel info changes. The constructor inflates the layout into this
 * view, binds the child views and only then registers two LiveData observers. Both observers are
 * tied to the activity lifecycle and read activity-scoped view models shared with other parts of
 * the live room. The channel-info observer rewrites every field on each update, and the
 * full-screen observer also sets the share icon's visibility, so whichever callback runs last
 * decides it.
 */
package com.dallevex.magics.live.state

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.duowan.Thor.GetLiveChannelInfoV2Rsp
import com.dallevex.live.R
import com.dallevex.live.R2
import com.dallevex.magice.util.EventBusManager
import com.dallevex.magice.util.UIUtils
import com.dallevex.magice.util.ViewUtil
import com.dallevex.magics.homepage.api.IHomeModule
import com.dallevex.magics.live.LiveRoomConstant
import com.dallevex.magics.live.LiveRoomViewModel
import com.dallevex.magics.live.event.LiveShareEvent
import com.dallevex.magics.live.newplayer.PlayerViewModel
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * The context must be a FragmentActivity, because init casts it directly and the cast throws for
 * any other context, such as an application context.
 */
class LiveStateTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    @BindView(R2.id.tv_anchor_nick)
    lateinit var tvAnchorNick: TextView
    @BindView(R2.id.iv_anchor_avatar)
    lateinit var ivAnchorAvatar: ImageView
    @BindView(R2.id.tv_company_name)
    lateinit var tvCompanyName: TextView
    @BindView(R2.id.tv_livetips1)
    lateinit var tvLiveTips1: TextView
    @BindView(R2.id.iv_copy_btn)
    lateinit var ivCopyBtn: ImageView
    @BindView(R2.id.btn_remind)
    lateinit var btnRemind: Button
    @BindView(R2.id.tv_task_id)
    lateinit var tvTaskId: TextView
    @BindView(R2.id.share_icon)
    lateinit var mShareIcon: ImageView

    /**
     * Kept as the activity so it can serve as lifecycle owner and view model store for both
     * observers, and as Glide's context.
     */
    var mContext: FragmentActivity? = null
    var mLiveRoomViewModel: LiveRoomViewModel? = null
    var mPlayerViewModel: PlayerViewModel? = null

    init {
        mContext = context as FragmentActivity
        // Attaching with attachToRoot true puts the child views under this layout, where
        // ButterKnife.bind(this) looks for them. initData must run after binding because its
        // observers use the lateinit views.
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.layout_live_tips, this, true)
        setBackgroundColor(Color.parseColor("#383b45"))
        initView(rootView)
        initData()
    }

    private fun initView(rootView: View) {
        ButterKnife.bind(this)
    }

    private fun initData() {
        // A ViewModelProvider keyed on the activity returns the same instance that other
        // components of that activity use, so this view receives their channel-info updates.
        mLiveRoomViewModel = ViewModelProvider(mContext as FragmentActivity).get(LiveRoomViewModel::class.java)

        mLiveRoomViewModel!!.liveChannelInfoLiveDataV2.observe(mContext as FragmentActivity, object : Observer<GetLiveChannelInfoV2Rsp> {
            override fun onChanged(liveChannelInfoRsp: GetLiveChannelInfoV2Rsp) {
                // Statuses other than these three leave the previous tip text in place, since the
                // when has no else branch.
                when(liveChannelInfoRsp.iStatus) {
                    LiveRoomConstant.LIVE_TASK_NOTSTART -> tvLiveTips1.text = "预计开播：" + UIUtils.timeToDate(liveChannelInfoRsp.lStartTime)
                    LiveRoomConstant.LIVE_TASK_OVERDUE -> tvLiveTips1.text = "暂未开播"
                    LiveRoomConstant.LIVE_TASK_FINISH -> tvLiveTips1.text = "直播已结束"
                }
                mShareIcon.visibility = if (liveChannelInfoRsp.iStatus == LiveRoomConstant.LIVE_TASK_NOTSTART) VISIBLE else GONE
                // Memory and disk caching are both off, so each update loads the avatar URL again.
                // The drawable is set only on success; otherwise the old image stays.
                Glide.with(mContext!!).load(liveChannelInfoRsp.tAnchor.sAvatarUrl).skipMemoryCache(true).diskCacheStrategy(
                    DiskCacheStrategy.NONE)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                            ivAnchorAvatar.setImageDrawable(resource)
                        }
                    })
                tvAnchorNick.text = liveChannelInfoRsp.tAnchor.sNick
                tvTaskId.text = "直播ID: " + liveChannelInfoRsp.lTaskId
                UIUtils.setCopyBtn(mContext, ivCopyBtn, liveChannelInfoRsp.lTaskId.toString(), "直播ID已复制到剪贴板")
                tvCompanyName.text = liveChannelInfoRsp.sCompanyName
                // The listeners are replaced on every update, so a click uses the anchor uid and
                // state from the latest response.
                ivAnchorAvatar.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        ViewUtil.setClickInterval(v)
                        ServiceCenter.getService(IHomeModule::class.java)
                            .toProfile(v.context, liveChannelInfoRsp.tAnchor.lUid)
                    }
                })

                // 分享跳转
                mShareIcon.setOnClickListener(object : View.OnClickListener {
                    // This view only posts LiveShareEvent; whatever subscribes to that event does
                    // the sharing.
                    override fun onClick(v: View) {
                        EventBusManager.post(LiveShareEvent())
                    }
                })
            }
        })

        mPlayerViewModel = ViewModelProvider(mContext as FragmentActivity).get(PlayerViewModel::class.java)

        // Entering full screen hides the share icon, and leaving it shows the icon whatever live
        // status the other observer applied.
        mPlayerViewModel!!.isFullScreenLiveData.observe(mContext as FragmentActivity, object : Observer<Boolean> {

            override fun onChanged(t: Boolean) {
                mShareIcon.visibility = if(t) GONE else VISIBLE
            }
        })
    }
}
