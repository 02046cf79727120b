package com.dallevex.server;

import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.HUYA.virtualbean.VirtualIdolResource;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/**
 * The presenter servant's ("presenterui") avatar resources of a game: the 3D actors of the
 * "virtualModels" rows (iSpaceType 3) as type 1 resources, and the icons of the "virtualActors"
 * materials as type 2 resources (under the material's name, and its name + "_selected", which
 * the 3D editor's category tabs ask for), each "icon" served under /files/ from data/files.
 */
public class VirtualIdolResourceHandler extends Handler {
    public VirtualIdolResourceHandler() {
        super("presenterui");
    }

    public GetVirtualIdolResourceRsp getVirtualIdolResource(GetVirtualIdolResourceReq req) {
        GetVirtualIdolResourceRsp rsp = new GetVirtualIdolResourceRsp();
        rsp.vAllResource = new ArrayList<>();
        rsp.vMaterial = new ArrayList<>();
        rsp.vMaterialConfig = new ArrayList<>();
        for (JsonElement element : state.rows("virtualModels")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("iSpaceType").getAsInt() != 3) {
                continue;
            }
            VirtualIdolResource resource = new VirtualIdolResource();
            resource.iType = 1;
            resource.sIdolEngName = row.get("sActorName").getAsString();
            resource.sIdolName = row.get("sChineseActorName").getAsString();
            resource.sVersion = row.get("sVersion").getAsString();
            rsp.vAllResource.add(resource);
        }
        String files = "http://127.0.0.1:" + MagicsServer.start() + "/files/";
        for (JsonElement actor : state.rows("virtualActors")) {
            for (JsonElement element : actor.getAsJsonObject().getAsJsonArray("vecMaterial")) {
                JsonObject material = element.getAsJsonObject();
                if (!material.has("icon")) {
                    continue;
                }
                String icon = material.get("icon").getAsString();
                try {
                    FilesHandler.put(icon, Files.readAllBytes(Paths.get("stubs/server/data/files", icon)));
                } catch (IOException e) {
                    throw new Fail(500, "icon " + e.getMessage());
                }
                for (String key : new String[]{"", "_selected"}) {
                    VirtualIdolResource resource = new VirtualIdolResource();
                    resource.iType = 2;
                    resource.sIdolEngName = material.get("name").getAsString() + key;
                    resource.sIdolIcon = files + icon;
                    rsp.vMaterial.add(resource);
                }
            }
        }
        return rsp;
    }
}
