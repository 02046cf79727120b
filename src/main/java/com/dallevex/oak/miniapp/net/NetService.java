/*
 * Static entry point for the mini-app's backend calls: each method fills in shared fields of a
 * request, submits it asynchronously through NS to the matching service interface, and wraps the
 * caller's RequestCallback in NSCallbackProxy. A null tId is first set to the current user id from
 * MiniAppProxy. For requests that carry an ExtCommonRequest, the current host id is written into
 * it, or a new one is created with two empty strings and that host id. NSCallbackProxy maps each
 * NS outcome, including empty data and cancellation, to one onResponse or onError call that also
 * returns the original request.
 */
package com.dallevex.oak.miniapp.net;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.MidExtAuth.GetUserExtAuthorizeReq;
import com.duowan.MidExtAuth.GetUserExtAuthorizeResp;
import com.duowan.MidExtAuth.UserExtAuthorizeReq;
import com.duowan.MidExtAuth.UserExtAuthorizeResp;
import com.duowan.MidExtAuth.api.MidExtAuthUI;
import com.duowan.MidExtCapability.GetPicUploadPolicyReq;
import com.duowan.MidExtCapability.GetPicUploadPolicyResp;
import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtCapability.api.MidExtCapabilityUI;
import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.duowan.MidExtCommonQuery.api.MidExtCommonQueryUI;
import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.duowan.MidExtInspection.api.MidExtInspectionUI;
import com.duowan.MidExtProxyRoute.RouteEBSReq;
import com.duowan.MidExtProxyRoute.RouteEBSResp;
import com.duowan.MidExtProxyRoute.RouteEBSV2Req;
import com.duowan.MidExtProxyRoute.RouteEBSV2Resp;
import com.duowan.MidExtProxyRoute.api.MidExtProxyRouteUI;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.duowan.MidExtQuery.api.MidExtQueryUI;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

/**
 * <p>
 * 外部网络请求代理
 * </p>
 */
public final class NetService {

    /**
     * The request is changed in place, so a caller reusing it will find tId and sHostId already
     * set. The lock is on the NetService class and covers only the filling and enqueueing, not the
     * network round trip.
     */
    public synchronized static void getProfileExtList(
            final GetProfileExtListReq request,
            final RequestCallback<GetProfileExtListReq, GetProfileExtListResp> callback) {
        // Only a null tId is replaced; a tId the caller set is kept as is.
        if (request.tId == null) {
            request.tId = MiniAppProxy.getUserId().getUserId();
        }
        // An existing common request always has its sHostId overwritten with the current host id;
        // caller-set values there are not kept.
        if (request.request == null) {
            request.request = new ExtCommonRequest("", "", MiniAppProxy.getHost().getHostId());
        } else {
            request.request.sHostId = MiniAppProxy.getHost().getHostId();
        }
        NS.get(MidExtQueryUI.class).getProfileExtList(request).enqueue(new NSCallbackProxy<>(request, callback));
    }

    /**
     * Same fill-then-enqueue steps as getProfileExtList, sent to the incremental-update-source
     * query.
     */
    public synchronized static void getIncrementalUpdateSource(
            final GetIncrementalUpdateSourceReq request,
            final RequestCallback<GetIncrementalUpdateSourceReq, GetIncrementalUpdateSourceResp> callback) {
        if (request.tId == null) {
            request.tId = MiniAppProxy.getUserId().getUserId();
        }
        if (request.request == null) {
            request.request = new ExtCommonRequest("", "", MiniAppProxy.getHost().getHostId());
        } else {
            request.request.sHostId = MiniAppProxy.getHost().getHostId();
        }
        NS.get(MidExtQueryUI.class)
                .getIncrementalUpdateSource(request)
                .enqueue(new NSCallbackProxy<>(request, callback));
    }

    /**
     * Unlike the query methods, only tId is filled here; no host id is written to this request.
     */
    public synchronized static void textReportSDKFormExt(
            final TextReportSDKFormExtReq request,
            final RequestCallback<TextReportSDKFormExtReq, TextReportSDKFormExtResp> callback) {
        if (request.tId == null) {
            request.tId = MiniAppProxy.getUserId().getUserId();
        }
        NS.get(MidExtInspectionUI.class)
                .textReportSDKFormExt(request)
                .enqueue(new NSCallbackProxy<>(request, callback));
    }

    /**
     * Fills tId and the common request's host id as getProfileExtList does, then asks the
     * capability service for a storage key.
     */
    public synchronized static void getStorageKey(
            final GetStorageKeyReq request,
            final RequestCallback<GetStorageKeyReq, GetStorageKeyResp> callback) {
        if (request.tId == null) {
            request.tId = MiniAppProxy.getUserId().getUserId();
        }
        if (request.request == null) {
            request.request = new ExtCommonRequest("", "", MiniAppProxy.getHost().getHostId());
        } else {
            request.request.sHostId = MiniAppProxy.getHost().getHostId();
        }
        NS.get(MidExtCapabilityUI.class)
                .getStorageKey(request)
                .enqueue(new NSCallbackProxy<>(request, callback));
    }

    /**
     * Same tId and host id filling as getStorageKey, sent to the picture upload policy call on the
     * same service.
     */
    public synchronized static void getPicUploadPolicy(
            final GetPicUploadPolicyReq request,
            final RequestCallback<GetPicUploadPolicyReq, GetPicUploadPolicyResp> callback) {
        if (request.tId == null) {
            request.tId = MiniAppProxy.getUserId().getUserId();
        }
        if (request.request == null) {
            request.request = new ExtCommonRequest("", "", MiniAppProxy.getHost().getHostId());
        } else {
            request.request.sHostId = MiniAppProxy.getHost().getHostId();
        }
        NS.get(MidExtCapabilityUI.class)
                .getPicUploadPolicy(request)
                .enqueue(new NSCallbackProxy<>(request, callback));
    }

    /**
     * Only tId is filled; this and the next two auth requests never touch a host id.
     */
    public synchronized static void getJWT(final GetJWTReq request,
                                           final RequestCallback<GetJWTReq, GetJWTResp> callback) {
        if (request.tId == null) {
            request.tId = MiniAppProxy.getUserId().getUserId();
        }
        NS.get(MidExtAuthUI.class).getJWT(request).enqueue(new NSCallbackProxy<>(request, callback));
    }

    /**
     * Like getJWT, only tId is defaulted before the authorization-info query is queued.
     */
    public synchronized static void getUserExtAuthorizeInfo(final GetUserExtAuthorizeReq request,
                                                            final RequestCallback<GetUserExtAuthorizeReq, GetUserExtAuthorizeResp> callback) {
        if (request.tId == null) {
            request.tId = MiniAppProxy.getUserId().getUserId();
        }
        NS.get(MidExtAuthUI.class).getUserExtAuthorizeInfo(request).enqueue(new NSCallbackProxy<>(request, callback));
    }

    /**
     * Like getJWT, only tId is defaulted before the authorize call is queued.
     */
    public synchronized static void userExtAuthorize(final UserExtAuthorizeReq request,
                                                     final RequestCallback<UserExtAuthorizeReq, UserExtAuthorizeResp> callback) {
        if (request.tId == null) {
            request.tId = MiniAppProxy.getUserId().getUserId();
        }

        NS.get(MidExtAuthUI.class).userExtAuthorize(request).enqueue(new NSCallbackProxy<>(request, callback));
    }

    /**
     * Route requests get both tId and the common request's host id filled before going to the
     * proxy-route service.
     */
    public synchronized static void routeEbsRequest(final RouteEBSReq request,
                                                    final RequestCallback<RouteEBSReq, RouteEBSResp> callback) {
        if (request.tId == null) {
            request.tId = MiniAppProxy.getUserId().getUserId();
        }
        if (request.request == null) {
            request.request = new ExtCommonRequest("", "", MiniAppProxy.getHost().getHostId());
        } else {
            request.request.sHostId = MiniAppProxy.getHost().getHostId();
        }
        NS.get(MidExtProxyRouteUI.class).routeEbsRequest(request).enqueue(new NSCallbackProxy<>(request, callback));
    }

    /**
     * Same filling as routeEbsRequest, sent to the V2 route call with its own request and response
     * types.
     */
    public synchronized static void routeEbsRequestV2(final RouteEBSV2Req request,
                                                      final RequestCallback<RouteEBSV2Req, RouteEBSV2Resp> callback) {
        if (request.tId == null) {
            request.tId = MiniAppProxy.getUserId().getUserId();
        }
        if (request.request == null) {
            request.request = new ExtCommonRequest("", "", MiniAppProxy.getHost().getHostId());
        } else {
            request.request.sHostId = MiniAppProxy.getHost().getHostId();
        }
        NS.get(MidExtProxyRouteUI.class).routeEbsRequestV2(request).enqueue(new NSCallbackProxy<>(request, callback));
    }

    /**
     * Same tId and host id filling as the query methods, sent to the common-query service.
     */
    public synchronized static void commonBusiness(final CommonQueryReq request,
                                                   final RequestCallback<CommonQueryReq, CommonQueryResp> callback) {
        if (request.tId == null) {
            request.tId = MiniAppProxy.getUserId().getUserId();
        }
        if (request.request == null) {
            request.request = new ExtCommonRequest("", "", MiniAppProxy.getHost().getHostId());
        } else {
            request.request.sHostId = MiniAppProxy.getHost().getHostId();
        }
        NS.get(MidExtCommonQueryUI.class).commonBusiness(request).enqueue(new NSCallbackProxy<>(request, callback));
    }

    /**
     * Adapter from NS callbacks to RequestCallback; it keeps the sent request so every result or
     * error can be paired with it.
     */
    private static class NSCallbackProxy<Req, Resp> implements NSCallback<Resp> {

        final Req mRequest;
        final RequestCallback<Req, Resp> callback;

        NSCallbackProxy(Req request, RequestCallback<Req, Resp> callback) {
            this.mRequest = request;
            this.callback = callback;
        }

        @Override
        public void onResponse(NSResponse<Resp> response) {
            // A null response, or a response whose getData() returns null, goes to onError with
            // ResponseNullPointerException, so onResponse never receives a null response.
            if (response != null) {
                Resp resp = response.getData();
                if (resp != null) {
                    callback.onResponse(mRequest, resp);
                    return;
                }
            }

            callback.onError(mRequest, new ResponseNullPointerException());
        }

        @Override
        public void onError(NSException e) {
            callback.onError(mRequest, e);
        }

        @Override
        public void onCancelled() {
            // RequestCallback has no cancel method, so cancellation arrives as onError with
            // RequestCancelledException, which callers can tell apart by its type.
            callback.onError(mRequest, new RequestCancelledException());
        }
    }

}
