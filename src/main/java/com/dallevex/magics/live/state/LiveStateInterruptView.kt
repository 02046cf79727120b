/*
 * Error-state overlay: inflates its layout into itself on a dark background, binds the retry
 * button through ButterKnife, and fetches the activity-scoped LiveRoomViewModel. Tapping retry
 * asks that view model to query the channel info again.
 */
package com.dallevex.magics.live.state

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import com.dallevex.live.R
import com.dallevex.magice.util.ViewUtil
import com.dallevex.magics.live.LiveRoomViewModel

/**
 *
 * 异常状态返回布局
 *
 */

class LiveStateInterruptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Construction throws ClassCastException unless the context is a FragmentActivity.
     */
    val mContext: FragmentActivity = context as FragmentActivity

    @BindView(R.id.btnReflash)
    lateinit var btnReflash: Button

    var mLiveRoomViewModel: LiveRoomViewModel? = null


    /**
     * Order matters: the layout must be inflated before binding finds btnReflash, and binding must
     * happen before initData reads the lateinit button.
     */
    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_live_interrupt, this, true)
        setBackgroundColor(Color.parseColor("#383b45"))
        initView(rootView)
        initData()
    }

    private fun initView(rootView: View?) {
        ButterKnife.bind(this)
    }

    private fun initData() {
        // Scoping to the activity returns the same view model instance that other views in that
        // activity share.
        mLiveRoomViewModel = ViewModelProvider(context as FragmentActivity).get(LiveRoomViewModel::class.java)
        btnReflash.setOnClickListener {
            ViewUtil.setClickInterval(it)
            mLiveRoomViewModel?.queryLiveChannelInfoV2()
        }
    }

}
