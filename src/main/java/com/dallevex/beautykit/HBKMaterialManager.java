/*
 * Acts as the Java front for a native material registry, passing this manager's pointer to native
 * calls that create, look up, clone, add and release materials. Each method that yields a material
 * wraps the returned pointer in a new HBKMaterial or HBKFurMaterial, so those Java objects hold
 * nothing but the pointer. createMaterial, getMaterial, isFurMaterial, releaseMaterial,
 * cloneMaterial and serializeAsEffectConfig take material names. The createCommon, createOccluder
 * and similar factories take a resource key instead, and createCubeMapMaterial takes its paths as
 * a single string.
 */
package com.dallevex.beautykit;

public class HBKMaterialManager implements HBKObjectInterface {
    /**
     * Native handle of the manager, passed first to every native call. In this class only the
     * constructor assigns it.
     */
    protected long ptr = 0;

    public HBKMaterialManager(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    /// 解析config, 并生成material
    /// @param configPath config 路径
    /// @param passKey pass key
    /// @param meshKey mesh key
    public HBKMaterial loadConfig(String configPath, String passKey, String meshKey) {
        // The three strings are forwarded unchanged. A new HBKMaterial is built around the result
        // on every call, so the return value is never null.
        return new HBKMaterial(loadConfig(ptr, configPath, passKey, meshKey));
    }
    public String serializeAsEffectConfig(String materialName) {
        return serializeAsEffectConfig(ptr, materialName);
    }

    /// 创建新的普通材质
    public HBKMaterial createMaterial(String materialName) {
        return new HBKMaterial(createMaterial(ptr, materialName));
    }
    /// 创建新的FurMaterial
    public HBKFurMaterial createFurMaterial(String materialName) {
        // createFurMaterial takes a material name, while createFurRenderMaterial below takes a
        // resource key. Both return HBKFurMaterial wrappers.
        return new HBKFurMaterial(createFurMaterial(ptr, materialName));
    }
    public boolean isFurMaterial(String materialName) {
        return isFurMaterial(ptr, materialName);
    }
    /// 根据名称获取材质
    public HBKMaterial getMaterial(String materialName) {
        // The result is wrapped whether or not a material was found, so a null check on it never
        // detects a missing name. The same holds for lookup by index and for the default material.
        return new HBKMaterial(getMaterial(ptr, materialName));
    }
    /// 根据材质的索引获取材质
    public HBKMaterial getMaterialByIndex(int idx) {
        return new HBKMaterial(getMaterialByIndex(ptr, idx));
    }
    /// 获取BK默认的材质
    public HBKMaterial getDefaultMaterial() {
        return new HBKMaterial(getDefaultMaterial(ptr));
    }
    /// 获取材质的数目
    public int getMaterialsNum() {
        return getMaterialsNum(ptr);
    }

    public void releaseMaterial(String materialName) {
        releaseMaterial(ptr, materialName);
    }
    public void releaseMaterialByIndex(int idx) {
        // The index is forwarded with no range check against getMaterialsNum on the Java side.
        releaseMaterialByIndex(ptr, idx);
    }
    public void add(HBKMaterial material, String name) {
        // A null material is sent as pointer 0. The name is forwarded as given, and Java does no
        // uniqueness check.
        add(ptr, material == null ? 0 : material.getNativePtr(), name);
    }

    public HBKMaterial createCommonMaterial(String resKey) {
        return new HBKMaterial(createCommonMaterial(ptr, resKey));
    }
    public HBKMaterial createOccluderMaterial(String resKey) {
        return new HBKMaterial(createOccluderMaterial(ptr, resKey));
    }
    public HBKMaterial createUserDefinedMaterial(String resKey) {
        return new HBKMaterial(createUserDefinedMaterial(ptr, resKey));
    }
    public HBKFurMaterial dynamicCastFurMaterial(HBKMaterial mat) {
        // Sends 0 for a null mat and wraps whatever pointer comes back in an HBKFurMaterial, so
        // the Java result is non-null for every input, including a null or non-fur material.
        // isFurMaterial can check the kind by name beforehand.
        return new HBKFurMaterial(dynamicCastFurMaterial(ptr, mat == null ? 0 : mat.getNativePtr()));
    }

    public HBKMaterial createMatcapMaterial(String resKey) {
        return new HBKMaterial(createMatcapMaterial(ptr, resKey));
    }
    public HBKMaterial createReflectMaterial(String resKey) {
        return new HBKMaterial(createReflectMaterial(ptr, resKey));
    }
    public HBKMaterial createCubeReflectMaterial(String resKey) {
        return new HBKMaterial(createCubeReflectMaterial(ptr, resKey));
    }
    public HBKFurMaterial createFurRenderMaterial(String resKey) {
        return new HBKFurMaterial(createFurRenderMaterial(ptr, resKey));
    }
    public HBKMaterial createGlassMaterial(String resKey) {
        return new HBKMaterial(createGlassMaterial(ptr, resKey));
    }
    public HBKMaterial createAnimationMaterial(String resKey) {
        return new HBKMaterial(createAnimationMaterial(ptr, resKey));
    }
    public HBKMaterial createCubeMapMaterial(String cubeMapPaths) {
        // Takes the cube map paths as one string instead of a resource key; Java passes the string
        // through without parsing it.
        return new HBKMaterial(createCubeMapMaterial(ptr, cubeMapPaths));
    }

    public HBKMaterial selectMaterial(String resKey, int configType) {
        // configType is a plain int forwarded as is; there is no enum or range check on the Java
        // side.
        return new HBKMaterial(selectMaterial(ptr, resKey, configType));
    }

    public HBKMaterial cloneMaterial(String fromName, String newName) {
        // Both the source and the target are identified by name. A new HBKMaterial wraps the
        // pointer returned for newName.
        return new HBKMaterial(cloneMaterial(ptr, fromName, newName));
    }

    private native long loadConfig(long ptr, String configPath, String passKey, String meshKey);
    private native String serializeAsEffectConfig(long ptr, String materialName);
    private native long createMaterial(long ptr, String materialName);
    private native long createFurMaterial(long ptr, String materialName);
    private native boolean isFurMaterial(long ptr, String materialName);
    private native long getMaterial(long ptr, String materialName);
    private native long getMaterialByIndex(long ptr, int idx);
    private native long getDefaultMaterial(long ptr);
    private native int getMaterialsNum(long ptr);
    private native void releaseMaterial(long ptr, String materialName);
    private native void releaseMaterialByIndex(long ptr, int idx);
    private native void add(long ptr, long material, String materialName);

    private native long createCommonMaterial(long ptr, String resKey);
    private native long createOccluderMaterial(long ptr, String resKey);
    private native long createUserDefinedMaterial(long ptr, String resKey);
    private native long dynamicCastFurMaterial(long ptr, long mat);

    private native long createMatcapMaterial(long ptr, String resKey);
    private native long createReflectMaterial(long ptr, String resKey);
    private native long createCubeReflectMaterial(long ptr, String resKey);
    private native long createFurRenderMaterial(long ptr, String resKey);
    private native long createGlassMaterial(long ptr, String resKey);
    private native long createAnimationMaterial(long ptr, String resKey);
    private native long createCubeMapMaterial(long ptr, String cubeMapPaths);

    private native long selectMaterial(long ptr, String resKey, int configType);
    private native long cloneMaterial(long ptr, String fromName, String newName);
}
