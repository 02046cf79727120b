/*
 * Builds the "mine" screen as one RecyclerView list whose first row shows the account, or a
 * not-logged-in row, and whose second row shows history. MultiTypeAdapter picks a binder for each
 * row by the item's class. A local fill in init gives a placeholder, and server user info later
 * replaces it when the login state changes or the user pulls to refresh. Both paths clear and
 * refill the shared mineItems and then notify the adapter.
 */
package com.dallevex.magics.homepage.feature.mine

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.dallevex.magice.util.ToastUtil
import com.dallevex.magice.util.ViewUtil
import com.dallevex.magice.util.infix.click
import com.dallevex.magics.homepage.HomePageNSUtil
import com.dallevex.magics.homepage.PersonalCenter
import com.dallevex.magics.homepage.R
import com.dallevex.magics.homepage.feature.mine.viewbinder.EmptyLogin
import com.dallevex.magics.homepage.feature.mine.viewbinder.History
import com.dallevex.magics.homepage.feature.mine.viewbinder.HistoryItemViewBinder
import com.dallevex.magics.homepage.feature.mine.viewbinder.LoginInfo
import com.dallevex.magics.homepage.feature.mine.viewbinder.LoginItemViewBinder
import com.dallevex.magics.homepage.feature.mine.viewbinder.NonLoginItemViewBinder
import com.dallevex.magics.homepage.feature.profile.ProfileActivity
import com.dallevex.magics.homepage.setting.SettingActivity
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.magics.login.api.data.LoginState
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MyFragment : Fragment() {
    /**
     * Shared by updateData and requestServer2UpdateList, and shown once onCreateView hands it to
     * the adapter; the account row comes first and history second.
     */
    val mineItems = ArrayList<Any>()
    val adapter = MultiTypeAdapter()
    
    /**
     * One History instance is reused on every rebuild, so the history row keeps the same object.
     */
    val historyItem = History()
    private val nonLoginItem = EmptyLogin()

    init {
        // Binders are registered before updateData adds any item, so each class placed in
        // mineItems already has a binder.
        adapter.register(History::class.java, HistoryItemViewBinder())
        adapter.register(LoginInfo::class.java, LoginItemViewBinder { view ->
            val loginUserId = (ServiceCenter.getService(ILoginModule::class.java) as ILoginModule).userId
            // activity!! throws if the row is clicked while the fragment is not attached to an
            // activity.
            ProfileActivity.startActivityWithTransition(this.activity!!, view, loginUserId)
        })
        adapter.register(EmptyLogin::class.java, NonLoginItemViewBinder())

        // This runs before any view exists, so the notify has no list to redraw; the items appear
        // once onCreateView assigns them.
        updateData()
    }

    private fun updateData() {
        mineItems.clear()
        // When logged in, a LoginInfo with zero ids and empty strings fills the slot until
        // requestServer2UpdateList swaps in real values; otherwise the shared EmptyLogin row is
        // used.
        if ((ServiceCenter.getService(ILoginModule::class.java) as ILoginModule).isLogin) {
            // placeholder until the server answers with the real user info
            val loginInfoItem = LoginInfo(0L, "", "", "", 0L)
            mineItems.add(loginInfoItem)
        } else {
            mineItems.add(nonLoginItem)
        }
        mineItems.add(historyItem)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.mine_layout, container, false)
        val mineList = view.findViewById<RecyclerView>(R.id.mineList)
        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val setting = view.findViewById<View>(R.id.setting)
        val scan = view.findViewById<Button>(R.id.scan)
        val lm = LinearLayoutManager(context)
        mineList.layoutManager = lm
        mineList.adapter = adapter

        // Later clear and add calls change mineItems in place, and a notify call then redraws the
        // list.
        adapter.items = mineItems
        adapter.notifyDataSetChanged()
        mineList.addItemDecoration(MineItemDecoration())

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestServer2UpdateList()
                // Called right after the request starts, not when it answers, so the spinner stops
                // before the new data arrives.
                refreshLayout.finishRefresh()
            }
        })

        setting.click {
            ViewUtil.setClickInterval(it)
            val intent = Intent(it.context, SettingActivity::class.java)
            startActivity(intent)
        }

        (ServiceCenter.getService(ILoginModule::class.java) as ILoginModule).loginState.observe(viewLifecycleOwner, object : Observer<LoginState> {
            override fun onChanged(t: LoginState?) {
                Log.d("observeForever", "MyFragment")

                requestServer2UpdateList()
            }
        })
        return view
    }

    private fun requestServer2UpdateList() {
        // When logged out, no request is sent and the list is rebuilt locally with the EmptyLogin
        // row.
        if ((ServiceCenter.getService(ILoginModule::class.java) as ILoginModule).isLogin) {
            val userId = (ServiceCenter.getService(ILoginModule::class.java) as ILoginModule).userId
            HomePageNSUtil.getUserInfo(userId,
                    {
                        // The list and adapter are changed on the main dispatcher, whatever thread
                        // runs this callback.
                        GlobalScope.launch (Dispatchers.Main){
                            PersonalCenter.userInfo = it
                            // Null or empty text fields become "", so a user with no nickname gets
                            // a LoginInfo with an empty nick.
                            val loginInfo = LoginInfo(userId.lUid,
                                    if (it.sAvatarUrl.isNullOrEmpty()) "" else it.sAvatarUrl,
                                    if (it.sNick.isNullOrEmpty()) "" else it.sNick,
                                    if (it.sSignature.isNullOrEmpty()) "" else it.sSignature,
                                    it.lZid)
                            // The whole list is rebuilt rather than updating one row, which keeps
                            // the account-then-history order.
                            mineItems.clear()
                            mineItems.add(loginInfo)
                            mineItems.add(historyItem)
                            adapter.notifyDataSetChanged()
                        }
                    },
                    {
                        // On failure the current rows stay as they are, and only a toast with the
                        // error message is shown.
                        ToastUtil.showToast("fail to get user info ${it.message}")
                    }
            )
        } else {
            updateData()
        }
    }

}
