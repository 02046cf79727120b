/*
 * Stand-in for Tencent COS, the object storage the app keeps avatars and chat pictures in. Objects
 * are kept by the app's server stand-in instead: an object is http://<ip>:<port>/files/<bucket>/<key>,
 * the address being the app's own proxy setting (SharedPreferenceManager's proxy ip and port).
 * Called members only.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.dallevex.magice.util.SharedPreferenceManager;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.PresignedUrlRequest;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

public class CosXmlSimpleService {

    /** No address is set: there is nowhere to store objects. */
    public static final int CODE_NO_ADDRESS = 10000;

    private final Context mContext;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, ShortTimeCredentialProvider credentialProvider) {
        mContext = context.getApplicationContext();
    }

    /** The address of an object. */
    public String getAccessUrl(PresignedUrlRequest request) throws CosXmlClientException {
        return objectUrl(request.bucket, request.key);
    }

    public Context getContext() {
        return mContext;
    }

    public String objectUrl(String bucket, String key) throws CosXmlClientException {
        String ip = SharedPreferenceManager.getProxyIp(mContext);
        String port = SharedPreferenceManager.getProxyPort(mContext);
        if (ip == null || ip.isEmpty()) {
            throw new CosXmlClientException(CODE_NO_ADDRESS, "no storage address is set");
        }
        return "http://" + ip + ":" + port + "/files/" + bucket + "/" + key;
    }
}
