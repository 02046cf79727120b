package com.dallevex.server;

import com.duowan.HUYA.GetPresenterResourceReq;
import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.HUYA.ResourceTagInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * ResManagerWupApi ("huyaliveui"): the presenter resources of one source ("1" AI effects, "3"
 * gesture magic, "7" filters, "8" AI models by type, ...), the rows of "presenterResources" whose
 * sSourceId is asked for
 * and whose iGameId is 0 or the one asked for. A row's "zip" ({entry: text}) is packed and served
 * under /files/ with its "file" name; sFileUrl points there and sFileMD is the zip's md5, unless
 * the row names its own "sFileMD". The row's "icon" is served the same way, its bytes read from
 * the file that "iconSource" names (relative to the project folder, as the seed is).
 */
public class ResManagerWupApiHandler extends Handler {
    public ResManagerWupApiHandler() {
        super("huyaliveui");
    }

    public GetPresenterResourceRsp getPresenterResource(GetPresenterResourceReq req) {
        String files = MagicsServer.filesUrl();
        ArrayList<PresenterResourceConf> list = new ArrayList<>();
        for (JsonElement element : state.rows("presenterResources")) {
            JsonObject row = element.getAsJsonObject();
            long game = row.has("iGameId") ? row.get("iGameId").getAsLong() : 0;
            if (!row.get("sSourceId").getAsString().equals(req.sSourceId) || game != 0 && game != req.iGameId) {
                continue;
            }
            PresenterResourceConf conf = state.as(row, PresenterResourceConf.class);
            if (row.has("file")) {
                byte[] zip = zip(row.getAsJsonObject("zip"), row.getAsJsonObject("zipFiles"));
                FilesHandler.put(row.get("file").getAsString(), zip);
                conf.sFileUrl = files + row.get("file").getAsString();
                if (!row.has("sFileMD")) {
                    conf.sFileMD = FilesHandler.md5(zip);
                }
            }
            if (row.has("icon")) {
                try {
                    FilesHandler.put(row.get("icon").getAsString(),
                            Files.readAllBytes(Paths.get(row.get("iconSource").getAsString())));
                } catch (IOException e) {
                    throw new Fail(500, "icon " + e.getMessage());
                }
                conf.sIconUrl = files + row.get("icon").getAsString();
            }
            if (conf.vTagInfo == null) {
                conf.vTagInfo = new ArrayList<ResourceTagInfo>();
            }
            list.add(conf);
        }
        GetPresenterResourceRsp rsp = new GetPresenterResourceRsp();
        rsp.vConf = list;
        return rsp;
    }

    private static byte[] zip(JsonObject entries, JsonObject fileEntries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            if (entries != null) {
                for (Map.Entry<String, JsonElement> entry : entries.entrySet()) {
                    zip.putNextEntry(new ZipEntry(entry.getKey()));
                    zip.write(entry.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
            if (fileEntries != null) {
                for (Map.Entry<String, JsonElement> entry : fileEntries.entrySet()) {
                    zip.putNextEntry(new ZipEntry(entry.getKey()));
                    zip.write(Files.readAllBytes(Paths.get(entry.getValue().getAsString())));
                    zip.closeEntry();
                }
            }
        } catch (IOException e) {
            throw new Fail(500, "zip " + e.getMessage());
        }
        return out.toByteArray();
    }
}
