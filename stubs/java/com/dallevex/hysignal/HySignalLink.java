// Stand-in for the HySignal long-link SDK (not served): requests go as HTTP POSTs to the proxy
// address the app is set to (http://ip:port/servant/function, body the UniPacket bytes), the
// pushes of the joined groups come back over a long poll of the same address (/push), and its HTTP
// DNS answers there (/dns).
package com.dallevex.hysignal;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HySignalLink {
    /** errType of a failed request: no answer at all, or an HTTP status other than 200. */
    public static final int ERR_NETWORK = 1;
    public static final int ERR_HTTP = 2;

    private static final MediaType BYTES = MediaType.parse("application/octet-stream");

    public interface ResponseCallback {
        void onResponse(byte[] bytes, int errType, int errCode);
    }

    public interface PushHandler {
        void onPush(int uri, byte[] msg, String groupId, long msgId);

        void onLinkStateChange(int state);
    }

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS).build();
    private final String mBase;
    private final String mGuid;
    private final PushHandler mHandler;
    private volatile boolean mClosed;
    private final AtomicBoolean mConnected = new AtomicBoolean();
    private Thread mPoller;

    /** host empty: no address, every request fails. */
    public HySignalLink(String host, int port, String guid, PushHandler handler) {
        mBase = host == null || host.isEmpty() ? null : "http://" + host + ":" + port;
        mGuid = guid;
        mHandler = handler;
    }

    public void request(String cgi, byte[] body, int timeoutMs, final ResponseCallback callback) {
        if (mBase == null) {
            callback.onResponse(null, ERR_NETWORK, -1);
            return;
        }
        Request request = new Request.Builder().url(mBase + cgi).post(RequestBody.create(BYTES, body)).build();
        OkHttpClient client = mClient.newBuilder().callTimeout(timeoutMs, TimeUnit.MILLISECONDS).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResponse(null, ERR_NETWORK, -1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                answered();
                byte[] bytes = response.body().bytes();
                if (response.code() == 200) {
                    callback.onResponse(bytes, 0, 0);
                } else {
                    callback.onResponse(null, ERR_HTTP, response.code());
                }
            }
        });
    }

    /** Joins (or leaves) the groups; true when the server took them. Blocking. */
    public boolean joinGroups(List<String> groups, boolean join) {
        if (mBase == null) {
            return false;
        }
        Request request = new Request.Builder()
                .url(mBase + "/push/" + (join ? "register" : "unregister") + "?client=" + mGuid)
                .post(RequestBody.create(BYTES, String.join("\n", groups))).build();
        try (Response response = mClient.newCall(request).execute()) {
            answered();
            if (response.code() != 200) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        if (join) {
            startPolling();
        }
        return true;
    }

    private synchronized void startPolling() {
        if (mPoller != null || mClosed) {
            return;
        }
        mPoller = new Thread(this::poll, "HySignalLink-push");
        mPoller.setDaemon(true);
        mPoller.start();
    }

    /** The server answered: the link is connected (4), told once. */
    private void answered() {
        if (mConnected.compareAndSet(false, true)) {
            mHandler.onLinkStateChange(4);
        }
    }

    private void poll() {
        Request request = new Request.Builder().url(mBase + "/push?client=" + mGuid).build();
        while (!mClosed) {
            try (Response response = mClient.newCall(request).execute()) {
                if (response.code() != 200) {
                    throw new IOException("push poll answered " + response.code());
                }
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(response.body().bytes()));
                while (!mClosed && in.available() > 0) {
                    long msgId = in.readLong();
                    int uri = in.readInt();
                    String group = in.readUTF();
                    byte[] msg = new byte[in.readInt()];
                    in.readFully(msg);
                    mHandler.onPush(uri, msg, group, msgId);
                }
            } catch (IOException e) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignored) {
                    return;
                }
            }
        }
    }

    /** The server's clock (ms), asked now; blocking. */
    public long serverTime() throws IOException {
        if (mBase == null) {
            throw new IOException("no address");
        }
        Request request = new Request.Builder().url(mBase + "/time").build();
        try (Response response = mClient.newCall(request).execute()) {
            if (response.code() != 200) {
                throw new IOException("time answered " + response.code());
            }
            return Long.parseLong(response.body().string().trim());
        } catch (NumberFormatException e) {
            throw new IOException(e);
        }
    }

    /** The addresses of the host, as the server's HTTP DNS (/dns) answers them; blocking. */
    public String[] resolve(String host) throws IOException {
        if (mBase == null) {
            throw new IOException("no address");
        }
        Request request = new Request.Builder().url(HttpUrl.get(mBase + "/dns").newBuilder()
                .addQueryParameter("host", host).build()).build();
        try (Response response = mClient.newCall(request).execute()) {
            if (response.code() != 200) {
                throw new IOException("dns answered " + response.code());
            }
            String ips = response.body().string().trim();
            return ips.isEmpty() ? new String[0] : ips.split("\n");
        }
    }

    /** Whether the link has an address to go to. */
    public boolean hasAddress() {
        return mBase != null;
    }

    public void close() {
        mClosed = true;
    }
}
