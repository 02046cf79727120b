package com.dallevex.server;

import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceReq;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigReq;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigRsp;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolSwitchableResourceReq;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolSwitchableResourceRsp;
import com.dallevex.live.HUYA.dress.jce.VirtualIdolActorResourceInfo;
import com.dallevex.live.HUYA.dress.jce.VirtualIdolActorUnitResourceInfo;
import com.dallevex.live.HUYA.dress.jce.VirtualIdolSwitchableMaterialInfo;
import com.dallevex.live.HUYA.dress.jce.VirtualIdolSwitchableSuitInfo;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorRsp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The virtual avatar servant ("virtualgameui"): the avatar list (the "virtualModels" rows, 2D and
 * 3D, and the "virtualUnits" rows, the backgrounds) and the dress materials of a dressable 2D
 * actor ("virtualDressMaterials", "virtualDressSuits" rows by sActorType). A row's "zip"
 * ({entry: text}) is packed and served under /files/ as <md5>.zip, the name the app checks the
 * download against; sModelFile points there.
 */
public class VirtualGameUIHandler extends Handler {
    public VirtualGameUIHandler() {
        super("virtualgameui");
    }

    public GetVirtualIdolCommResourceRsp getVirtualIdolCommResource(GetVirtualIdolCommResourceReq req) {
        GetVirtualIdolCommResourceRsp rsp = new GetVirtualIdolCommResourceRsp();
        rsp.vResource = new ArrayList<>();
        for (JsonElement element : state.rows("virtualModels")) {
            VirtualIdolActorResourceInfo info = state.as(element, VirtualIdolActorResourceInfo.class);
            info.sModelFile = serveZip(element.getAsJsonObject());
            rsp.vResource.add(info);
        }
        rsp.vUnit = new ArrayList<>();
        for (JsonElement element : state.rows("virtualUnits")) {
            VirtualIdolActorUnitResourceInfo info = state.as(element, VirtualIdolActorUnitResourceInfo.class);
            info.sModelFile = serveZip(element.getAsJsonObject());
            rsp.vUnit.add(info);
        }
        return rsp;
    }

    public GetVirtualIdolCommResourceRsp getMobileVirtualIdolCommResource(GetVirtualIdolCommResourceReq req) {
        return getVirtualIdolCommResource(req);
    }

    public GetVirtualIdolResourceConfigRsp getVirtualIdolResourceConfig(GetVirtualIdolResourceConfigReq req) {
        return new GetVirtualIdolResourceConfigRsp();
    }

    public GetVirtualIdolRandomSwitchableActorRsp getVirtualIdolRandomSwitchableActor(GetVirtualIdolRandomSwitchableActorReq req) {
        return new GetVirtualIdolRandomSwitchableActorRsp();
    }

    public GetVirtualIdolSwitchableResourceRsp getVirtualIdolSwitchableResource(GetVirtualIdolSwitchableResourceReq req) {
        GetVirtualIdolSwitchableResourceRsp rsp = new GetVirtualIdolSwitchableResourceRsp();
        rsp.vMaterial = new ArrayList<>();
        rsp.vSuit = new ArrayList<>();
        for (JsonElement element : state.rows("virtualDressMaterials")) {
            if (element.getAsJsonObject().get("sActorType").getAsString().equals(req.sActorType)) {
                rsp.vMaterial.add(state.as(element, VirtualIdolSwitchableMaterialInfo.class));
            }
        }
        for (JsonElement element : state.rows("virtualDressSuits")) {
            if (element.getAsJsonObject().get("sActorType").getAsString().equals(req.sActorType)) {
                rsp.vSuit.add(state.as(element, VirtualIdolSwitchableSuitInfo.class));
            }
        }
        if (rsp.vMaterial.isEmpty()) {
            throw new Fail(404, "no dress materials for " + req.sActorType);
        }
        return rsp;
    }

    private static String serveZip(JsonObject row) {
        if (!row.has("zip")) {
            return row.has("sModelFile") ? row.get("sModelFile").getAsString() : "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, JsonElement> entry : row.getAsJsonObject("zip").entrySet()) {
                ZipEntry zipEntry = new ZipEntry(entry.getKey());
                zipEntry.setTime(0);
                zip.putNextEntry(zipEntry);
                zip.write(entry.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new Fail(500, "zip " + e.getMessage());
        }
        byte[] bytes = out.toByteArray();
        String name = FilesHandler.md5(bytes) + ".zip";
        FilesHandler.put(name, bytes);
        return MagicsServer.filesUrl() + name;
    }
}
