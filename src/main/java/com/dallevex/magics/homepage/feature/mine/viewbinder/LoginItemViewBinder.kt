/*
 * Renders the logged-in user's header row from a LoginInfo: avatar, name, description and a
 * formatted zxid. The click callback given to the binder is passed into every ViewHolder, which
 * calls it with its avatar view when the row is tapped, so the caller decides what an avatar click
 * does.
 */
package com.dallevex.magics.homepage.feature.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drakeet.multitype.ItemViewBinder
import com.dallevex.magice.util.RuntimeInfo
import com.dallevex.magice.util.ViewUtil
import com.dallevex.magics.homepage.R

import de.hdodenhof.circleimageview.CircleImageView

/**
 * 登录信息 的 Item ViewBinder
 */
class LoginItemViewBinder(val clickAvatar: (ImageView) -> Unit) : ItemViewBinder<LoginInfo, LoginItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.mine_info_login, parent, false)
        return ViewHolder(itemView, clickAvatar)
    }


    override fun onBindViewHolder(holder: ViewHolder, item: LoginInfo) {
        // With skipMemoryCache(true) and DiskCacheStrategy.NONE, Glide keeps no cached copy, so
        // each bind reloads item.avatar from its source. It shows default_avatar until the image
        // arrives, then crops the image to a circle.
        Glide.with(holder.avatar)
                .load(item.avatar)
                .circleCrop()
                .placeholder(R.drawable.default_avatar)
                .skipMemoryCache(true)//缓存只保留本次
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.avatar)
        holder.name.text = item.name
        holder.des.text = item.description
        // Formats with the app context rather than the view's. For example, zxid 12345 becomes the
        // string "12345", which is inserted into the zhunxin_id format.
        holder.zxid.text = RuntimeInfo.getAppContext().getString(R.string.zhunxin_id, item.zxid.toString())

    }

    class ViewHolder constructor(itemView: View, val clickAvatar: (ImageView) -> Unit) : RecyclerView.ViewHolder(itemView) {
        val avatar = itemView.findViewById<CircleImageView>(R.id.avatar)
        val name = itemView.findViewById<TextView>(R.id.name)
        val des = itemView.findViewById<TextView>(R.id.des)
        val zxid = itemView.findViewById<TextView>(R.id.zx_id)

        init {
            itemView.setOnClickListener {
                ViewUtil.setClickInterval(it)
                clickAvatar.invoke(avatar)
            }
        }
    }
}
