/*
 * Response carrying a game's virtual idol resources as three lists of VirtualIdolResource in JCE
 * form, at tags 0, 1 and 2 (all resources, materials, material configs). writeTo skips any list
 * that is null, and readFrom reads each tag as optional, so a list the sender left out is not an
 * error. display prints the three lists in tag order.
 */
package com.dallevex.live.HUYA.virtualbean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * The virtual idol resources of a game: all resources, materials and material configs.
 */
public class GetVirtualIdolResourceRsp extends JceStruct {
    /**
     * Prototype lists used only by readFrom, each holding one empty VirtualIdolResource that
     * stands as the model for the element type. They are static, so every instance shares them
     * once the first read has created them.
     */
    static ArrayList<VirtualIdolResource> cache_vAllResource;
    static ArrayList<VirtualIdolResource> cache_vMaterial;
    static ArrayList<VirtualIdolResource> cache_vMaterialConfig;

    public ArrayList<VirtualIdolResource> vAllResource = null;
    public ArrayList<VirtualIdolResource> vMaterial = null;
    public ArrayList<VirtualIdolResource> vMaterialConfig = null;

    @Override
    public void writeTo(JceOutputStream _os) {
        if (vAllResource != null) {
            _os.write(vAllResource, 0);
        }
        if (vMaterial != null) {
            _os.write(vMaterial, 1);
        }
        if (vMaterialConfig != null) {
            _os.write(vMaterialConfig, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The null check builds each prototype on the first read only; later reads reuse it, as it
        // is never changed after its one element is added.
        if (cache_vAllResource == null) {
            cache_vAllResource = new ArrayList<VirtualIdolResource>();
            cache_vAllResource.add(new VirtualIdolResource());
        }
        // The cast is unchecked: the stream returns Object, and the element type comes from the
        // prototype, not from the cast.
        vAllResource = (ArrayList<VirtualIdolResource>) _is.read(cache_vAllResource, 0, false);
        if (cache_vMaterial == null) {
            cache_vMaterial = new ArrayList<VirtualIdolResource>();
            cache_vMaterial.add(new VirtualIdolResource());
        }
        vMaterial = (ArrayList<VirtualIdolResource>) _is.read(cache_vMaterial, 1, false);
        if (cache_vMaterialConfig == null) {
            cache_vMaterialConfig = new ArrayList<VirtualIdolResource>();
            cache_vMaterialConfig.add(new VirtualIdolResource());
        }
        vMaterialConfig = (ArrayList<VirtualIdolResource>) _is.read(cache_vMaterialConfig, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vAllResource, "vAllResource");
        _ds.display(vMaterial, "vMaterial");
        _ds.display(vMaterialConfig, "vMaterialConfig");
    }
}
