// Stand-in for the network SDK's Volley-style WUP call (networkmars, not served): the request goes
// under "tReq" over the app's long link (see com.dallevex.hysignal), the answer is read from
// "tRsp" into getRspProxy() and delivered on the main thread, as Volley does.
package com.duowan.networkmars.wup;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.Request;
import com.duowan.auk.http.v2.wup.WupError;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

public abstract class KiwiWupFunction<Req extends JceStruct, Rsp extends JceStruct> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Req mRequest;
    private volatile boolean mCancelled;

    public KiwiWupFunction(Req request) {
        mRequest = request;
    }

    public abstract Rsp getRspProxy();

    public abstract String getFuncName();

    public abstract String getServantName();

    public abstract void onResponse(Rsp response, boolean fromCache);

    public abstract void onError(VolleyError error);

    /**
     * Reads the answer out of the reply packet: the struct under "tRsp", or a WupError when "iRet"
     * is not 0.
     */
    public Rsp onReadResponse(NetworkResponse response) throws VolleyError {
        UniPacket reply = new UniPacket();
        reply.decode(response.data);
        Integer ret = reply.get("iRet", 0);
        if (ret != null && ret != 0) {
            throw new WupError(ret, getFuncName() + " error " + ret + ": " + reply.get("sMsg", ""));
        }
        Rsp proxy = getRspProxy();
        return proxy == null ? null : reply.get("tRsp", proxy);
    }

    public void cancel() {
        mCancelled = true;
    }

    public void execute() {
        UniPacket packet = new UniPacket();
        packet.setServantName(getServantName());
        packet.setFuncName(getFuncName());
        packet.put("tReq", mRequest);
        Request request = new Request.Builder()
                .cgi("/" + getServantName() + "/" + getFuncName())
                .body(packet.encode())
                .build();
        NS.get(NSLongLinkApi.class).newCall(request).enqueue((bytes, errType, errCode) -> {
            Rsp rsp = null;
            VolleyError error = null;
            if (bytes == null) {
                error = new VolleyError("request failed, type=" + errType + " code=" + errCode);
            } else {
                try {
                    rsp = onReadResponse(new NetworkResponse(bytes));
                } catch (VolleyError e) {
                    error = e;
                } catch (RuntimeException e) {
                    if (HaWupFunction.mCb != null) {
                        HaWupFunction.mCb.onDecodeError(getServantName(), getFuncName(), bytes);
                    }
                    error = new VolleyError(e);
                }
            }
            final Rsp response = rsp;
            final VolleyError failure = error;
            MAIN.post(() -> {
                if (mCancelled) {
                    return;
                }
                if (failure != null) {
                    if (HaWupFunction.mCb != null) {
                        HaWupFunction.mCb.onRespError(failure);
                    }
                    onError(failure);
                } else {
                    onResponse(response, false);
                }
            });
        });
    }
}
