package tv.master.websocket;

import android.content.Context;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;

/**
 * One websocket connection (RFC 6455, over the Java-WebSocket client): binary frames in and out,
 * its events handed to the listener; the monitor runs while the connection is open.
 *
 * When the system property "ws.proxyHost" is set (the app's proxy setting for this machine), the
 * connection goes to that host and "ws.proxyPort" instead of the address given, which goes along
 * in the "X-Ws-Target" header.
 */
public class MasterWebSocketClient extends WebSocketClient {

    public interface SocketClientListener {
        void onOpen();

        void onMessage(ByteBuffer bytes);

        void onClose(int code, String reason, boolean remote);

        void onError(Throwable ex);
    }

    private final SocketClientListener mListener;
    private final IWebSocketStateLMonitor mMonitor;

    public MasterWebSocketClient(Context context, String uri, SocketClientListener listener,
                                 IWebSocketStateLMonitor monitor) {
        super(target(uri));
        addHeader("X-Ws-Target", uri);
        mListener = listener;
        mMonitor = monitor;
    }

    private static URI target(String uri) {
        URI given = URI.create(uri);
        String host = System.getProperty("ws.proxyHost");
        if (host == null || host.isEmpty()) {
            return given;
        }
        String path = given.getRawPath() == null || given.getRawPath().isEmpty() ? "/" : given.getRawPath();
        String query = given.getRawQuery() == null ? "" : "?" + given.getRawQuery();
        return URI.create("ws://" + host + ":" + System.getProperty("ws.proxyPort", "80") + path + query);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        if (mMonitor != null) {
            mMonitor.start();
        }
        mListener.onOpen();
    }

    @Override
    public void onMessage(String message) {
        mListener.onMessage(ByteBuffer.wrap(message.getBytes()));
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        mListener.onMessage(bytes);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (mMonitor != null) {
            mMonitor.stop();
        }
        mListener.onClose(code, reason, remote);
    }

    @Override
    public void onError(Exception ex) {
        mListener.onError(ex);
    }
}
