/*
 * Opens a loopback socket on the first getPresenterBandWidth call, then keeps returning that
 * socket's address; a daemon thread accepts connections and gives each its own daemon thread,
 * which reads until the sender closes.
 */
package com.dallevex.server;

import com.duowan.HUYA.BandWidthMsg;
import com.duowan.HUYA.PresenterBandWidthReq;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * IPresenterSpeedWup ("huyaliveui"): the upload speed test server, a socket on a free loopback
 * port that takes whatever a client uploads and drops it; SpeedTestUtil times the upload.
 */
public class PresenterSpeedWupHandler extends Handler {
    private ServerSocket speedServer;

    public PresenterSpeedWupHandler() {
        super("huyaliveui");
    }

    public BandWidthMsg getPresenterBandWidth(PresenterBandWidthReq req) {
        if (speedServer == null) {
            try {
                speedServer = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                throw new Fail(500, "no speed test socket: " + e.getMessage());
            }
            Thread accept = new Thread(this::accept, "speed-test");
            accept.setDaemon(true);
            accept.start();
        }
        BandWidthMsg msg = new BandWidthMsg();
        msg.ip = speedServer.getInetAddress().getHostAddress();
        msg.port = speedServer.getLocalPort();
        return msg;
    }

    private void accept() {
        while (true) {
            try {
                Socket client = speedServer.accept();
                Thread drain = new Thread(() -> drain(client), "speed-test-upload");
                drain.setDaemon(true);
                drain.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void drain(Socket client) {
        byte[] buffer = new byte[64 * 1024];
        try (Socket socket = client; InputStream in = socket.getInputStream()) {
            while (in.read(buffer) != -1) {
                // the upload is only counted by its sender
            }
        } catch (IOException ignored) {
        }
    }
}
