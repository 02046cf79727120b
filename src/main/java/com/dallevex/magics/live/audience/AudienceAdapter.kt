/*
 * Shows the live room's online audience as a list of rows, each with a nickname, an avatar and a
 * helper tag, and turns a tap on a row into a profile-page event on the event bus. Avatars load
 * through Glide with memory and disk caching off, and the view tag guards against a late load
 * landing on a recycled row. setHelpUid picks which uid shows the tag, and refreshList diffs the
 * stored list against a new one, replaces it, then dispatches the changes. At most 50 rows are
 * displayed, however many users are stored.
 */
package com.dallevex.magics.live.audience

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.duowan.Thor.UserOnline
import com.dallevex.magice.util.EventBusManager
import com.dallevex.magice.util.ViewUtil
import com.dallevex.live.R
import com.dallevex.magics.live.DiffCallback
import com.dallevex.magics.live.event.ToProfilePageEvent

/**
 * @description 观众列表适配器
 *
 */
class AudienceAdapter : RecyclerView.Adapter<AudienceAdapter.AudienceViewHolder>(){

    private var context: Context? = null
    private val NUMS_LIMIT = 50
    private val mUserOnlines = mutableListOf<UserOnline>()
    /**
     * Until setHelpUid is called, -1 is compared with each lUid, so the tag shows only for a user
     * with that uid.
     */
    private var helpUid = -1L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudienceViewHolder {
        val audienceView = LayoutInflater.from(parent.context).inflate(R.layout.audience_template, parent, false)
        // Kept for the Glide call in onBindViewHolder; RecyclerView creates a holder before
        // binding it, so it is set by then.
        context = parent.context
        return AudienceViewHolder(audienceView)
    }

    override fun onBindViewHolder(holder: AudienceViewHolder, position: Int) {
        val userOnline = mUserOnlines[position]
        holder.helperTag.visibility = if (userOnline.lUid == helpUid) View.VISIBLE else View.GONE
        holder.textView.text = userOnline.sNick

        if (!TextUtils.isEmpty(userOnline.sAvatarUrl)) {
            holder.imageView.tag = userOnline.sAvatarUrl
            // Both caches are disabled, so each bind fetches the avatar again.
            Glide.with(context!!).load(userOnline.sAvatarUrl)
                    .centerCrop().placeholder(R.drawable.default_avatar)
                    .skipMemoryCache(true) //不缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                            ) {
                                if (holder.imageView.tag == userOnline.sAvatarUrl) {
                                    holder.imageView.setImageDrawable(resource)
                                }
                            }
                    })
        } else {
            holder.imageView.tag = null
            holder.imageView.setImageResource(R.drawable.default_avatar)
        }

        holder.wholeArea.isClickable = true
        holder.wholeArea.setOnClickListener {
            // A row whose uid is 0 ignores taps.
            if (userOnline.lUid != 0L) {
                ViewUtil.setClickInterval(it)
                EventBusManager.post(ToProfilePageEvent(userOnline.lUid))
            }
        }
    }

    /**
     * With 80 stored users this gives 50 rows; all 80 stay in the list.
     */
    override fun getItemCount(): Int = Math.min(mUserOnlines.size, NUMS_LIMIT)

    fun setData(userOnlines: List<UserOnline>?) {
        mUserOnlines.clear()
        // The argument must be non-null; the !! throws on null.
        mUserOnlines.addAll(userOnlines!!)
    }

    fun setHelpUid(uid: Long) {
        helpUid = uid
    }

    fun refreshList(newUserOnlines: List<UserOnline>?) {
        // The diff must be computed before setData, because DiffCallback is handed the same list
        // that setData then overwrites.
        val result = DiffUtil.calculateDiff(
                DiffCallback(
                        mUserOnlines,
                        newUserOnlines
                )
        )
        setData(newUserOnlines)
        // Dispatching after the swap means the adapter already reports the new contents when the
        // update callbacks run.
        result.dispatchUpdatesTo(this)
    }

    class AudienceViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val textView: TextView = v.findViewById(R.id.nick_template)
        val imageView: ImageView = v.findViewById(R.id.avatar_template)
        val wholeArea: ConstraintLayout = v.findViewById(R.id.audience_standard)
        val helperTag: TextView = v.findViewById(R.id.tv_helper_tag)
    }
}
