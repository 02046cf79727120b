/*
 * Uploads a user's avatar image to COS under the object key "avatar-<uid>" and builds a presigned
 * URL for that key. Each successful upload stores the current time in milliseconds in shared
 * preferences under the uid, and getAvatarLocalObjectKey reads it back. The two uploadAvatar
 * overloads differ only in whether results go to toasts or to caller lambdas. uploadImage2Cos
 * chains upload, URL lookup and toasts, then hands the URL to the caller.
 */
package com.dallevex.magice.util.cos

import android.content.Context
import android.net.Uri
import androidx.core.util.Consumer
import com.dallevex.magice.util.SharedPreferenceManager
import com.dallevex.magice.util.ToastUtil
import com.dallevex.mtp.logwrapper.KLog
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException

/**
 * @Description: 头像 COS 上传
 */
object AvatarCOSUtils {

    const val AVATAR_GLIDE_OBJECT_KEY_NAME = "avatar_object_key_sets"

    /**
     * 获取本地头像 object key
     */
    fun getAvatarLocalObjectKey(uid: Long): String {
        // The stored value is the millisecond timestamp written by setAvatarLocalObjectKey, looked
        // up by the uid as a string.
        return SharedPreferenceManager.ReadStringPreferences(AVATAR_GLIDE_OBJECT_KEY_NAME,
                uid.toString(),
                "")
    }

    private fun setAvatarLocalObjectKey(uid: String) {
        // The uid parameter becomes the preference key and the timestamp becomes the value.
        SharedPreferenceManager.WriteStringPreferences(AVATAR_GLIDE_OBJECT_KEY_NAME, uid, "${System.currentTimeMillis()}")
    }

    /**
     * Records the timestamp and toasts success, or toasts failure without inspecting either
     * exception.
     */
    fun uploadAvatar(context: Context, imageUri: Uri, uid: String) {
        COSUtils.uploadFile(context,
                imageUri,
                "avatar-$uid", {
            setAvatarLocalObjectKey(uid)
            ToastUtil.showToast("上传成功")
        }, { clientException, serviceException ->
            ToastUtil.showToast("上传失败")
        })
    }

    fun uploadAvatar(context: Context,
                     imageUri: Uri,
                     uid: String,
                     success: () -> Unit,
                     fail: (clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) -> Unit) {
        COSUtils.uploadFile(context,
                imageUri,
                "avatar-$uid", {
            setAvatarLocalObjectKey(uid)
            success()
        }, { clientException, serviceException ->
            fail(clientException, serviceException)
        })
    }

    fun getAvatarUrl(context: Context, uid: String): String {
        return COSUtils.getFileUrl(context, "avatar-$uid")
    }

    fun uploadImage2Cos(context: Context?, uri: Uri?, onSuccess: Consumer<String>, uid: Long) {
        // Both arguments are force-unwrapped, so a null context or uri throws before any upload
        // starts.
        uploadAvatar(context!!, uri!!, uid.toString(), {
            // The URL is presigned only after the upload succeeds, from the same "avatar-<uid>"
            // key the upload used.
            val url = getAvatarUrl(context, uid.toString())
            ToastUtil.showToast("上传成功")
            onSuccess.accept(url)
        }, { clientException, serviceException ->
            run {
                // Client and service exceptions are logged separately; if both are present the
                // failure toast is shown twice.
                if (clientException != null) {
                    KLog.error("上传失败" + clientException.errorCode)
                    clientException.printStackTrace()
                    ToastUtil.showToast("上传失败")
                }
                if (serviceException != null) {
                    KLog.error("上传失败" + serviceException.httpMessage + serviceException.message)
                    serviceException.printStackTrace()
                    ToastUtil.showToast("上传失败")
                }
            }
        })
    }

}
