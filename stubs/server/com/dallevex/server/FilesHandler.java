package com.dallevex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the server stand-in: the files the app downloads, and the dynamic resource config.
 *
 *   GET|HEAD /files/name        the file; "Range: bytes=a-b" gets 206 and that part; a file
 *                               not stored is read from data/files (the seed's avatars, covers)
 *   PUT /files/name             stores the body under that name (uploads: avatars, chat pictures)
 *   GET /dynamicres/config      {"resources": {tag: [{name, type, url, md5, files}]}}
 *
 * The dynamic packages are the rows of the "dynamicRes" table ({tag, name, type, files}): a "so"
 * package is built, on first use, as a zip of the native libraries lib<file>.so found on
 * java.library.path, and its md5 is written into the row unless the row already has one.
 */
public final class FilesHandler {
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private FilesHandler() {
    }

    /** Answers the exchange when its path is one of these; false otherwise. */
    static boolean handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/") && "PUT".equals(exchange.getRequestMethod())) {
            put(path.substring("/files/".length()), MagicsServer.readAll(exchange.getRequestBody()));
            MagicsServer.reply(exchange, 200, new byte[0]);
            return true;
        }
        if (path.startsWith("/files/")) {
            String name = path.substring("/files/".length());
            byte[] data = files.get(name);
            File seeded = new File("stubs/server/data/files", name);
            serve(exchange, data == null && seeded.isFile() ? Files.readAllBytes(seeded.toPath()) : data);
            return true;
        }
        if (path.equals("/dynamicres/config")) {
            JsonObject resources = new JsonObject();
            InetSocketAddress local = exchange.getLocalAddress();
            String base = "http://" + local.getAddress().getHostAddress() + ":" + local.getPort() + "/files/";
            synchronized (MagicsServer.state) {
                for (JsonElement element : MagicsServer.state.rows("dynamicRes")) {
                    JsonObject row = element.getAsJsonObject();
                    String name = row.get("name").getAsString();
                    files.computeIfAbsent(name, n -> buildPackage(row));
                    if (!row.has("md5")) {
                        row.addProperty("md5", md5(files.get(name)));
                    }
                    JsonObject pkg = row.deepCopy();
                    pkg.remove("tag");
                    pkg.addProperty("url", base + name);
                    String tag = row.get("tag").getAsString();
                    if (!resources.has(tag)) {
                        resources.add(tag, new JsonArray());
                    }
                    resources.getAsJsonArray(tag).add(pkg);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("resources", resources);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            MagicsServer.reply(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        }
        return false;
    }

    private static void serve(HttpExchange exchange, byte[] data) throws IOException {
        if (data == null) {
            MagicsServer.reply(exchange, 404, new byte[0]);
            return;
        }
        int from = 0;
        int to = data.length - 1;
        int code = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-", -1);
            from = Integer.parseInt(bounds[0].trim());
            if (!bounds[1].trim().isEmpty()) {
                to = Math.min(to, Integer.parseInt(bounds[1].trim()));
            }
            if (from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                MagicsServer.reply(exchange, 416, new byte[0]);
                return;
            }
            code = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        int length = to - from + 1;
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        byte[] part = new byte[length];
        System.arraycopy(data, from, part, 0, length);
        MagicsServer.reply(exchange, code, part);
    }

    private static byte[] buildPackage(JsonObject row) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (JsonElement file : row.getAsJsonArray("files")) {
                String lib = "lib" + file.getAsString() + ".so";
                for (String dir : System.getProperty("java.library.path").split(File.pathSeparator)) {
                    File so = new File(dir, lib);
                    if (so.isFile()) {
                        zip.putNextEntry(new ZipEntry(lib));
                        zip.write(Files.readAllBytes(so.toPath()));
                        zip.closeEntry();
                        break;
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Publishes a file under /files/name. */
    public static void put(String name, byte[] data) {
        files.put(name, data);
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
