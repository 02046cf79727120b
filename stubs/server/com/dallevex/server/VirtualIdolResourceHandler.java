package com.dallevex.server;

import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.HUYA.virtualbean.VirtualIdolResource;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * The presenter servant's ("presenterui") avatar resources of a game: the 3D actors of the
 * "virtualModels" rows (iSpaceType 3) as type 1 resources, and the icons of the "virtualActors"
 * materials as type 2 resources (under the material's name, and its name + "_selected", which
 * the 3D editor's category tabs ask for), each "icon" a file of data/files, which /files/ serves.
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
        String files = MagicsServer.filesUrl();
        for (JsonElement actor : state.rows("virtualActors")) {
            for (JsonElement element : actor.getAsJsonObject().getAsJsonArray("vecMaterial")) {
                JsonObject material = element.getAsJsonObject();
                if (!material.has("icon")) {
                    continue;
                }
                String icon = material.get("icon").getAsString();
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
