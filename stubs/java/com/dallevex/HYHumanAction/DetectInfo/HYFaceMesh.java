/*
 * Stand-in for the face/body detector SDK's 3D face mesh.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYFaceMesh {
    public HYPoint3f[] hVertexs;
    public int hVertexCount;
    public float[] hFaceTransM;
    public float[] hProjectM;
    public float[] hViewM;
    public HYPoint2f[] hTextureCoords;
    public int hTriangleCount;
    public HYPoint3f[] hTriangleIndices;
}
