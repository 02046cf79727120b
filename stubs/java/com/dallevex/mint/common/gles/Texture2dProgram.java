/*
 * Stand-in for the media engine's texture shader program. There is no GPU here: it compiles no
 * shader.
 */
package com.dallevex.mint.common.gles;

public class Texture2dProgram {
    public enum ProgramType { TEXTURE_2D, TEXTURE_EXT }

    public Texture2dProgram(ProgramType programType) {
    }

    public void release() {
    }

    public int createTextureObject() {
        return 0;
    }
}
