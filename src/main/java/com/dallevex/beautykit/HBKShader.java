/*
 * Wraps a native shader object through its raw handle ptr. Each public method passes ptr and its
 * own arguments to a private native method of the same name. The methods cover the shader's name,
 * its vs and fs paths, and uniform data: adding predefined uniforms, updating them whole or from
 * an offset, edited flags, removal and indexed lookup. They also cover texture unit slots and
 * need-flags such as normal, tangent and camera position. Float arrays go to native code with an
 * explicit floatNum, which Java never compares with the array length.
 */
package com.dallevex.beautykit;

public class HBKShader implements HBKObjectInterface {
    /**
     * The raw native handle. It is 0 until the constructor assigns it, and this class never
     * changes it afterwards.
     */
    protected long ptr = 0;

    /**
     * Stores the handle without validating it, so a 0 handle is accepted and then passed to every
     * native call.
     */
    public HBKShader(long ptr) { this.ptr = ptr; }

    /**
     * Exposes the handle so that other wrappers, such as HBKShaderManager.add, can pass this
     * shader to native code.
     */
    public long getNativePtr() { return this.ptr; }

    public String getName() { return getName(this.ptr); }

    public void setName(String name) { setName(this.ptr, name); }

    /**
     * Sends both paths to native code in one call, vs first and then fs.
     */
    public void setShaderPath(String vs, String fs) { setShaderPath(this.ptr, vs, fs); }

    /**
     * floatNum tells native code how many floats to take from arrayData; it is passed apart from
     * the array and never checked against arrayData.length here. slotIndex and both boolean flags
     * are forwarded unchanged.
     */
    public void addPreDefineUniform(String uniformName, float[] arrayData, int floatNum, boolean needCheckUseProgramBeforeSet, boolean isMatrixRowMajor, int slotIndex) { addPreDefineUniform(this.ptr, uniformName, arrayData, floatNum, needCheckUseProgramBeforeSet, isMatrixRowMajor, slotIndex); }

    public void updateUniformData(String uniformName, float[] arrayData, int floatNum) { updateUniformData(this.ptr, uniformName, arrayData, floatNum); }

    /**
     * Takes the same arguments as updateUniformData but goes to a separate native method for
     * predefined uniforms.
     */
    public void updateUniformDataPreDefined(String uniformName, float[] arrayData, int floatNum) { updateUniformDataPreDefined(this.ptr, uniformName, arrayData, floatNum); }

    /**
     * Sets the edited flag for one uniform by name; getEditedStateUniform below reads the same
     * flag back from native code.
     */
    public void setEditedStateUniform(String uniformName, boolean isEdited) { setEditedStateUniform(this.ptr, uniformName, isEdited); }

    public boolean getEditedStateUniform(String uniformName) { return getEditedStateUniform(this.ptr, uniformName); }

    /**
     * offset is forwarded together with floatNum, and Java does no bounds check on either value.
     */
    public void updateUniformDataOffset(String uniformName, float[] arrayData, int floatNum, int offset) { updateUniformDataOffset(this.ptr, uniformName, arrayData, floatNum, offset); }

    public void updateUniformDataPreDefinedOffset(String uniformName, float[] arrayData, int floatNum, int offset) { updateUniformDataPreDefinedOffset(this.ptr, uniformName, arrayData, floatNum, offset); }

    public void removeUniformData(String uniformName) { removeUniformData(this.ptr, uniformName); }

    public int getUniformsNum() { return getUniformsNum(this.ptr); }

    /**
     * Wraps the returned handle in a new HBKUniformInfo. The index is not checked against
     * getUniformsNum() first, and the result is not checked for 0.
     */
    public HBKUniformInfo getUniformInfo(int index) { return new HBKUniformInfo(getUniformInfo(this.ptr, index)); }

    /**
     * Links a slot index to a unit name in one native call. getTextureUnit maps a slot back to its
     * name, and getIndexByTextureUnit maps a name to its index.
     */
    public void addTextureUnit(int slotIndex, String textureUnitName) { addTextureUnit(this.ptr, slotIndex, textureUnitName); }

    public String getTextureUnit(int slotIndex) { return getTextureUnit(this.ptr, slotIndex); }

    public int getTextureUnitNum() { return getTextureUnitNum(this.ptr); }

    public int getIndexByTextureUnit(String textureUnitName) { return getIndexByTextureUnit(this.ptr, textureUnitName); }

    /**
     * Unlike removeTextureUnitByIndex, this returns an int from native code, passed back
     * unchanged.
     */
    public int removeTextureUnit(String textureUnitName) { return removeTextureUnit(this.ptr, textureUnitName); }

    public void removeTextureUnitByIndex(int index) { removeTextureUnitByIndex(this.ptr, index); }

    /**
     * Despite the is- prefix, this method and the next two set a flag rather than query one: they
     * take a boolean and return nothing.
     */
    public void isNeedBaseTextureCoord(boolean isNeed) { isNeedBaseTextureCoord(this.ptr, isNeed); }

    public void isNeedNormal(boolean isNeed) { isNeedNormal(this.ptr, isNeed); }

    public void isNeedCameraPos(boolean isNeed) { isNeedCameraPos(this.ptr, isNeed); }

    public void setIsNeedTangent(boolean isNeed) { setIsNeedTangent(this.ptr, isNeed); }

    public void setIsNeedBitTangent(boolean isNeed) { setIsNeedBitTangent(this.ptr, isNeed); }

    public void applyUVMoving(boolean needMoving) { applyUVMoving(this.ptr, needMoving); }

    /**
     * The native side of the wrappers above, each taking the handle first. getUniformInfo returns
     * a raw handle that its public method wraps.
     */
    private native String getName(long ptr);
    private native void setName(long ptr, String name);
    private native void setShaderPath(long ptr, String vs, String fs);
    private native void addPreDefineUniform(long ptr, String uniformName, float[] arrayData, int floatNum, boolean needCheckUseProgramBeforeSet, boolean isMatrixRowMajor, int slotIndex);
    private native void updateUniformData(long ptr, String uniformName, float[] arrayData, int floatNum);
    private native void updateUniformDataPreDefined(long ptr, String uniformName, float[] arrayData, int floatNum);
    private native void setEditedStateUniform(long ptr, String uniformName, boolean isEdited);
    private native boolean getEditedStateUniform(long ptr, String uniformName);
    private native void updateUniformDataOffset(long ptr, String uniformName, float[] arrayData, int floatNum, int offset);
    private native void updateUniformDataPreDefinedOffset(long ptr, String uniformName, float[] arrayData, int floatNum, int offset);
    private native void removeUniformData(long ptr, String uniformName);
    private native int getUniformsNum(long ptr);
    private native long getUniformInfo(long ptr, int inputIndex);
    private native void addTextureUnit(long ptr, int slotIndex, String unitName);
    private native String getTextureUnit(long ptr, int inputIndex);
    private native int getTextureUnitNum(long ptr);
    private native int getIndexByTextureUnit(long ptr, String unitName);
    private native int removeTextureUnit(long ptr, String unitName);
    private native void removeTextureUnitByIndex(long ptr, int index);
    private native void isNeedBaseTextureCoord(long ptr, boolean isNeed);
    private native void isNeedNormal(long ptr, boolean isNeed);
    private native void isNeedCameraPos(long ptr, boolean isNeed);
    private native void setIsNeedTangent(long ptr, boolean isNeed);
    private native void setIsNeedBitTangent(long ptr, boolean isNeed);
    private native void applyUVMoving(long ptr, boolean needMoving);
}
