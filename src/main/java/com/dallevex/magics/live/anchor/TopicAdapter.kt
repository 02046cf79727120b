/*
 * Shows a list of live tasks as cards and turns a tap on a card into an EventBus navigation event.
 * The host records the task it is currently showing through one of the initCurrentTaskInfo
 * overloads, then passes the list to setLiveTaskInfos, which copies it, reorders it and refreshes
 * the view. onBindViewHolder chooses each card's text, badge and click action from the task's
 * iStatus and from the video type that BaseUtils derives. toLiveRoom and toReplayRoom compare the
 * tapped task with the recorded one and show a toast instead of navigating when they match.
 */
package com.dallevex.magics.live.anchor

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.duowan.Thor.GetLiveChannelInfoV2Rsp
import com.duowan.Thor.GetLiveChannelRecordV2Rsp
import com.duowan.Thor.LiveTaskInfo
import com.dallevex.live.R
import com.dallevex.magice.util.EventBusManager
import com.dallevex.magice.util.ToastUtil
import com.dallevex.magice.util.UIUtils
import com.dallevex.magice.util.ViewUtil
import com.dallevex.magics.core.view.data.BaseUtils
import com.dallevex.magics.live.LiveRoomConstant
import com.dallevex.magics.live.event.ToLiveRoomPageEvent
import com.dallevex.magics.live.event.ToReplayRoomPageEvent
import com.dallevex.mtp.utils.TimeUtil

class TopicAdapter : RecyclerView.Adapter<TopicAdapter.TopicViewHolder>() {
    /**
     * Backing list owned by the adapter; setLiveTaskInfos replaces its whole content, and
     * getItemCount and onBindViewHolder read from it by position.
     */
    private val mLiveTaskInfoList =
        ArrayList<LiveTaskInfo>()
    /**
     * Set in onCreateViewHolder; onBindViewHolder relies on that having run first, because it
     * dereferences this with !!.
     */
    private var context: Context? = null
    /**
     * Identity of the page currently shown. The initCurrentTaskInfo overloads change its fields in
     * place, and the two navigation methods compare tapped tasks against it.
     */
    private var mBaseTaskInfo =
        BaseTaskInfo(
            0,
            0,
            0
        )

    /**
     * Looks up each child view once per inflated layout, so binding does not repeat findViewById.
     */
    class TopicViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        val cardView: CardView
        val taskStatusText: TextView
        val taskStatusImg: ImageView
        val taskPoster: ImageView
        val taskName: TextView
        val anchorAvatar: ImageView
        val anchorName: TextView
        val liveNumIcon: ImageView
        val taskInfo: TextView
        val wholeArea: ConstraintLayout

        init {
            cardView = v.findViewById(R.id.taskStatus)
            taskStatusText = v.findViewById(R.id.taskStatus_text)
            taskStatusImg = v.findViewById(R.id.taskStatus_img)
            taskPoster = v.findViewById(R.id.taskPoster)
            taskName = v.findViewById(R.id.course_name)
            anchorAvatar = v.findViewById(R.id.anchor_avatar2)
            anchorName = v.findViewById(R.id.course_teacher_name)
            liveNumIcon = v.findViewById(R.id.live_num)
            taskInfo = v.findViewById(R.id.task_info)
            wholeArea = v.findViewById(R.id.topic_resource)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TopicViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(
                R.layout.topic_resource_template, parent, false
            )
        // Kept for the Glide calls in onBindViewHolder; each newly created holder overwrites it
        // with its parent's context.
        context = parent.context
        return TopicViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mLiveTaskInfoList.size
    }

    /**
     * Records the anchor uid, channel and task of the live room being shown, so toLiveRoom can
     * refuse to open that same room.
     */
    fun initCurrentTaskInfo(liveTaskInfo: GetLiveChannelInfoV2Rsp) {
        mBaseTaskInfo.anchorUid = liveTaskInfo.tAnchor.lUid
        mBaseTaskInfo.channelId = liveTaskInfo.lChannelId
        mBaseTaskInfo.taskId = liveTaskInfo.lTaskId
    }

    /**
     * Same update from a record response, so the replay page can also block navigation to itself.
     */
    fun initCurrentTaskInfo(recordInfo: GetLiveChannelRecordV2Rsp) {
        mBaseTaskInfo.anchorUid = recordInfo.tAnchor.lUid
        mBaseTaskInfo.channelId = recordInfo.lChannelId
        mBaseTaskInfo.taskId = recordInfo.lTaskId
    }

    /**
     * A null list just leaves the adapter empty. The caller's list is copied, so sorting never
     * reorders the caller's collection.
     */
    fun setLiveTaskInfos(liveTasks: List<LiveTaskInfo>?) {
        mLiveTaskInfoList.clear()
        if (liveTasks != null) {
            mLiveTaskInfoList.addAll(liveTasks)
        }
        // The comparator maps LIVE_TASK_NOTSTART to Int.MAX_VALUE and keeps every other status's
        // own value. For example, statuses 3, NOTSTART, 2 come out as 2, 3, NOTSTART. Tasks with
        // equal statuses keep their input order because the sort is stable.
        if (mLiveTaskInfoList.size > 1) {
            // Sort by status, with status 1 moved to the end
            mLiveTaskInfoList.sortWith(Comparator { o1: LiveTaskInfo, o2: LiveTaskInfo ->
                val result1 = if (o1.iStatus == LiveRoomConstant.LIVE_TASK_NOTSTART) Int.MAX_VALUE else o1.iStatus
                val result2 = if (o2.iStatus == LiveRoomConstant.LIVE_TASK_NOTSTART) Int.MAX_VALUE else o2.iStatus
                Integer.compare(result1, result2)
            })
        }
        // Full refresh, since the list content is replaced as a whole.
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so callers see the sorted order and any later
     * setLiveTaskInfos changes.
     */
    val items: List<LiveTaskInfo>
        get() = mLiveTaskInfoList


    override fun onBindViewHolder(
        holder: TopicViewHolder,
        position: Int
    ) {
        val liveTaskInfo = mLiveTaskInfoList[position]
        Glide.with(context!!).load(liveTaskInfo.sImageUrl)
            .centerCrop()
            .into(holder.taskPoster)
        holder.taskName.text = liveTaskInfo.sTaskName

        // The avatar skips both memory and disk caches, so every bind fetches it again. The custom
        // target sets the drawable directly and ignores the transition.
        Glide.with(context!!).load(
            liveTaskInfo.tAnchorInfo.sAvatarUrl
        )
            .centerCrop()
            .placeholder(R.drawable.default_portrait)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : DrawableImageViewTarget(holder.anchorAvatar) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    holder.anchorAvatar.setImageDrawable(resource)
                }
            })

        holder.anchorName.text = liveTaskInfo.tAnchorInfo.sNick

        // Resets the state that only some statuses change, because a recycled holder still carries
        // the previous item's values.
        holder.wholeArea.isClickable = true
        holder.liveNumIcon.setVisibility(View.GONE)

        // A status outside these branches leaves taskInfo's text and the click listener as the
        // holder's previous bind set them.
        when (liveTaskInfo.iStatus) {
            LiveRoomConstant.LIVE_TASK_PLAYING, LiveRoomConstant.LIVE_TASK_INTERRUPT -> {
                holder.liveNumIcon.setVisibility(View.VISIBLE)
                holder.taskInfo
                    .text = liveTaskInfo.iOnlineUserCount.toString()
                holder.wholeArea.setOnClickListener {
                    ViewUtil.setClickInterval(it)
                    toLiveRoom(liveTaskInfo)
                }
            }

            LiveRoomConstant.LIVE_TASK_FINISH -> {
                // Computed once and captured by the click listener, so the text shown and the page
                // opened agree.
                var type =
                    BaseUtils.getVideoType(liveTaskInfo.iStatus, liveTaskInfo.isReplay)
                if (type == BaseUtils.VideoType.PLACKBACK) {
                    // lStartTime is in seconds and TimeUtil takes milliseconds. For example,
                    // 1,700,000,000 becomes 1,700,000,000,000.
                    holder.taskInfo.text =
                        TimeUtil.parseTimeYMD(liveTaskInfo.lStartTime * 1000)
                } else {
                    holder.taskInfo
                        .text = "直播已结束"
                }
                holder.wholeArea.setOnClickListener {
                    ViewUtil.setClickInterval(it)
                    if (type == BaseUtils.VideoType.PLACKBACK) {
                        toReplayRoom(liveTaskInfo)
                    } else {
                        toLiveRoom(liveTaskInfo)
                    }
                }
            }
            LiveRoomConstant.LIVE_TASK_NOTSTART, LiveRoomConstant.LIVE_TASK_OVERDUE -> {
                // The start time is shown only when one is set and the end time, converted from
                // seconds to milliseconds, has not yet passed; otherwise the not-started text is
                // used. timeToDate receives the raw seconds value.
                if (liveTaskInfo.lStartTime != 0L && System.currentTimeMillis() <=
                    liveTaskInfo.lEndTime * 1000
                ) {
                    holder.taskInfo
                        .text = UIUtils.timeToDate(liveTaskInfo.lStartTime)
                } else {
                    holder.taskInfo
                        .text = "暂未开播"
                }
                holder.wholeArea.setOnClickListener {
                    ViewUtil.setClickInterval(it)
                    toLiveRoom(liveTaskInfo)
                }
            }
        }


        // The badge is chosen separately from the status branch above. Any type other than LIVE or
        // PLACKBACK hides the card badge.
        when (BaseUtils.getVideoType(
            liveTaskInfo.iStatus,
            liveTaskInfo.isReplay
        )) {
            BaseUtils.VideoType.LIVE -> {
                holder.cardView.setVisibility(View.VISIBLE)
                holder.cardView.setCardBackgroundColor(
                    Color.parseColor("#FFA900")
                )
                holder.taskStatusImg.setImageResource(R.drawable.ic_play_online)
                holder.taskStatusText.text = "直播中"
            }

            BaseUtils.VideoType.PLACKBACK -> {
                holder.cardView.setVisibility(View.VISIBLE)
                holder.cardView.setCardBackgroundColor(
                    Color.parseColor("#377EF9")
                )
                holder.taskStatusImg.setImageResource(R.drawable.ic_replay)
                holder.taskStatusText.text = "回放"
            }

            else -> holder.cardView.setVisibility(View.GONE)
        }

    }

    /**
     * Treats the tap as a visit to the current room only when anchor uid, channel and task all
     * match the recorded values.
     */
    fun toLiveRoom(liveTaskInfo: LiveTaskInfo) {
        if (mBaseTaskInfo.anchorUid == liveTaskInfo.tAnchorInfo
                .lUid && mBaseTaskInfo.channelId == liveTaskInfo.lChannelId && mBaseTaskInfo
                .taskId == liveTaskInfo.lTaskId
        ) {
            ToastUtil.showToast("您已在当前直播间")
            return
        }
        EventBusManager.post(
            ToLiveRoomPageEvent(
                liveTaskInfo.lChannelId,
                liveTaskInfo.lTaskId,
                liveTaskInfo.tAnchorInfo
            )
        )
    }

    /**
     * Unlike toLiveRoom, this check ignores the anchor and compares only channel and task.
     */
    fun toReplayRoom(liveTaskInfo: LiveTaskInfo) {
        if (mBaseTaskInfo.channelId == liveTaskInfo.lChannelId && mBaseTaskInfo
                .taskId == liveTaskInfo.lTaskId
        ) {
            ToastUtil.showToast("您已在当前回放页面")
            return
        }
        EventBusManager.post(
            ToReplayRoomPageEvent(
                liveTaskInfo.lChannelId,
                liveTaskInfo.lTaskId
            )
        )
    }

    /**
     * The fields are var so that the initCurrentTaskInfo overloads can update the one shared
     * instance without replacing it.
     */
    data class BaseTaskInfo(var anchorUid: Long, var channelId: Long, var taskId: Long)
}
