/*
 * Wraps a lazily created COS client that is shared by uploads and URL signing. getCosService
 * builds it on first use with short-lived credentials from the constants and reuses it afterwards,
 * so the Context of the first call is the one it keeps. uploadFile starts a transfer of a content
 * Uri into the bucket under the given key and reports the outcome through the success and fail
 * lambdas. getFileUrl produces a presigned GET URL for a key.
 */
package com.dallevex.magice.util.cos

import android.content.Context
import android.net.Uri
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.PresignedUrlRequest
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider

/**
 * @Description: COS 使用
 * 1.获取sId、sKey
 *      https://console.cloud.tencent.com/cam/capi
 * 2.创建 COS_BUCKET 对象存储名字
 *      https://console.cloud.tencent.com/cos5/bucket
 *      请使用 bucket name（对象存储-Bucket列表里面显示的名字） 来传入变量 COS_BUCKET
 *      格式为 bucketname-appid
 */
object COSUtils {

    /**
     * Cached client, set by newService and returned by getCosService on every call after the
     * first.
     */
    private var cosService: CosXmlSimpleService? = null
    const val COS_SECRETID = "YOUR_COS_SECRET_ID"
    const val COS_SECRETKEY = "YOUR_COS_SECRET_KEY"
    const val COS_BUCKET = "YOUR_COS_BUCKET"
    private const val region = "ap-guangzhou"//eg: ap-shanghai, ap-beijing

    private fun getCosService(context: Context): CosXmlSimpleService {
        if (cosService == null) {
            cosService = newService(context)
        }
        return cosService!!
    }

    private fun newService(context: Context): CosXmlSimpleService {
        // The provider's last argument is the credential lifetime in seconds, here 300.
        val credentialProvider = ShortTimeCredentialProvider(COS_SECRETID,
                COS_SECRETKEY, 300)
        val serviceConfig: CosXmlServiceConfig = CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)
                .builder()
        val mCosXmlService = CosXmlSimpleService(context, serviceConfig, credentialProvider)
        // Assigning the cache here as well means any call to newService replaces the shared
        // client.
        cosService = mCosXmlService
        return mCosXmlService
    }

    fun uploadFile(
        context: Context,
        file: Uri,
        fileKey: String,
        success: () -> Unit,
        fail: (clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) -> Unit
    ) {
        val cosService = getCosService(context)
        val transferConfig = TransferConfig.Builder().build()
        // A new TransferManager with default config is made per upload; only the underlying
        // service is shared.
        val transferManager = TransferManager(cosService, transferConfig)

        val uploadTask = transferManager.upload(COS_BUCKET, fileKey, file, null)
        //设置返回结果回调
        uploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                success()
            }

            override fun onFail(
                request: CosXmlRequest,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                // fail runs before the stack traces are printed; either exception may be null.
                fail(clientException, serviceException)
                clientException?.printStackTrace();
                serviceException?.printStackTrace();
            }
        })
    }


    fun getFileUrl(context: Context, fileKey: String): String {
        try {
            val getObjectUrlRequest = PresignedUrlRequest(COS_BUCKET, fileKey)
            // Signing for GET makes the resulting URL usable for downloading the object.
            getObjectUrlRequest.setRequestMethod("GET")
            return getCosService(context).getAccessUrl(getObjectUrlRequest);
        } catch (e: CosXmlClientException) {
            e.printStackTrace()
        }
        // On a client exception the trace is printed and an empty string is returned instead of
        // throwing.
        return "";
    }

}
