/*
 * Stand-in for the beauty kit's (native renderer's) spine sprite.
 */
package com.dallevex.beautykit;

public class HSGSpineSprite extends HSGSprite {
    public HSGSpineSprite(long ptr) {
        super(ptr);
    }
}
