/*
 * Wraps a native shader manager handle. createShader and getShader wrap the returned handles in
 * HBKShader objects without checking them, and add passes a shader's handle, or 0 for null,
 * together with its name.
 */
package com.dallevex.beautykit;

public class HBKShaderManager implements HBKObjectInterface {
    protected long ptr = 0;

    public HBKShaderManager(long ptr) { this.ptr = ptr; }

    public long getNativePtr() { return this.ptr; }

    public HBKShader createShader(String name) { return new HBKShader(createShader(this.ptr, name)); }

    public HBKShader getShader(String name) { return new HBKShader(getShader(this.ptr, name)); }

    public void add(HBKShader shader, String name) { add(this.ptr, shader == null ? 0 : shader.getNativePtr(), name); }

    private native long createShader(long ptr, String name);
    private native void add(long ptr, long shader, String name);
    private native long getShader(long ptr, String name);
}
