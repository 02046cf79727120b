/*
 * Sends one prepared UniPacket over the NS long link and turns the reply bytes into an NSResponse.
 * enqueue builds a Request with cgi /servant/function, command id 3 and the settings' channel,
 * timeout and retry count, then parses the reply in the link's callback. execute blocks on that
 * callback through a CompletableFuture, and observable wraps execute for Rx. The packet, response
 * key and response class are fixed per call, so each send re-encodes the same packet.
 */
package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSObservable;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.Request;
import com.duowan.jce.wup.UniPacket;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import io.reactivex.Observable;

/**
 * One WUP call over the long link. A reply that carries a non-zero "iRet" is the servant's
 * error (a WupError with that code and "sMsg"). Asked for a UniPacket, the answer is the reply
 * packet itself.
 */
class WupCall<T> implements NSCall<T> {
    private final UniPacket mPacket;
    private final String mRspKey;
    private final Class<?> mRspClass;

    WupCall(UniPacket packet, String rspKey, Class<?> rspClass) {
        mPacket = packet;
        mRspKey = rspKey;
        mRspClass = rspClass;
    }

    @Override
    public void enqueue(final NSCallback<T> callback) {
        // The default settings come from an empty NSSettings builder.
        enqueue(callback, new NSSettings.Builder().build());
    }

    @Override
    public void enqueue(final NSCallback<T> callback, NSSettings settings) {
        Request request = new Request.Builder()
                .cmdId(3)
                .cgi("/" + mPacket.getServantName() + "/" + mPacket.getFuncName())
                .channel(settings.channel)
                .totalTimeout(settings.timeOut)
                .retryCount(settings.retryCount)
                .body(mPacket.encode())
                .build();
        // The callback runs on whichever thread the link answers on, and each answer leads to
        // either onError or onResponse, never both.
        NS.get(NSLongLinkApi.class).newCall(request).enqueue((bytes, errType, errCode) -> {
            NSResponse<T> response;
            try {
                response = parse(bytes, errType, errCode);
            } catch (NSException e) {
                callback.onError(e);
                return;
            }
            callback.onResponse(response);
        });
    }

    @Override
    public NSResponse<T> execute() throws NSException {
        // The future carries the link's callback over to this thread, and get() below has no
        // timeout of its own.
        final CompletableFuture<NSResponse<T>> result = new CompletableFuture<>();
        enqueue(new NSCallback<T>() {
            @Override
            public void onResponse(NSResponse<T> response) {
                result.complete(response);
            }

            @Override
            public void onError(NSException e) {
                result.completeExceptionally(e);
            }

            @Override
            public void onCancelled() {
            }
        });
        try {
            return result.get();
        } catch (InterruptedException e) {
            throw new NSException("interrupted", e);
        } catch (ExecutionException e) {
            // Only NSException is passed to completeExceptionally above, so the cause is unwrapped
            // back to it.
            throw (NSException) e.getCause();
        }
    }

    /** The Rx form: the reply data, or a DataException around the NSException. */
    NSObservable<T> observable() {
        // The blocking call runs on subscription, on the subscribing thread, and tryOnError drops
        // the error if the subscriber has already disposed.
        return new NSObservable<>(Observable.create(emitter -> {
            try {
                emitter.onNext(execute().getData());
                emitter.onComplete();
            } catch (NSException e) {
                emitter.tryOnError(new DataException(e));
            }
        }));
    }

    @SuppressWarnings("unchecked")
    private NSResponse<T> parse(byte[] bytes, int errType, int errCode) throws NSException {
        String name = mPacket.getServantName() + "." + mPacket.getFuncName();
        // Null bytes mean the link failed, and the link's error type and code go into the
        // exception.
        if (bytes == null) {
            throw new NSException(name + " failed, type=" + errType + " code=" + errCode, null, errType, errCode);
        }
        try {
            UniPacket reply = new UniPacket();
            reply.decode(bytes);
            Integer ret = reply.get("iRet", 0);
            // A null or 0 iRet counts as success. Any other value becomes a WupError with iRet and
            // sMsg; for example, 401 reaches WupNSCallback as a token refusal.
            if (ret != null && ret != 0) {
                String msg = reply.get("sMsg", "");
                throw new NSException(name + " error " + ret + ": " + msg, new WupError(ret, msg));
            }
            // The UniPacket class returns the whole reply, and a null class gives null data. Any
            // other class has a fresh instance built to serve as the prototype read under the key,
            // so that class needs an accessible no-argument constructor.
            Object data = mRspClass == UniPacket.class ? reply
                    : mRspClass == null ? null : reply.get(mRspKey, mRspClass.newInstance());
            // The link's error code is kept in the response even on success.
            return new NSResponse<>((T) data, errCode);
        } catch (RuntimeException | ReflectiveOperationException e) {
            // Decode errors, read errors and reflection failures all become one "bad reply"
            // exception.
            throw new NSException(name + " bad reply", e);
        }
    }
}
