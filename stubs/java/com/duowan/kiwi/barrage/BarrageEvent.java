/*
 * Stand-in for the barrage renderer's setting changes handed to the barrage view.
 */
package com.duowan.kiwi.barrage;

public class BarrageEvent {

    public static class BarrageModelChanged {
        public final int model;

        public BarrageModelChanged(int model) {
            this.model = model;
        }
    }

    public static class BarrageSizeChanged {
        public final int size;

        public BarrageSizeChanged(int size) {
            this.size = size;
        }
    }

    public static class BarrageAlphaChanged {
        public final float alpha;

        public BarrageAlphaChanged(float alpha) {
            this.alpha = alpha;
        }
    }
}
