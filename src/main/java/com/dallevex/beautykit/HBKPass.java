/*
 * Wraps one native rendering pass, held as a long handle, so Java code can read and change its
 * textures, cube-map faces, colours, named maps, blend, cull, depth, stencil, wrap, filter and
 * mipmap settings, shader uniforms and shader paths. Every public method except getNativePtr
 * passes the stored handle as the first argument to a private native method of the same name, so
 * the pass state lives on the native side and this object keeps only the handle. Index arguments
 * refer to the pass's texture list, whose size getTexturesNum reports, and the Java side never
 * checks them. The three calls that return native objects wrap the returned handle in a new Java
 * wrapper on each call.
 */
package com.dallevex.beautykit;

public class HBKPass implements HBKObjectInterface {
    /**
     * Protected so subclasses can reach the handle. The 0 initializer is always overwritten by the
     * constructor, and no method of this class frees the native pass.
     */
    protected long ptr = 0;

    /**
     * Stores the caller's handle as given, with no check for 0.
     */
    public HBKPass(long nativePtr) {
        ptr = nativePtr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    /**
     * 获取Pass的名字
     * @return passName
     */
    public String getName() {
        // The name is fetched from native code on every call; nothing is cached in Java.
        return getName(ptr);
    }

    /**
     * 添加贴图
     *
     * @param path 贴图路径
     */
    public void addTexture(String path) {
        // Takes no index, so the position the new texture gets is decided natively; read
        // getTexturesNum afterwards rather than assuming where it went.
        addTexture(ptr, path);
    }

    /**
     * 添加立体贴图
     *
     * @param pxFile 立体贴图的px面路径
     * @param nxFile 立体贴图的nx面路径
     * @param pyFile 立体贴图的py面路径
     * @param nyFile 立体贴图的ny面路径
     * @param pzFile 立体贴图的pz面路径
     * @param nzFile 立体贴图的nz面路径
     */
    public void addCubeMapTexture(String pxFile, String nxFile, String pyFile, String nyFile, String pzFile, String nzFile) {
        // The six face paths travel as plain strings in the fixed order px, nx, py, ny, pz, nz, so
        // swapping two arguments swaps those faces with no error.
        addCubeMapTexture(ptr, pxFile, nxFile, pyFile, nyFile, pzFile, nzFile);
    }

    // 获取当前Pass的贴图，如果非普通二维贴图类型（如立体贴图或序列帧），会返回空
    public String getTexture(int index) {
        // Java does no bounds check on index; the native side alone decides what an out-of-range
        // index yields.
        return getTexture(ptr, index);
    }

    // 获取当前Pass的贴图类型
    public int getTextureType(int index) {
        // Check this before the getCubeTexture* and setCubeTexture* calls below; isCubeMap near
        // the end of the class gives a per-index boolean test.
        return getTextureType(ptr, index);
    }

    // 如果getTextureType返回值为HBKTEXTURE_TYPE_CUBE，该函数返回cube贴图的PX面文件路径
    public String getCubeTexturePX(int index) {
        // The six face getters and six face setters below differ only in the face they name, and
        // each passes index through unchanged.
        return getCubeTexturePX(ptr, index);
    }

    // 如果getTextureType返回值为HBKTEXTURE_TYPE_CUBE，该函数返回cube贴图的NX面文件路径
    public String getCubeTextureNX(int index) {
        return getCubeTextureNX(ptr, index);
    }

    // 如果getTextureType返回值为HBKTEXTURE_TYPE_CUBE，该函数返回cube贴图的PY面文件路径
    public String getCubeTexturePY(int index) {
        return getCubeTexturePY(ptr, index);
    }

    // 如果getTextureType返回值为HBKTEXTURE_TYPE_CUBE，该函数返回cube贴图的NY面文件路径
    public String getCubeTextureNY(int index) {
        return getCubeTextureNY(ptr, index);
    }

    // 如果getTextureType返回值为HBKTEXTURE_TYPE_CUBE，该函数返回cube贴图的PZ面文件路径
    public String getCubeTexturePZ(int index) {
        return getCubeTexturePZ(ptr, index);
    }

    // 如果getTextureType返回值为HBKTEXTURE_TYPE_CUBE，该函数返回cube贴图的NZ面文件路径
    public String getCubeTextureNZ(int index) {
        return getCubeTextureNZ(ptr, index);
    }

    // 如果getTextureType返回值为HBKTEXTURE_TYPE_CUBE，该函数设置cube贴图的PX面文件路径
    public void setCubeTexturePX(int index, String path) {
        // Changes a single face of a cube texture at index; a whole cube texture is added with
        // addCubeMapTexture.
        setCubeTexturePX(ptr, index, path);
    }

    // 如果getTextureType返回值为HBKTEXTURE_TYPE_CUBE，该函数设置cube贴图的NX面文件路径
    public void setCubeTextureNX(int index, String path) {
        setCubeTextureNX(ptr, index, path);
    }

    // 如果getTextureType返回值为HBKTEXTURE_TYPE_CUBE，该函数设置cube贴图的PY面文件路径
    public void setCubeTexturePY(int index, String path) {
        setCubeTexturePY(ptr, index, path);
    }

    // 如果getTextureType返回值为HBKTEXTURE_TYPE_CUBE，该函数设置cube贴图的NY面文件路径
    public void setCubeTextureNY(int index, String path) {
        setCubeTextureNY(ptr, index, path);
    }

    // 如果getTextureType返回值为HBKTEXTURE_TYPE_CUBE，该函数设置cube贴图的PZ面文件路径
    public void setCubeTexturePZ(int index, String path) {
        setCubeTexturePZ(ptr, index, path);
    }

    // 如果getTextureType返回值为HBKTEXTURE_TYPE_CUBE，该函数设置cube贴图的NZ面文件路径
    public void setCubeTextureNZ(int index, String path) {
        setCubeTextureNZ(ptr, index, path);
    }

    // 获取当前Pass的贴图数量
    public int getTexturesNum() {
        // Count of the pass's textures as reported natively; none of the index-taking methods here
        // compare their index against it.
        return getTexturesNum(ptr);
    }

    // 移除当前Pass的贴图
    public void removeTexture(int index) {
        // The index is not checked in Java; read getTexturesNum again after a removal rather than
        // reusing an earlier count.
        removeTexture(ptr, index);
    }

    /**
     * Works on an existing index, whereas addTexture takes no index at all.
     */
    public void setTexture(int index, String path) {
        setTexture(ptr, index, path);
    }

    // 判断当前Pass的贴图是否需要更新
    public boolean needUpdateTexture(int index) {
        // Read per texture index; enableUpdateTexture below takes the same index plus the flag.
        return needUpdateTexture(ptr, index);
    }

    // 启用或禁用当前Pass的贴图的更新
    public void enableUpdateTexture(int index, boolean enable) {
        enableUpdateTexture(ptr, index,enable);
    }

    // 设置当前Pass的贴图折射率
    public void setRefraction(float refraction) {
        setRefraction(ptr, refraction);
    }

    // 获取当前Pass的贴图的折射率
    public float getRefraction() {
        return getRefraction(ptr);
    }

    // 设置当前Pass的贴图Fresnel厚度
    public void setFresnelThickness(float refraction) {
        setFresnelThickness(ptr, refraction);
    }

    // 获取当前Pass的贴图Fresnel厚度
    public float getFresnelThickness() {
        return getFresnelThickness(ptr);
    }

    // 设置当前Pass的贴图Diffuse颜色
    public void setDiffuseColor(HVector4 color) {
        // Two routes to the diffuse colour: this one hands an HVector4 object to native code,
        // setDiffuseColorP hands over four separate floats, so no vector object has to be built.
        setDiffuseColor(ptr, color);
    }

    // 设置当前Pass的贴图Diffuse颜色
    public void setDiffuseColorP(float r, float g, float b, float a) {
        setDiffuseColorP(ptr, r, g, b, a);
    }

    // 设置当前Pass的diffuse贴图
    public void setDiffuseMap(String path) {
        setDiffuseMap(ptr, path);
    }


    // 设置当前Pass的剔除模式
    public void setCullFaceMode(int mode) { // {HBKCULL_FACE_MODE_FRONT,HBKCULL_FACE_MODE_BACK,HBKCULL_FACE_MODE_NONE}
        setCullFaceMode(ptr, mode);
    }

    // 获取当前Pass的剔除模式
    public int getCullFaceMode() { // {HBKCULL_FACE_MODE_FRONT,HBKCULL_FACE_MODE_BACK,HBKCULL_FACE_MODE_NONE}
        return getCullFaceMode(ptr);
    }

    /**
     * 设置Shader Uniform属性值
     *
     * @param name, 属性名
     * @param data, 属性值，可以是
     *               - float [1, 2, 3, 4], 长度1, float向量
     *               - float [16] 长度16, float矩阵
     *               - int [1] 长度1, int值
     *               - int [1,1] 长度2, int纹理单元类型， type|0xFFFF0000, HBKTEXTURE_TYPE_2D|(0<<16), 二维贴图纹理单元0
     * @param type            data数值类型
     */
    public void setShaderUniformValue(String name, float[] data, int type) {
        // Name, data and type go to native code unchanged. For the texture-unit form in the
        // comment above, unit n is packed as type | (n << 16); unit 2, for example, adds 2 << 16 =
        // 0x20000 to the type.
        setShaderUniformValue(ptr, name, data, type);
    }

    /**
     * 设置Shader Uniform属性值
     *
     * @param name, 属性名
     * @param data, 属性值，可以是
     *               - float [1, 2, 3, 4], 长度1, float向量
     *               - float [16] 长度16, float矩阵
     *               - int [1] 长度1, int值
     *               - int [1,1] 长度2, int纹理单元类型， type|0xFFFF0000, HBKTEXTURE_TYPE_2D|(0<<16), 二维贴图纹理单元0
     * @param type            data数值类型
     */
    public void setShaderUniformPreDefined(String name, float[] data, int type) {
        // Same arguments as setShaderUniformValue but routed to a separate native entry point, so
        // the two are not interchangeable on the Java side.
        setShaderUniformPreDefined(ptr, name, data, type);
    }

    /**
     * 设置Shader Uniform属性, 数组类型指定索引值设置属性值
     *
     * @param name, 属性名
     * @param data, 属性值，可以是
     *               - float [1, 2, 3, 4], 长度1, float向量
     *               - float [16] 长度16, float矩阵
     *               - int [1] 长度1, int值
     * @param type            data数值类型
     * @param index           设置属性的数组索引
     */
    public void setShaderUniformOffset(String name, float[] data, int type, int index) {
        // index selects the element of an array uniform to write, with data holding that one
        // element in the sizes listed above rather than the whole array.
        setShaderUniformOffset(ptr, name, data, type, index);
    }

    /**
     * 设置Shader Uniform属性, 数组类型指定索引值设置属性值
     *
     * @param name, 属性名
     * @param data, 属性值，可以是
     *               - float [1, 2, 3, 4], 长度1, float向量
     *               - float [16] 长度16, float矩阵
     *               - int [1] 长度1, int值
     * @param type            data数值类型
     * @param index           设置属性的数组索引
     */
    public void setShaderUniformPreDefinedOffset(String name, float[] data, int type, int index) {
        // Array-element form of setShaderUniformPreDefined, with the same argument order as
        // setShaderUniformOffset and index last.
        setShaderUniformPreDefinedOffset(ptr, name, data, type, index);
    }

    /**
     * Takes only the uniform name; the data type and any array index are not part of the call.
     */
    public void removeUniformData(String name) {
        removeUniformData(ptr, name);
    }

    public HBKShader getShader() {
        // Each call builds a new HBKShader around the returned handle, so two calls give two
        // distinct Java objects even for the same handle, and a handle of 0 is still wrapped
        // rather than turned into null; compare handles, not references.
        return new HBKShader(getShader(ptr));
    }

    /**
     * 获取Sprite序列帧
     * @return HBKTextureFrameAnimation
     */
    public HBKTextureFrameAnimation getAlbedoMapAnimation() {
        // Same wrapping rule as getShader: a fresh wrapper on each call, never null, even if the
        // native side returns 0.
        return new HBKTextureFrameAnimation(getAlbedoMapAnimation(ptr));
    }

    /**
     * 创建序列帧动画
     *
     * @param configFilePath json文件路径
     * @return HBKTextureFrameAnimation
     */
    public HBKTextureFrameAnimation createTextureFrameAnimation(String configFilePath) {
        // The JSON config path goes to native code together with this pass's handle; to use the
        // result as the albedo map, pass it to setAnimAlbedoMap.
        return new HBKTextureFrameAnimation(createTextureFrameAnimation(ptr, configFilePath));
    }

    // 设置当前Pass的albedo贴图
    public void setAlbedoMap(String path) {
        setAlbedoMap(ptr, path);
    }

    // 设置当前Pass的albedo贴图为序列帧动画类型贴图
    public void setAnimAlbedoMap(HBKTextureFrameAnimation textureFrameAnimation) {
        // A null animation is sent as handle 0, so native code receives 0 rather than a null
        // object; what 0 does there is decided natively.
        setAnimAlbedoMap(ptr, (textureFrameAnimation == null)?0:textureFrameAnimation.getNativePtr());
    }

    // 获取当前Pass的albedo贴图
    public String getAlbedoMap() {
        // Returns a path string; the animation set through setAnimAlbedoMap is read through
        // getAlbedoMapAnimation instead.
        return getAlbedoMap(ptr);
    }

    // 获取当前Pass的法线贴图
    public String getNormalMap() {
        return getNormalMap(ptr);
    }

    // 设置当前Pass的法线贴图
    public void setNormalMap(String path) {
        setNormalMap(ptr, path);
    }

    // 设置当前Pass的反射贴图
    public void setReflectionMap(String path) {
        setReflectionMap(ptr, path);
    }

    // 获取当前Pass的反射贴图
    public String getReflectionMap() {
        return getReflectionMap(ptr);
    }

    // 设置当前Pass的反射贴图类型
    public void setReflectionType(int type) {
        // The type is a raw int with no Java-side range check, like the other int mode setters in
        // this class.
        setReflectionType(ptr, type);
    }

    // 获取当前Pass的反射贴图类型
    public int getReflectionType() {
        return getReflectionType(ptr);
    }

    // 获取当前Pass的FurMask贴图
    public String getFurMaskMap() {
        return getFurMaskMap(ptr);
    }

    // 设置当前Pass的FurMask贴图
    public void setFurMaskMap(String path) {
        setFurMaskMap(ptr, path);
    }

    // 设置当前Pass的Matcap模式的该贴图
    public void setMatcapDiffuseMap(String path) {
        setMatcapDiffuseMap(ptr, path);
    }

    // 获取当前Pass的Matcap模式的贴图
    public String getMatcapDiffuseMap() {
        return getMatcapDiffuseMap(ptr);
    }

    // 设置当前Pass的混合模式
    public void setBlendType(int blendType) { // {0:None 1:Alpha  2:Add 3:Multiply 4:Matcap 5:PreMultiply}
        setBlendType(ptr, blendType);
    }

    // 获取当前Pass的混合模式
    public int getBlendType() { // {0:None 1:Alpha  2:Add 3:Multiply 4:Matcap 5:PreMultiply}
        return getBlendType(ptr);
    }

    // 按名称设置当前Pass的混合模式
    public void setBlendMode(String blendModeName) { // {HBKBlendAlpha, HBKBlendAdd, HBKBlendMultiply, HBKBlendMatcap, HBKBlendPremultiplied,HBKBlendAddColor}
        // Takes one of the names in the trailing comment as a plain string; Java does not check
        // the spelling, and this is a separate native call from setBlendType's int.
        setBlendMode(ptr, blendModeName);
    }

    // 设置当前Pass的混合因子(可参考OPENGL BlendFactor)
    public void setSrcBlendFactor(int srcBlendFactor) {
        // The four blend factors are set one at a time as raw ints, and each has its own getter
        // below; on the Java side nothing links them to setBlendType or setBlendMode.
        setSrcBlendFactor(ptr, srcBlendFactor);
    }

    // 设置当前Pass的混合因子(可参考OPENGL BlendFactor)
    public void setDstBlendFactor(int dstBlendFactor) {
        setDstBlendFactor(ptr, dstBlendFactor);
    }

    // 设置当前Pass的混合因子(可参考OPENGL BlendFactor)
    public void setSrcAlphaFactor(int srcAlphaFactor) {
        setSrcAlphaFactor(ptr, srcAlphaFactor);
    }

    // 设置当前Pass的混合因子(可参考OPENGL BlendFactor)
    public void setDstAlphaFactor(int dstAlphaFactor) {
        setDstAlphaFactor(ptr, dstAlphaFactor);
    }

    // 获取当前Pass的混合因子(可参考OPENGL BlendFactor)
    public int getDstAlphaFactor() {
        return getDstAlphaFactor(ptr);
    }

    // 获取当前Pass的混合因子(可参考OPENGL BlendFactor)
    public int getSrcAlphaFactor() {
        return getSrcAlphaFactor(ptr);
    }

    // 获取当前Pass的混合因子(可参考OPENGL BlendFactor)
    public int getSrcBlendFactor() {
        return getSrcBlendFactor(ptr);
    }

    // 获取当前Pass的混合因子(可参考OPENGL BlendFactor)
    public int getDstBlendFactor() {
        return getDstBlendFactor(ptr);
    }

    // 当前Pass的色彩空间是否需要对颜色做linear处理
    public void applyGamma(boolean enable) {
        applyGamma(ptr, enable);
    }

    // 启用或禁用当前Pass的深度写入
    public void setEnableDepthWrite(boolean enable) {
        // Depth write and depth test are separate switches, each with its own getter.
        setEnableDepthWrite(ptr, enable);
    }

    // 当前Pass是否启用深度写入
    public boolean isEnableDepthWrite() {
        return isEnableDepthWrite(ptr);
    }

    // 启用或禁用当前Pass的深度测试
    public void setEnableDepthTest(boolean enable) {
        setEnableDepthTest(ptr, enable);
    }

    // 当前Pass是否启用深度测试
    public boolean isEnableDepthTest() {
        return isEnableDepthTest(ptr);
    }

    /**
     * 设置Pass纹理ST坐标的映射模式
     */
    public void setTextureWrapTypes(int wrapMode) {
        // Pass-wide form with no index, whereas setTextureWrapType targets one texture index; the
        // filter methods below use the same plural-for-all, singular-per-index split.
        setTextureWrapTypes(ptr, wrapMode);
    }

    /**
     * 设置Pass指定纹理ST坐标的映射模式
     */
    public void setTextureWrapType(int textureIndex, int wrapMode) {
        setTextureWrapType(ptr, textureIndex, wrapMode);
    }

    public int getTextureWrapType(int textureIndex) {
        return getTextureWrapType(ptr, textureIndex);
    }

    public int getTextureWrapTypes() {
        return getTextureWrapTypes(ptr);
    }

    public int getTextureFilterType(int textureIndex) {
        return getTextureFilterType(ptr, textureIndex);
    }

    public int getTextureFilterTypes() {
        return getTextureFilterTypes(ptr);
    }

    /**
     * Per-index filter mode; setTextureFilterTypes is the pass-wide form.
     */
    public void setTextureFilterType(int textureIndex, int filterMode) {
        setTextureFilterType(ptr, textureIndex, filterMode);
    }

    public void setTextureFilterTypes(int filterType) {
        setTextureFilterTypes(ptr, filterType);
    }

    /**
     * Per texture index, whereas setMipmapLevel below takes only a level and no index.
     */
    public void setTextureMipmapLevel(int textureIndex, int level) {
        setTextureMipmapLevel(ptr, textureIndex, level);
    }

    public int getTextureMipmapLevel(int textureIndex) {
        return getTextureMipmapLevel(ptr, textureIndex);
    }

    public void setMipmapLevel(int level) {
        setMipmapLevel(ptr, level);
    }

    /**
     * 获取当前Pass的可见性
     */
    public boolean isVisible() {
        return isVisible(ptr);
    }

    /**
     * 设置当前Pass的可见性
     */
    public void setVisible(boolean visible) {
        setVisible(ptr, visible);
    }

    /**
     * 设置绘制模式
     */
    public void setDrawMode(int mode) { //HBKMeshDrawMode: TRIANGLE、TRIANGLE_STRIP、WIREFRAME/LINES
        // The mode is a raw int; the HBKMeshDrawMode names in the trailing comment are not
        // enforced here.
        setDrawMode(ptr, mode);
    }

    /**
     * 是否启用模版测试
     */
    public void setEnableStencilTest(boolean enable) {
        setEnableStencilTest(ptr, enable);
    }

    public boolean isEnableStencilTest() {
        return isEnableStencilTest(ptr);
    }

    public void setDirty(boolean isDirty) {
        setDirty(ptr, isDirty);
    }

    /**
     * Vertex and fragment shader paths are set together in one call, vertex first, and are read
     * back separately through getVsShaderPath and getFsShaderPath.
     */
    public void setShaderPath(String vsPath, String fsPath) {
        setShaderPath(ptr, vsPath, fsPath);
    }

    public String getFsShaderPath() {
        return getFsShaderPath(ptr);
    }

    public String getVsShaderPath() {
        return getVsShaderPath(ptr);
    }

    /**
     * The capitalised name matches the private native Refresh it calls, so renaming one without
     * the other breaks the overload pairing.
     */
    public void Refresh() {
        Refresh(ptr);
    }

    /**
     * 是否是立体贴图
     *
     * @return 指定索引的贴图是否为立体贴图
     */
    public boolean isCubeMap(int index) {
        // The index is forwarded unchecked, like every other per-texture call in this class.
        return isCubeMap(ptr, index);
    }

    /**
     * Native entry points, each bound by the JVM from the package, class and method name, so
     * renaming one or moving the class changes the symbol looked up and the native library must
     * change with it. Each takes the pass handle first, which lets the public methods above share
     * their names through overloading.
     */
    private native String getName(long nativePtr);
    private native void addTexture(long nativePtr, String path);
    private native void addCubeMapTexture(long nativePtr, String pxFile, String nxFile, String pyFile, String nyFile, String pzFile, String nzFile);
    private native String getTexture(long nativePtr, int index);
    private native int getTextureType(long nativePtr, int index);
    private native int getTexturesNum(long nativePtr);
    private native void removeTexture(long nativePtr, int index);
    private native boolean isCubeMap(long nativePtr, int index);

    private native void setTexture(long nativePtr, int index, String path);
    private native String getCubeTexturePX(long nativePtr, int index);
    private native String getCubeTextureNX(long nativePtr, int index);
    private native String getCubeTexturePY(long nativePtr, int index);
    private native String getCubeTextureNY(long nativePtr, int index);
    private native String getCubeTexturePZ(long nativePtr, int index);
    private native String getCubeTextureNZ(long nativePtr, int index);
    private native void setCubeTexturePX(long nativePtr, int index, String path);
    private native void setCubeTextureNX(long nativePtr, int index, String path);
    private native void setCubeTexturePY(long nativePtr, int index, String path);
    private native void setCubeTextureNY(long nativePtr, int index, String path);
    private native void setCubeTexturePZ(long nativePtr, int index, String path);
    private native void setCubeTextureNZ(long nativePtr, int index, String path);

    private native boolean needUpdateTexture(long nativePtr, int index);
    private native void enableUpdateTexture(long nativePtr, int index, boolean enable);
    private native void setRefraction(long nativePtr, float refraction);
    private native float getRefraction(long nativePtr);
    private native void setFresnelThickness(long nativePtr, float fresnelThickness);
    private native float getFresnelThickness(long nativePtr);
    private native void setDiffuseColor(long nativePtr, HVector4 color);
    private native void setDiffuseColorP(long nativePtr, float r, float g, float b, float a);
    private native void setDiffuseMap(long nativePtr, String path);
    private native void setCullFaceMode(long nativePtr, int cullFaceMode);
    private native int getCullFaceMode(long nativePtr);
    private native void setShaderUniformValue(long nativePtr, String name, float[] data, int type);
    private native void setShaderUniformPreDefined(long nativePtr, String name, float[] data, int type);
    private native void setShaderUniformOffset(long nativePtr, String name, float[] data, int type, int index);
    private native void setShaderUniformPreDefinedOffset(long nativePtr, String name, float[] data, int type, int index);
    private native void removeUniformData(long nativePtr, String name);
    private native long getShader(long nativePtr);
    private native long getAlbedoMapAnimation(long nativePtr);
    private native long createTextureFrameAnimation(long nativePtr, String configFilePath);
    private native void setAlbedoMap(long nativePtr, String path);
    private native void setAnimAlbedoMap(long nativePtr, long animationtPtr);
    private native String getAlbedoMap(long nativePtr);
    private native String getNormalMap(long nativePtr);
    private native void setNormalMap(long nativePtr, String path);
    private native void setReflectionMap(long nativePtr, String path);
    private native String getReflectionMap(long nativePtr);
    private native void setReflectionType(long nativePtr, int type);
    private native int getReflectionType(long nativePtr);
    private native String getFurMaskMap(long nativePtr);
    private native void setFurMaskMap(long nativePtr, String path);
    private native void setMatcapDiffuseMap(long nativePtr, String path);
    private native String getMatcapDiffuseMap(long nativePtr);
    private native void setBlendType(long nativePtr, int type);
    private native int getBlendType(long nativePtr);
    private native void setBlendMode(long nativePtr, String name);
    private native void setSrcBlendFactor(long ptr, int type);
    private native void setDstBlendFactor(long ptr, int type);
    private native void setSrcAlphaFactor(long ptr, int type);
    private native void setDstAlphaFactor(long ptr, int type);
    private native int getDstAlphaFactor(long ptr);
    private native int getSrcAlphaFactor(long ptr);
    private native int getDstBlendFactor(long ptr);
    private native int getSrcBlendFactor(long ptr);

    private native void applyGamma(long nativePtr, boolean enable);
    private native void setEnableDepthWrite(long nativePtr, boolean enable);
    private native boolean isEnableDepthWrite(long nativePtr);
    private native void setEnableDepthTest(long nativePtr, boolean enable);
    private native boolean isEnableDepthTest(long nativePtr);
    private native void setTextureWrapTypes(long nativePtr, int wrapMode);
    private native void setTextureWrapType(long nativePtr, int textureIndex, int wrapMode);
    private native int getTextureWrapType(long nativePtr, int textureIndex);
    private native int getTextureWrapTypes(long nativePtr);
    private native int getTextureFilterType(long nativePtr, int textureIndex);
    private native int getTextureFilterTypes(long nativePtr);
    private native void setTextureFilterType(long nativePtr, int textureIndex, int filterMode);
    private native void setTextureFilterTypes(long nativePtr, int filterMode);

    private native void setTextureMipmapLevel(long nativePtr, int textureIndex, int level);
    private native int getTextureMipmapLevel(long nativePtr, int textureIndex);
    private native void setMipmapLevel(long nativePtr, int level);
    private native boolean isVisible(long nativePtr);
    private native void setVisible(long nativePtr, boolean visible);
    private native void setDrawMode(long ptr, int mode);
    private native void setEnableStencilTest(long ptr, boolean enable);
    private native boolean isEnableStencilTest(long ptr);
    private native void setDirty(long ptr, boolean isDirty);
    private native void setShaderPath(long ptr, String vsPath, String fsPath);
    private native String getFsShaderPath(long ptr);
    private native String getVsShaderPath(long ptr);
    private native void Refresh(long ptr);
}
