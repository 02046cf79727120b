package com.dallevex.anchor.framerender;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.dallevex.anchor.gles.FullFrameRect;
import com.dallevex.anchor.render.RenderData;
import com.dallevex.anchor.render.RenderObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The frame renderer's GL thread, fed the messages its surface view sends. */
@RunWith(RobolectricTestRunner.class)
public class GLRenderHandlerTest {

    /** A layer that counts its draws and asks for a refresh once it is updated. */
    private static class Layer extends RenderObject {
        int draws;
        boolean refresh;

        @Override
        public void updateData(RenderData renderData) {
            refresh = true;
        }

        @Override
        public boolean isNeedRefresh() {
            return refresh;
        }

        @Override
        public void draw(FullFrameRect textureRender, FullFrameRect effectRender, int width, int height) {
            draws++;
        }

        @Override
        public void release() {
        }
    }

    @Test
    public void drawsOnceTheSurfaceSizeComesAfterPlayStarted() {
        GLRenderHandler handler = new GLRenderHandler(Looper.getMainLooper());
        Layer layer = new Layer();
        layer.refresh = true;

        // the surface, a layer and play reach the thread before the surface's first size
        handler.sendMessage(Message.obtain(handler, GLRenderHandler.WHAT_INIT, null));
        handler.sendMessage(Message.obtain(handler, GLRenderHandler.WHAT_ADD_RENDER, 1, 0, layer));
        handler.sendMessage(Message.obtain(handler, GLRenderHandler.WHAT_START_PLAY));
        shadowOf(Looper.getMainLooper()).idle();
        handler.sendMessage(Message.obtain(handler, GLRenderHandler.WHAT_UPDATE_SURFACE_SIZE, 720, 1280, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layer.draws > 0);
    }

    @Test
    public void anUpdateAfterTheLastDrawKeepsOneFrameChain() {
        GLRenderHandler handler = new GLRenderHandler(Looper.getMainLooper());
        Layer layer = new Layer();

        // the first frame finds nothing to refresh, and an update comes before its next frame runs
        handler.sendMessage(Message.obtain(handler, GLRenderHandler.WHAT_INIT, null));
        handler.sendMessage(Message.obtain(handler, GLRenderHandler.WHAT_ADD_RENDER, 1, 0, layer));
        handler.sendMessage(Message.obtain(handler, GLRenderHandler.WHAT_UPDATE_SURFACE_SIZE, 720, 1280, null));
        handler.sendMessage(Message.obtain(handler, GLRenderHandler.WHAT_START_PLAY));
        shadowOf(Looper.getMainLooper()).idle();
        handler.sendMessage(Message.obtain(handler, GLRenderHandler.WHAT_UPDATE_RENDER, 1, 0, new RenderData(null)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 30 frames a second at the default rate, not twice as many
        assertTrue(layer.draws <= 31);
    }
}
