/*
 * Lets a mini app send HTTP-style requests to its backend, called EBS in the code, through two JS
 * methods: requestEbs uses the V1 route and request uses V2. Both pass a request code to
 * requestWhenAuthorized. The base class then calls success or failed, and success dispatches on
 * that code to realRequest or realRequestV2. Each path first obtains a JWT from
 * JsonWebTokenManager, then sends a route request through NetService that carries the app id, ext
 * uuid, version, anchor uid and JWT. V2 can instead call the URL directly over OkHttp when the
 * caller sets isDirect and the ext version type is 1. Results are turned into WritableMaps for the
 * promise, and the rejection codes tell apart JWT failures from request failures.
 */
package com.dallevex.oak.miniapp.api.common;

import android.text.TextUtils;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.MidExtProxyRoute.EbsRequest;
import com.duowan.MidExtProxyRoute.EbsRequestV2;
import com.duowan.MidExtProxyRoute.EbsResponse;
import com.duowan.MidExtProxyRoute.RouteEBSReq;
import com.duowan.MidExtProxyRoute.RouteEBSResp;
import com.duowan.MidExtProxyRoute.RouteEBSV2Req;
import com.duowan.MidExtProxyRoute.RouteEBSV2Resp;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactConvertHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseAuthMiniAppModule;
import com.dallevex.oak.miniapp.core.JsonWebTokenManager;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.LocalDevDataCenter;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class MiniAppEbs extends BaseAuthMiniAppModule<ReadableMap> {

    private static final String REACT_CLASS = "MiniAppEBS";
    /**
     * The request codes only tell success which route to take. Any code other than the V1 value is
     * treated as V2.
     */
    private static final int REQUEST_CODE_EBS_TYPE_V1 = 699;
    private static final int REQUEST_CODE_EBS_TYPE_V2 = 389;
    private static final String TAG = "MiniAppEBS";

    public MiniAppEbs(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @ReactMethod
    public void requestEbs(ReadableMap params, Promise promise) {
        if (!tryCall("extsdk.requestEbs", promise)) {
            return;
        }
        // The params are passed through unchanged and are parsed only after authorization
        // succeeds.
        requestWhenAuthorized(REQUEST_CODE_EBS_TYPE_V1, params, promise);
    }

    @ReactMethod
    public void request(ReadableMap params, Promise promise) {
        if (!tryCall("extsdk.request", promise)) {
            return;
        }
        requestWhenAuthorized(REQUEST_CODE_EBS_TYPE_V2, params, promise);
    }

    private void realRequest(ExtMain oExtMain, ReadableMap options, Promise promise) {
        // The request is parsed before the asynchronous JWT fetch, so the callbacks capture an
        // already-built EbsRequest.
        final EbsRequest request = parseRequest(options);
        JsonWebTokenManager.getInstance().getJWT(oExtMain, new JsonWebTokenManager.GetJwtCallback() {
            @Override
            public void onSuccess(String jwt) {
                requestOverEbs(oExtMain, jwt, request, new OnRequestEbsListener() {
                    @Override
                    public void onSuccess(RouteEBSResp response) {
                        // On success V1 resolves whatever res the server returned, putting res and
                        // msg beside the converted ebsResponse. A nonzero res does not reject, so
                        // JS must check res itself.
                        HyExtLogger.debug(TAG, "request ebs success %s", response);
                        WritableMap resultMap = Arguments.createMap();
                        resultMap.putInt("res", response.response.res);
                        resultMap.putString("msg", response.response.msg);
                        resultMap.putMap("ebsResponse", ReactConvertHelper.objectToWritableMap(response.ebsResponse));
                        promise.resolve(resultMap);
                    }

                    @Override
                    public void onError(Exception e) {
                        HyExtLogger.error(TAG, "request ebs failed %s", e);
                        // In V1, a failed EBS call rejects with "-1" and a failed JWT fetch with
                        // "-2". V2 uses "-2" and "-3" for the same two cases.
                        promise.reject("-1", "request ebs failed", e);
                    }
                });
            }

            @Override
            public void onError(int errCode, String errMsg, Exception e) {
                HyExtLogger.error(TAG, "requestEbs [request jwt failed] %s", e);
                promise.reject("-2", "request jwt failed", e);
            }
        });
    }

    private void realRequestV2(ExtMain oExtMain, ReadableMap options, Promise promise) {
        final EbsRequestV2Wrapper ebsRequestV2Wrapper = parseRequestV2(options);
        // The version type is read once, before the JWT fetch, and is captured for the callback.
        boolean isDevelopVersion = getExtVersionType() == 1;
        JsonWebTokenManager.getInstance().getJWT(oExtMain, new JsonWebTokenManager.GetJwtCallback() {
            @Override
            public void onError(int errCode, String errMsg, Exception e) {
                HyExtLogger.error(TAG, "requestEbsV2 [request jwt failed] %s", e);
                promise.reject("-3", "request jwt failed", e);
            }

            @Override
            public void onSuccess(String jwt) {
                OnRequestEbsV2Listener onRequestEbsV2Listener = new OnRequestEbsV2Listener() {
                    @Override
                    public void onSuccess(RouteEBSV2Resp response) {
                        HyExtLogger.debug(TAG, "request ebs V2 success %s", response);
                        // Unlike V1, V2 turns a nonzero server res into a rejection carrying that
                        // res and msg.
                        if (response.response.res != 0) {
                            HyExtLogger.error(TAG, "requestEbsV2 [res!=0] %s %s", response.response.res, response.response.msg);
                            ReactPromiseUtils.reject(promise, response.response.res, response.response.msg);
                        } else {
                            WritableMap resultMap = Arguments.createMap();
                            resultMap.putMap("header", ReactConvertHelper.makeNativeMap(response.ebsResponse.header));
                            try {
                                // The status code travels as a string. A value that does not parse
                                // as an int, such as "abc", is reported as -1 rather than failing
                                // the whole call.
                                resultMap.putInt("statusCode", Integer.parseInt(response.ebsResponse.statusCode));
                            } catch (Throwable e) {
                                resultMap.putInt("statusCode", -1);
                                HyExtLogger.error(TAG, "realRequestV2 statusCode %s", e);
                            }
                            // The body is passed to JS as the raw entity string, and no parsing by
                            // dataType happens here.
                            resultMap.putString("data", response.ebsResponse.entity);
                            ReactPromiseUtils.resolve(promise, resultMap);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        HyExtLogger.error(TAG, "request ebs V2 failed %s", e);
                        promise.reject("-2", "request ebs failed", e);
                    }
                };
                // direct requests are only allowed for the develop version
                if (ebsRequestV2Wrapper.isDirect && isDevelopVersion) {
                    requestDirectV2(jwt, ebsRequestV2Wrapper.mEbsRequestV2, onRequestEbsV2Listener);
                } else {
                    requestOverEbsV2(oExtMain, jwt, ebsRequestV2Wrapper.mEbsRequestV2, onRequestEbsV2Listener);
                }
            }
        });
    }

    private void requestOverEbsV2(ExtMain oExtMain, String jwt, EbsRequestV2 ebsRequest, final OnRequestEbsV2Listener listener) {
        RouteEBSV2Req ebsRequestV2 = new RouteEBSV2Req();
        ebsRequestV2.appId = oExtMain.authorAppId;
        ebsRequestV2.extUuid = oExtMain.extUuid;
        ebsRequestV2.extVersion = oExtMain.extVersion;
        ebsRequestV2.uid = MiniAppProxy.getLiveInfo().getAnchorId();
        // An empty JWT is only logged. The jwt field keeps its default value, and the request is
        // still sent.
        if (TextUtils.isEmpty(jwt)) {
            HyExtLogger.error(TAG, "jwt is null");
        } else {
            ebsRequestV2.jwt = jwt;
        }
        ebsRequestV2.ebsRequest = ebsRequest;
        // Both outcomes are forwarded to the listener without inspection. Checking res is left to
        // the listener.
        NetService.routeEbsRequestV2(ebsRequestV2, new RequestCallback<RouteEBSV2Req, RouteEBSV2Resp>() {
            @Override
            public void onResponse(RouteEBSV2Req request, RouteEBSV2Resp response) {
                if (null != listener) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(RouteEBSV2Req request, Exception e) {
                if (null != listener) {
                    listener.onError(e);
                }
            }
        });
    }

    private void requestOverEbs(ExtMain oExtMain, String jwt, EbsRequest ebsRequest, final OnRequestEbsListener listener) {
        RouteEBSReq ebsRequestV1 = new RouteEBSReq();
        ebsRequestV1.appId = oExtMain.authorAppId;
        ebsRequestV1.extUuid = oExtMain.extUuid;
        ebsRequestV1.extVersion = oExtMain.extVersion;
        ebsRequestV1.uid = MiniAppProxy.getLiveInfo().getAnchorId();
        // Same as in V2: an empty JWT is logged, but the V1 request still goes out without it.
        if (TextUtils.isEmpty(jwt)) {
            HyExtLogger.error(TAG, "jwt is null");
        } else {
            ebsRequestV1.jwt = jwt;
        }
        ebsRequestV1.ebsRequest = ebsRequest;
        NetService.routeEbsRequest(ebsRequestV1, new RequestCallback<RouteEBSReq, RouteEBSResp>() {
            @Override
            public void onResponse(RouteEBSReq request, RouteEBSResp response) {
                if (null != listener) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(RouteEBSReq request, Exception e) {
                if (null != listener) {
                    listener.onError(e);
                }
            }
        });
    }

    /**
     * Sends the V2 request straight to its URL, bypassing the route service. It then wraps the
     * HTTP result in a RouteEBSV2Resp, so the shared V2 listener handles it the same way as a
     * routed response.
     */
    private void requestDirectV2(String jwt, EbsRequestV2 ebsRequest, final OnRequestEbsV2Listener listener) {
        Request.Builder requestBuilder = new Request.Builder();
        if (ebsRequest.header != null) {
            for (String key : ebsRequest.header.keySet()) {
                String value = ebsRequest.header.get(key);
                // Header entries with null values are skipped, because OkHttp's addHeader does not
                // accept null.
                if (value != null) {
                    requestBuilder.addHeader(key, value);
                }
            }
        }
        String url = ebsRequest.url;
        // A null method, or GET in any letter case, sends no body. Every other method sends data
        // reparsed as a JSON object, or as given when it is not one, and absent data is sent as "{}".
        if (ebsRequest.httpMethod == null || "GET".equals(ebsRequest.httpMethod.toUpperCase())) {
            requestBuilder.get();
        } else {
            JSONObject jsonObject = null;
            try {
                if (ebsRequest.bodyString != null) {
                    // Reparsing normalises valid JSON before sending. For example, the body { "a"
                    // : 1 } is sent as {"a":1}.
                    jsonObject = new JSONObject(ebsRequest.bodyString);
                } else {
                    jsonObject = new JSONObject();
                }
            } catch (Exception e) {
                // A parse failure is only logged. jsonObject stays null, so the original string is
                // sent below.
                HyExtLogger.error(TAG, "%s", e);
            }
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // The method string is passed to OkHttp as given, without the upper-casing used in the
            // GET check.
            requestBuilder.method(ebsRequest.httpMethod, RequestBody.create(mediaType,
                    jsonObject != null ? jsonObject.toString() : ebsRequest.bodyString));
        }
        requestBuilder.url(url);
        // The JWT header is added after the caller's headers. addHeader appends, so a
        // caller-supplied "authorization" results in two values.
        requestBuilder.addHeader("authorization", jwt);
        LocalDevDataCenter.getInstance().execute(requestBuilder.build(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (null != listener) {
                    listener.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                EbsResponse ebsResponse = new EbsResponse();
                // The numeric HTTP code is stored as a string to match EbsResponse, and
                // realRequestV2 parses it back.
                ebsResponse.statusCode = Integer.toString(response.code());
                Map<String, String> responseHeader = new HashMap<>();
                Headers headers = response.headers();
                for (String name : headers.names()) {
                    // For a header that appears more than once, OkHttp's get returns only the last
                    // value, so only one value per name is kept.
                    String value = headers.get(name);
                    if (value != null) {
                        responseHeader.put(name, value);
                    }
                }
                ebsResponse.header = responseHeader;
                if (response.body() != null) {
                    // string() reads the whole body into memory.
                    ebsResponse.entity = response.body().string();
                }
                RouteEBSV2Resp ebsResponseV2 = new RouteEBSV2Resp();
                // A success header with res 0 is made up here, so every HTTP reply, including 4xx
                // or 5xx, resolves in realRequestV2. Only the statusCode field shows the HTTP
                // outcome.
                ebsResponseV2.response = new ExtCommonResponse(0, null);
                ebsResponseV2.ebsResponse = ebsResponse;
                if (null != listener) {
                    listener.onSuccess(ebsResponseV2);
                }
            }
        });
    }

    @Override
    public void success(Integer requestCode, Object params, Promise promise, MiniAppInfo miniAppInfo) {
        // Both routes need oExtMain for the app id, ext uuid and version, so a missing one rejects
        // before any JWT is fetched.
        if (miniAppInfo == null || miniAppInfo.oExtMain == null) {
            promise.reject("-1", "mini app info is null");
            return;
        }
        // Only the V1 code selects the V1 path, and every other code goes to V2.
        if (requestCode == REQUEST_CODE_EBS_TYPE_V1) {
            realRequest(miniAppInfo.oExtMain, (ReadableMap) params, promise);
        } else {
            realRequestV2(miniAppInfo.oExtMain, (ReadableMap) params, promise);
        }
    }

    @Override
    public void failed(Integer requestCode, Object params, Promise promise, int errCode, String errMsg) {
        // The error code and message from the authorization check are passed through unchanged.
        ReactPromiseUtils.reject(promise, errCode, errMsg);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Defaults: url null, method "GET", dataType "json", data null and isDirect false. V2 reads
     * "method", while V1 reads "httpMethod".
     */
    private static EbsRequestV2Wrapper parseRequestV2(ReadableMap params) {
        EbsRequestV2Wrapper ebsRequestWrapper = new EbsRequestV2Wrapper();
        String url = ReactHelper.safelyParseString(params, "url", null);
        String method = ReactHelper.safelyParseString(params, "method", "GET");
        String dataType = ReactHelper.safelyParseString(params, "dataType", "json");
        String data = ReactHelper.safelyParseString(params, "data", null);
        boolean isDirect = ReactHelper.safelyParseBoolean(params, "isDirect", false);
        Map<String, String> header = parseHeader(params);
        EbsRequestV2 ebsRequest = new EbsRequestV2();
        ebsRequest.setHeader(header);
        ebsRequest.setUrl(url);
        ebsRequest.setHttpMethod(method);
        ebsRequest.setBodyString(data);
        ebsRequestWrapper.mEbsRequestV2 = ebsRequest;
        ebsRequestWrapper.dataType = dataType;
        ebsRequestWrapper.isDirect = isDirect;
        return ebsRequestWrapper;
    }

    /**
     * The port defaults to 80 when it is absent. The header, param and cookie maps are null when
     * their key is missing or their object is empty.
     */
    private static EbsRequest parseRequest(ReadableMap params) {
        String method = ReactHelper.safelyParseString(params, "httpMethod", "GET");
        String host = ReactHelper.safelyParseString(params, "host", null);
        int port = ReactHelper.safelyParseInt(params, "port", 80);
        String path = ReactHelper.safelyParseString(params, "path", null);
        Map<String, String> header = parseHeader(params);
        Map<String, String> param = parseParams(params);
        Map<String, String> cookies = parseCookies(params);

        EbsRequest ebsRequest = new EbsRequest();
        ebsRequest.setHttpMethod(method);
        ebsRequest.setHost(host);
        ebsRequest.setPort(port);
        ebsRequest.setPath(path);
        ebsRequest.setHeader(header);
        ebsRequest.setParam(param);
        ebsRequest.setCookies(cookies);
        return ebsRequest;
    }

    private static Map<String, String> parseHeader(ReadableMap params) {
        ReadableMap header = ReactHelper.safelyParseMap(params, "header");
        if (header != null) {
            return toMap(header);
        }
        return null;
    }

    private static Map<String, String> parseParams(ReadableMap params) {
        ReadableMap paramMap = ReactHelper.safelyParseMap(params, "param");
        if (paramMap != null) {
            return toMap(paramMap);
        }
        return null;
    }

    private static Map<String, String> parseCookies(ReadableMap params) {
        ReadableMap cookieMap = ReactHelper.safelyParseMap(params, "cookies");
        if (cookieMap != null) {
            return toMap(cookieMap);
        }
        return null;
    }

    /**
     * An empty map returns null rather than an empty HashMap, so an empty header object is treated
     * the same as no header. A value that safelyParseString reads as null is logged and left out.
     * For example, with {"a":"x","b":2} only "a" is kept, assuming the number is not read as a
     * string.
     */
    private static Map<String, String> toMap(ReadableMap readableMap) {
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        if (!iterator.hasNextKey()) {
            return null;
        }
        Map<String, String> hashMap = new HashMap<>(5);
        for (; iterator.hasNextKey(); ) {
            String key = iterator.nextKey();
            String value = ReactHelper.safelyParseString(readableMap, key, null);
            if (value != null) {
                hashMap.put(key, value);
            } else {
                HyExtLogger.error(TAG, "key=%s : value type is not string", key);
            }
        }
        return hashMap;
    }

    /**
     * EBS请求回调
     */
    public interface OnRequestEbsListener {

        /**
         * 成功回调
         *
         * @param response 响应结构
         */
        void onSuccess(RouteEBSResp response);

        /**
         * 错误回调
         *
         * @param e 异常实体
         */
        void onError(Exception e);
    }

    /**
     * EBSV2请求回调
     */
    public interface OnRequestEbsV2Listener {

        /**
         * 成功回调
         *
         * @param response 响应结构
         */
        void onSuccess(RouteEBSV2Resp response);

        /**
         * 错误回调
         *
         * @param e 异常实体
         */
        void onError(Exception e);
    }

    /**
     * Holds the parsed V2 request together with the flags that realRequestV2 needs. Only isDirect
     * is read there, and it is combined with the develop-version check before a direct call is
     * allowed.
     */
    static class EbsRequestV2Wrapper {
        String dataType = "json";
        EbsRequestV2 mEbsRequestV2 = null;
        boolean isDirect = false;
    }
}
