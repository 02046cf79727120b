/*
 * Stand-in for the AI driver SDK's rectangle passed to and filled by its native segment calls.
 */
package com.dallevex.ai.huyadriver;

public class HYDRect {
    public int x;
    public int y;
    public int w;
    public int h;
}
