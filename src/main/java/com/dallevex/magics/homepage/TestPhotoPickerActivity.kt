/*
 * Drives a debug flow for picking an image, uploading it as the logged-in user's avatar through
 * AvatarCOSUtils, and applying the avatar URL through PersonalCenter. Picking starts a system
 * chooser; onActivityResult writes the chosen Uri into imageUriTV and the preview, and the upload
 * handler reads it back from that text view, so a pick must come first. The pick, URL and change
 * handlers check login through ILoginModule and send the user to login otherwise; the upload
 * handler needs only a non-empty picked Uri.
 */
package com.dallevex.magics.homepage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dallevex.magice.util.ToastUtil
import com.dallevex.magice.util.cos.AvatarCOSUtils
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.oak.componentkit.service.ServiceCenter
import kotlinx.android.synthetic.main.activity_test_photo_picker.*

@Deprecated("用于调试上传图片到腾讯云")
class TestPhotoPickerActivity : AppCompatActivity() {

    companion object {
        /**
         * Request code matched in onActivityResult to tell this pick apart from other results.
         */
        const val PICK_IMAGE = 1
        const val TAG = "TestPhotoPickerActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_photo_picker)
        pick.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val loginModule = ServiceCenter.getService(ILoginModule::class.java)
                if (loginModule.isLogin()) {
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_GET_CONTENT
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE)
                } else {
                    ToastUtil.showToast("请先登录")
                    ServiceCenter.getService(ILoginModule::class.java).toLogin(this@TestPhotoPickerActivity)
                }

            }
        })

        upload.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The Uri text is the only link between pick and upload; it stays empty until a
                // pick succeeds.
                if (!imageUriTV.text.isNullOrEmpty()) {
                    val loginModule = ServiceCenter.getService(ILoginModule::class.java)
                    val uid = loginModule.getUserId().lUid
                    // Logs how long the uploadAvatar call took to return, measured in milliseconds
                    // around it.
                    val time = System.currentTimeMillis()
                    AvatarCOSUtils.uploadAvatar(this@TestPhotoPickerActivity, Uri.parse(imageUriTV.text.toString()),uid.toString())
                    Log.d(TAG, "it takes time: ${System.currentTimeMillis() - time}")
                }
            }
        })

        urlBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val loginModule = ServiceCenter.getService(ILoginModule::class.java)
                if (loginModule.isLogin()) {
                    val uId = loginModule.getUserId().lUid
                    val url = AvatarCOSUtils.getAvatarUrl(this@TestPhotoPickerActivity, uId.toString())
                    Log.d(TAG, "url is $url")
                    urlTextView.text = url
                    // The change button's label shows the URL, but its handler asks for the URL
                    // again rather than reading this text.
                    change.text = "更改头像为: $url"
                } else {
                    ToastUtil.showToast("请先登录")
                    ServiceCenter.getService(ILoginModule::class.java).toLogin(this@TestPhotoPickerActivity)
                }
            }
        })

        change.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val loginModule = ServiceCenter.getService(ILoginModule::class.java)
                if (loginModule.isLogin()) {
                    val userId = loginModule.getUserId()
                    val uId = userId.lUid
                    val url = AvatarCOSUtils.getAvatarUrl(this@TestPhotoPickerActivity, uId.toString())
                    // Passes the whole user id object along with the URL built for its lUid.
                    PersonalCenter.updateAvatar(userId, url)
                } else {
                    ToastUtil.showToast("请先登录")
                    ServiceCenter.getService(ILoginModule::class.java).toLogin(this@TestPhotoPickerActivity)
                }
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled chooser normally returns no data, so the null check leaves the previous pick
        // in place.
        if (requestCode == PICK_IMAGE && data != null) {
            val imageUri = data.data
            // The Uri is stored as text so the upload handler can rebuild it with Uri.parse.
            imageUriTV.text = "$imageUri"
            imageView.setImageURI(imageUri)
        }
    }

}
