package com.dallevex.server;

import android.content.Context;

import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.SharedPreferenceManager;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.hyns.NSEasy;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's servers (not the real ones): a small HTTP server on a free loopback port
 * that answers the servants the app calls from the state it holds ({@link State}, seeded from
 * stubs/server/data/seed.json), and pushes the notices that follow to the groups clients joined.
 *
 * Wire (the client side is com.dallevex.hysignal in stubs/java):
 *   POST /servant/function   body = request UniPacket bytes, answer = reply UniPacket bytes
 *   POST /push/register, /push/unregister   body = group names, one a line
 *   GET  /push?client=id   long poll: the pushes queued for the groups that client joined, each its
 *                          id (long), uri (int), group (UTF), length (int) and bytes
 *   GET  /time             the server's clock in ms (the app's time sync)
 *   GET  /dns?host=name    HTTP DNS: the name's addresses, one a line
 * Websockets (FSP) go to a port of their own, see {@link SocketServer}.
 *
 * HOW TO ADD THE HANDLERS OF A SERVANT (one class per servant interface):
 *  1. In this package write {@code class <Interface>Handler extends Handler}, e.g. RelationServantHandler,
 *     whose constructor passes the @WupServant name: {@code super("tob_publicui")}. Two interfaces on
 *     the same servant name get two classes; a function is looked up in each in turn.
 *  2. One public method per function, named like the interface method, taking the request struct
 *     and returning the response struct:
 *       {@code public SetChannelSubscribeRsp setChannelSubscribe(SetChannelSubscribeReq req)}
 *     The request is read from the packet's "tReq" (or unkeyed) value and the answer written back
 *     under "tRsp" and as the unkeyed value. A function with other keys takes (UniPacket req) and
 *     reads them itself; a function that answers nothing returns void.
 *  3. Answer from {@code state} (seed data plus every change): {@code state.rows("channels")} are
 *     the live JSON rows (add/remove to change them), {@code state.find("users", "lUid", uid)}
 *     one row, {@code state.as(row, LiveChannelInfo.class)} a row read as a project struct,
 *     {@code state.row(struct)} a struct as a row. Calls run one at a time. Fail with
 *     {@code throw new Handler.Fail(code, "why")}: the app's callback gets it as an NSException
 *     (cause WupError with that code). Push a notice with
 *     {@code push("magics:" + taskId, EURI._EUriNoticeChatMsg, struct)}.
 *  4. Add the class to HANDLERS below, one line each; seed rows go into data/seed.json under a
 *     top-level key of their own.
 *  Tests and the start: {@code MagicsServer.pointApp(context)} starts the server and points the
 *  app's proxy setting at it. No canned replies: every answer is computed from the state.
 */
public final class MagicsServer {

    /** Every servant handler, one line each. */
    static final List<Class<? extends Handler>> HANDLERS = Arrays.asList(
            RelationServantHandler.class,
            ChatServantHandler.class,
            LiveOnlineServantHandler.class,
            LiveServantHandler.class,
            UserServantHandler.class,
            LiveManagerServantHandler.class,
            MidExtQueryUIHandler.class,
            MidExtCapabilityUIHandler.class,
            RedDotHandler.class,
            HomeLiveServantHandler.class,
            LiveHistoryServantHandler.class,
            ESSearchServantHandler.class,
            UserProfileHandler.class,
            PublicUIHandler.class,
            HomePageServantHandler.class,
            LiveLinkServantHandler.class,
            MediaUIHandler.class,
            NimoHomePageHandler.class,
            OnlineUIHandler.class,
            WupUIHandler.class,
            PresenterSpeedWupHandler.class,
            GiftCounWupApiHandler.class,
            CloudGameUIHandler.class,
            VirtualIdolHandler.class,
            PushStreamNameHandler.class,
            BeautyWupApiHandler.class,
            ResManagerWupApiHandler.class,
            MobileUIHandler.class,
            VirtualGameUIHandler.class,
            VirtualIdolResourceHandler.class
    );

    /** The seed data plus every change the calls made. */
    public static final State state = new State("stubs/server/data/seed.json");

    private static HttpServer server;
    private static SocketServer sockets;
    private static final List<Handler> handlers = new ArrayList<>();
    /** Per push client: the groups it joined and the pushes waiting for its next poll. */
    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static final Map<String, ByteArrayOutputStream> queues = new HashMap<>();

    /** Starts the server once, on a free loopback port, and returns that port. */
    public static synchronized int start() {
        if (server == null) {
            try {
                for (Class<? extends Handler> type : HANDLERS) {
                    handlers.add(type.getDeclaredConstructor().newInstance());
                }
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", MagicsServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            sockets = new SocketServer();
            sockets.begin();
        }
        return server.getAddress().getPort();
    }

    /** The address under which /files/ serves the stored files, for the answers that name them. */
    public static String filesUrl() {
        return "http://127.0.0.1:" + start() + "/files/";
    }

    /**
     * Starts the server and points the app's proxy setting at it, as DebugActivity saves it; the
     * link is restarted from that setting, as NSWrapper makes it, now and at an NS start to come.
     */
    public static int pointApp(Context context) {
        int port = start();
        SharedPreferenceManager.setProxyIp("127.0.0.1");
        SharedPreferenceManager.setProxyPort(String.valueOf(port));
        // plain HTTP to the code's placeholder hosts (the dynamic resource config) goes the same way
        System.setProperty("http.proxyHost", SharedPreferenceManager.getProxyIp(context));
        System.setProperty("http.proxyPort", SharedPreferenceManager.getProxyPort(context));
        // and the websockets (tv.master.websocket.MasterWebSocketClient) to the socket side
        System.setProperty("ws.proxyHost", SharedPreferenceManager.getProxyIp(context));
        System.setProperty("ws.proxyPort", String.valueOf(sockets.getPort()));
        if (RuntimeInfo.hasApplicationInited()) {
            // the app read the setting already: what its NS start, maybe still to come, reads
            Warehouse.INSTANCE.getNsMap().put("ns_signal_proxy_enable", "true");
            Warehouse.INSTANCE.getNsMap().put("ns_signal_proxy_ip", SharedPreferenceManager.getProxyIp(context));
            Warehouse.INSTANCE.getNsMap().put("ns_signal_port", SharedPreferenceManager.getProxyPort(context));
        }
        NSEasy.initNSSignal(new HalConfigWrapper.Builder(context)
                .setEnableProxy(true, SharedPreferenceManager.getProxyIp(context),
                        Integer.parseInt(SharedPreferenceManager.getProxyPort(context)))
                .build(), false, false);
        return port;
    }

    /** The websocket side, started with the server. */
    static SocketServer sockets() {
        start();
        return sockets;
    }

    /** Queues a notice for every client that joined the group. */
    public static void push(String group, int uri, JceStruct notice) {
        JceOutputStream os = new JceOutputStream();
        notice.writeTo(os);
        byte[] msg = os.toByteArray();
        sockets.push(group, uri, msg);
        synchronized (groups) {
            for (Map.Entry<String, Set<String>> client : groups.entrySet()) {
                if (client.getValue().contains(group)) {
                    try {
                        DataOutputStream out = new DataOutputStream(queues.get(client.getKey()));
                        out.writeLong(SocketServer.sMsgId.getAndIncrement());
                        out.writeInt(uri);
                        out.writeUTF(group);
                        out.writeInt(msg.length);
                        out.write(msg);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            groups.notifyAll();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (FilesHandler.handle(exchange) || UdbHandler.handle(exchange)) {
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String client = query == null ? "" : URLDecoder.decode(query.replace("client=", ""), "UTF-8");
        byte[] body = readAll(exchange.getRequestBody());
        if (path.equals("/time")) {
            // the server's clock, which the app's time sync reads
            reply(exchange, 200, String.valueOf(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/dns")) {
            reply(exchange, 200, String.join("\n", dns(exchange, client.replace("host=", "")))
                    .getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/push")) {
            reply(exchange, 200, poll(client));
        } else if (path.startsWith("/push/")) {
            boolean join = path.endsWith("/register");
            synchronized (groups) {
                groups.computeIfAbsent(client, c -> new HashSet<>());
                queues.computeIfAbsent(client, c -> new ByteArrayOutputStream());
                for (String group : new String(body, StandardCharsets.UTF_8).split("\n")) {
                    if (join) {
                        groups.get(client).add(group);
                    } else {
                        groups.get(client).remove(group);
                    }
                }
            }
            reply(exchange, 200, new byte[0]);
        } else {
            byte[] answer;
            try {
                answer = call(body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply(exchange, 500, new byte[0]);
                return;
            }
            reply(exchange, answer == null ? 404 : 200, answer == null ? new byte[0] : answer);
        }
    }

    /**
     * HTTP DNS: the app's hosts (the code's *.example placeholders) are served here, at the address
     * the request came to; any other name has the addresses the system resolves it to.
     */
    private static List<String> dns(HttpExchange exchange, String host) {
        List<String> ips = new ArrayList<>();
        try {
            for (InetAddress address : host.endsWith(".example")
                    ? new InetAddress[] {exchange.getLocalAddress().getAddress()} : InetAddress.getAllByName(host)) {
                ips.add(address.getHostAddress());
            }
        } catch (UnknownHostException e) {
            // none
        }
        return ips;
    }

    /** Waits up to 10 s for pushes to the client's groups. */
    private static byte[] poll(String client) {
        long end = System.currentTimeMillis() + 10_000;
        synchronized (groups) {
            ByteArrayOutputStream queue = queues.computeIfAbsent(client, c -> new ByteArrayOutputStream());
            while (queue.size() == 0 && System.currentTimeMillis() < end) {
                try {
                    groups.wait(end - System.currentTimeMillis());
                } catch (InterruptedException e) {
                    break;
                }
            }
            byte[] pushes = queue.toByteArray();
            queue.reset();
            return pushes;
        }
    }

    /** Runs the function the packet names; null when no handler has it. */
    static byte[] call(byte[] body) {
        UniPacket request = new UniPacket();
        request.decode(body);
        UniPacket reply = new UniPacket();
        reply.setServantName(request.getServantName());
        reply.setFuncName(request.getFuncName());
        reply.setRequestId(request.getRequestId());
        for (Handler handler : handlers) {
            Method method = handler.servant.equals(request.getServantName()) ? find(handler, request.getFuncName()) : null;
            if (method == null) {
                continue;
            }
            try {
                Class<?> type = method.getParameterTypes()[0];
                Object arg = type == UniPacket.class ? request : read(request, type);
                Object result;
                synchronized (state) {
                    result = method.invoke(handler, arg);
                }
                if (result != null) {
                    reply.put("tRsp", result);
                    reply.put("", result);
                }
            } catch (InvocationTargetException e) {
                if (!(e.getCause() instanceof Handler.Fail)) {
                    throw new IllegalStateException(e.getCause());
                }
                reply.put("iRet", ((Handler.Fail) e.getCause()).code);
                reply.put("sMsg", e.getCause().getMessage());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return reply.encode();
        }
        return null;
    }

    private static Method find(Handler handler, String function) {
        for (Method method : handler.getClass().getMethods()) {
            if (method.getName().equals(function) && method.getParameterCount() == 1) {
                return method;
            }
        }
        return null;
    }

    /** The request struct under "tReq", else the unkeyed one. */
    private static Object read(UniPacket request, Class<?> type) throws ReflectiveOperationException {
        Object value = request.get("tReq", type.getDeclaredConstructor().newInstance());
        return value != null ? value : request.get("", type.getDeclaredConstructor().newInstance());
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
