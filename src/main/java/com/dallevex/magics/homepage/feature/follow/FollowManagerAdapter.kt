/*
 * Adapter for a RecyclerView list of followed anchors mixed with other kinds of item. Each
 * FollowAnchorInfo item gets a data-bound row showing its subscribe state, company label and
 * avatar. Any other item is typed and built by BaseViewHolder's default factory, which receives
 * the login and refresh callbacks. Clicks on the avatar and on the subscribe area are passed back
 * to the caller through the constructor lambdas. The subscribe click first checks login through
 * ServiceCenter.
 */
package com.dallevex.magics.homepage.feature.follow

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.dallevex.magice.util.ViewUtil
import com.dallevex.magice.util.infix.click
import com.dallevex.magics.homepage.R
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.BaseViewHolder
import com.dallevex.magics.homepage.core.model.FollowAnchorInfo
import com.dallevex.magics.homepage.core.model.RVBaseAdapter
import com.dallevex.magics.homepage.databinding.ItemFollowManagerBinding
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.oak.componentkit.service.ServiceCenter

class FollowManagerAdapter(val toProfile: (Long) -> Unit, val toLogin: () -> Unit,
                           val toRefresh: () -> Unit, val changeSubScribeStatus: (Long, Long, Int) -> Unit) : RVBaseAdapter() {

    /**
     * This list alone drives the count, the view types and the binding, so changes made outside
     * updateData are not signalled to the RecyclerView.
     */
    var itemList: MutableList<BaseData> = mutableListOf()

    companion object {
        private const val TYPE_INFO = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // View type 0 builds the follow row. Every other type is built by
        // BaseViewHolder.createDefaultViewHolder.
        return if (viewType == TYPE_INFO) {
            val binding: ItemFollowManagerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.item_follow_manager, parent, false)
            FollowInfoViewHolder(binding, parent.context)
        } else {
            BaseViewHolder.createDefaultViewHolder(parent, viewType, toLogin = toLogin, toRefresh = toRefresh)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The new items are copied into itemList rather than kept by reference. notifyDataSetChanged
     * then rebinds every visible row, because no per-item diff is computed.
     */
    override fun updateData(newItems: List<BaseData>) {
        itemList.clear()
        itemList.addAll(newItems)
        notifyDataSetChanged()
    }


    override fun getItemViewType(position: Int): Int {
        // Every FollowAnchorInfo gets TYPE_INFO. Other items take whatever type
        // BaseViewHolder.resolveItemViewType gives them.
        return if (itemList[position] is FollowAnchorInfo) {
            TYPE_INFO
        } else {
            BaseViewHolder.resolveItemViewType(itemList[position])
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    inner class FollowInfoViewHolder(private val binding: ItemFollowManagerBinding, val context: Context) : BaseViewHolder(binding.root) {

        private val contationText: TextView
        private val contationIcon: ImageView
        private val avatarIcon: ImageView
        private val companyTextView: TextView
        private val unRegisterTextView: TextView

        init {
            contationText = binding.root.findViewById(R.id.contation_text)
            contationIcon = binding.root.findViewById(R.id.contation_icon)
            avatarIcon = binding.root.findViewById(R.id.anchor_avatar)
            companyTextView = binding.root.findViewById(R.id.company)
            unRegisterTextView = binding.root.findViewById(R.id.un_register)
        }

        override fun bind(item: BaseData) {

            // The cast holds because getItemViewType gives TYPE_INFO to every FollowAnchorInfo,
            // and that view type is what creates this holder.
            val info = item as FollowAnchorInfo

            binding.mAnchorInfo = info
            // Applies the binding expressions now, so a recycled row does not briefly show the
            // previous item's values.
            binding.executePendingBindings()

            // A contationType of 0 counts as subscribed and shows the unsubscribe label, gray text
            // and the subscribe_normal icon. Any other value, such as 1, shows the follow label in
            // register_follow color with the subscribe_status icon.
            val isSubscribed = info.contationType == 0
            contationText.apply {
                setText(when (isSubscribed) {
                    true -> R.string.unsubscribe
                    false -> R.string.home_tab_follow
                })

                setTextColor(this@FollowInfoViewHolder.context.resources.getColor(when (isSubscribed) {
                    true -> R.color.text_gray
                    false -> R.color.register_follow
                }))
            }

            contationIcon.apply {
                setImageDrawable(this@FollowInfoViewHolder.context.getDrawable(when (isSubscribed) {
                    true -> R.drawable.subscribe_normal
                    false -> R.drawable.subscribe_status
                }))
            }

            // TextUtils.isEmpty treats null and "" alike. The company view and the un_register
            // view are always set to opposite visibility.
            companyTextView.visibility = if (TextUtils.isEmpty(info.companyName)) View.GONE else View.VISIBLE
            unRegisterTextView.visibility = if (TextUtils.isEmpty(info.companyName)) View.VISIBLE else View.GONE
            companyTextView.text = info.companyName

            // The default_avatar placeholder shows while the avatar loads.
            Glide.with(avatarIcon)
                    .load(info.avatar)
                    .placeholder(R.drawable.default_avatar)
                    .into(avatarIcon)

            // Listeners are set again on every bind, so a recycled row captures the current item's
            // info rather than an old one.
            avatarIcon.click {
                toProfile.invoke(info.anchorUid)
            }

            binding.root.findViewById<View>(R.id.contain_layout).click {
                ViewUtil.setClickInterval(it)

                // When logged out, this only opens login and leaves the subscription unchanged.
                // Otherwise it passes the current contationType, so the caller can work out the
                // new state from it.
                if (!ServiceCenter.getService(ILoginModule::class.java).isLogin()) {
                    ServiceCenter.getService(ILoginModule::class.java).toLogin(context)
                } else {
                    changeSubScribeStatus.invoke(info.anchorUid, info.roomId, info.contationType)
                }

            }
        }
    }
}
