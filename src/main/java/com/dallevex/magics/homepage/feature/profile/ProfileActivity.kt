/*
 * Shows one user's profile: a header with nick, company, age, gender, signature, region and
 * avatar, above a refreshable list of task items that ProfileViewModel supplies. Both launch paths
 * store a UserId extra, which uid reads lazily and passes to the Koin view model. onCreate wires
 * the binding and the refresh and load-more listeners, starts a first auto refresh, then observes
 * anchorInfo to render other users and personalInfo to render the signed-in user. The action
 * button signs the user in, opens the edit screen, or subscribes or unsubscribes by relationship,
 * and a successful edit reloads personal info.
 */
package com.dallevex.magics.homepage.feature.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.duowan.Thor.AnchorInfo
import com.duowan.Thor.UserId
import com.dallevex.magice.util.UdbUtil
import com.dallevex.magics.core.view.BaseActivity
import com.dallevex.magics.homepage.R
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.PersonInfo
import com.dallevex.magics.homepage.core.model.disableWhenTipsItem
import com.dallevex.magics.homepage.core.model.isTipsItem
import com.dallevex.magics.homepage.databinding.ActivityProfileBinding
import com.dallevex.magics.homepage.feature.userinfo.UserInfoActivity
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import de.hdodenhof.circleimageview.CircleImageView
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileActivity : BaseActivity() {


    private lateinit var layout: SmartRefreshLayout
    /**
     * toLogin and refreshData are passed as callbacks; refreshData touches the lateinit layout, so
     * the adapter must not call it before onCreate assigns layout.
     */
    private val profileAdapter = ProfileAdapter(::toLogin, ::refreshData)

    /**
     * The first read of this delegate calls setContentView, which happens in onCreate after
     * super.onCreate.
     */
    private val binding: ActivityProfileBinding by binding(R.layout.activity_profile)

    companion object {

        private const val KEY_USER_ID = "user_id"
        private const val EDIT_INFO_REQUEST = 1000

        fun launch(context: Context, userId: Long) {
            // The id is built through UdbUtil and cast to Parcelable, because uid reads the extra
            // back as a Parcelable and casts it to UserId.
            val uid = UdbUtil.createRequestUserId(userId, "")
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra(KEY_USER_ID, uid as Parcelable)
            context.startActivity(intent)
        }

        fun startActivityWithTransition(activity: Activity, imageView: ImageView, userId: UserId) {
            val intent = Intent(activity, ProfileActivity::class.java)
            intent.putExtra(KEY_USER_ID, userId)
            // On Lollipop and later, the avatar view is a shared element under its own
            // transitionName; older versions start the screen without the animation.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                val optionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, imageView.transitionName)
                activity.startActivity(intent, optionsCompat.toBundle())
            } else {
                activity.startActivity(intent)
            }
        }
    }


    /**
     * This is read on first use, which is when profileViewModel is created; a missing or
     * differently typed extra makes the cast fail.
     */
    private val uid: UserId by lazy { intent.getParcelableExtra<Parcelable>(KEY_USER_ID) as UserId }
    /**
     * Koin passes uid as the view model's constructor parameter, so this must not be touched
     * before the intent is available.
     */
    private val profileViewModel: ProfileViewModel by viewModel() { parametersOf(uid) }

    protected inline fun <reified T : ViewDataBinding> binding(
        resId: Int
    ): Lazy<T> = lazy { DataBindingUtil.setContentView<T>(this, resId) }


    /**
     * The login check runs first, so a signed-out user is never sent to subscribe or edit.
     */
    fun actionOnclick(view: View) {
        val loginModule = ServiceCenter.getService(ILoginModule::class.java)
        if (!loginModule.isLogin()) {
            toLogin()
            return
        }
        // -1: edit own info, 1: already subscribed
        when (profileViewModel.relationship.value) {
            -1 -> {
                // The result comes back in onActivityResult under EDIT_INFO_REQUEST.
                UserInfoActivity.launch(this, EDIT_INFO_REQUEST)
            }
            1 -> {
                profileViewModel.unSubscribeAnchor()
            }
            else -> {
                profileViewModel.subscribeAnchor()
            }
        }
    }

    private fun toLogin() {
        ServiceCenter.getService(ILoginModule::class.java).toLogin(this)
    }

    private fun refreshData() {
        // Pull refresh is enabled again before autoRefresh, which fires the OnRefreshListener set
        // in setUpRefreshLayout.
        layout.setEnableRefresh(true)
        layout.autoRefresh()
    }


    fun finishActivity(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = profileViewModel
        binding.adapter = profileAdapter
        // layout must be assigned here, before setUpRefreshLayout and before any adapter callback
        // uses it.
        layout = binding.root.findViewById(R.id.refreshLayout)
        setUpRefreshLayout(layout)
        // Posting delays the first refresh until the layout has been attached and measured.
        layout.post {
            layout.autoRefresh()
        }
        initAnchorInfo()
    }

    override fun needRegisterEventBus(): Boolean {
        return false
    }

    private fun setUpRefreshLayout(layout: SmartRefreshLayout) {
        // Each emission replaces the adapter's data; textViewRelative is visible only for a
        // non-empty list that is not a tips item.
        profileViewModel.taskInfoList.observe(this, Observer<List<BaseData>> {
            profileAdapter.updateData(it)
            layout.disableWhenTipsItem(it)
            val tvItem = findViewById<TextView>(R.id.textViewRelative)
            tvItem.visibility = if (!it.isTipsItem() && it.isNotEmpty()) View.VISIBLE else View.GONE
        })
        layout.setOnLoadMoreListener {
            // success finishes the load-more spinner; a pos of -1 also marks the footer as having
            // no more data.
            profileViewModel.loadMore { success, pos ->
                it.finishLoadMore(success)
                Log.d("FollowFragment", "=loadMore=============pos $pos")
                if (pos == -1) {
                    it.finishLoadMoreWithNoMoreData()
                }
            }
        }
        layout.setOnRefreshListener {
            // Same contract as loadMore: a pos of -1 ends the refresh in the no-more-data state.
            profileViewModel.refreshData { success, pos ->
                it.finishRefresh(success)
                Log.d("FollowFragment", "=refreshData=============pos $pos")
                if (pos == -1) {
                    it.finishRefreshWithNoMoreData()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the edit screen returned OK and the profile is the user's own, since
        // other profiles never show personalInfo.
        if (resultCode == Activity.RESULT_OK && requestCode == EDIT_INFO_REQUEST && profileViewModel.myself) {
            profileViewModel.getPersonalInfo_2()
        }
    }

    private fun initAnchorInfo() {
        // Only the user's own profile fetches personalInfo; both observers below are always
        // registered, but each renders for one case only.
        if (profileViewModel.myself) {
            profileViewModel.getPersonalInfo_2()
        }
        val data = profileViewModel.anchorInfo
        data.observe(this, Observer<AnchorInfo> {
            it?.apply {
                if (!profileViewModel.myself) {
                    // For other users, zxId is 0 and mySelf is false, so zx_num stays hidden.
                    refreshInfo(
                        sNick,
                        sCompanyName,
                        iAge.toString(),
                        eGender,
                        sSignature,
                        sAvatarUrl,
                        sRegion,
                        0,
                        profileViewModel.myself
                    )
                }
            }
        })

        profileViewModel.personalInfo.observe(this, Observer<PersonInfo> {
            it?.also {
                if (profileViewModel.myself) {
                    refreshInfo(
                        it.name,
                        it.company,
                        it.age,
                        it.gender,
                        it.description,
                        it.avartarUrl,
                        it.location,
                        it.zxId,
                        profileViewModel.myself
                    )

                    // This copies the edited avatar, nick and signature into the login module's
                    // cached user info when they differ; nothing happens if that value is null.
                    val remoteUserInfo = ServiceCenter.getService(ILoginModule::class.java).getGetUserInfoRsp()
                    remoteUserInfo.value?.also { u->
                        if(it.avartarUrl != u.sAvatarUrl){
                            u.setSAvatarUrl(it.avartarUrl)
                        }
                        if(it.name != u.sNick){
                            u.setSNick(it.name)
                        }
                        if(it.description != u.sSignature){
                            u.setSSignature(it.description)
                        }
                    }
                }
            }
        })
    }

    private fun refreshInfo(
        nick: String,
        comp: String,
        mAge: String,
        gender: Int,
        desc: String,
        url: String,
        section: String,
        zxId: Long,
        mySelf: Boolean
    ) {
        findViewById<TextView>(R.id.anchorName).apply {
            this.text = nick
        }
        findViewById<TextView>(R.id.company).apply {
            // A blank company, signature or region shows a fallback string instead.
            this.text = if (TextUtils.isEmpty(comp)) getString(R.string.unknow_company) else comp
        }
        findViewById<TextView>(R.id.age).apply {
            // Age is a string here; for anchors it comes from iAge.toString(), so 25 shows as
            // "25岁".
            this.text = "${mAge}岁"
        }
        findViewById<ImageView>(R.id.genderIcon).apply {
            // A gender of 0 shows the male icon, and any other value shows the female icon.
            this.setImageResource(if (gender == 0) R.drawable.male else R.drawable.female)
        }
        findViewById<TextView>(R.id.description).apply {
            this.text = if (TextUtils.isEmpty(desc)) getString(R.string.unknow_signature) else desc
        }
        findViewById<TextView>(R.id.location).apply {
            this.text = if (TextUtils.isEmpty(section)) getString(R.string.unknow_section) else section
        }
        // zx_num is set on both branches, so its visibility is correct even when the view is
        // reused between renders.
        if (mySelf){
            findViewById<TextView>(R.id.zx_num).apply {
                this.visibility = View.VISIBLE
                this.text = "准心号：${zxId}"
            }
        }else{
            findViewById<TextView>(R.id.zx_num).apply {
                this.visibility = View.GONE
            }
        }

        // The memory and disk caches are both skipped, so an avatar changed at the same URL is
        // fetched again; the placeholder shows until onResourceReady sets the drawable on the
        // avatar view.
        Glide.with(findViewById<CircleImageView>(R.id.avatar))
            .load(url)
            .placeholder(R.drawable.default_avatar)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    findViewById<CircleImageView>(R.id.avatar).setImageDrawable(resource)
                }
            })
    }
}
