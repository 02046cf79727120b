/*
 * Stand-in for the barrage renderer's bullet builder: the height of a bullet line.
 */
package com.duowan.kiwi.barrage.render.draw;

import com.duowan.kiwi.barrage.config.BarrageConfig;

public class BulletBuilder {

    public static int getDefaultBarrageHeight() {
        return BarrageConfig.getBarrageSize();
    }
}
