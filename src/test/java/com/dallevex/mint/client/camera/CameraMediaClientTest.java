/*
 * Four independent Robolectric tests of pieces of the camera client. The first reads
 * CameraMediaClient's private construction provider by reflection and checks which detect manager
 * it makes in each mode and which detector class it makes for each feature value in the in-line
 * and own-thread modes. The next two drive DualCameraTouchHandler, whose overlay rectangle is held
 * in fractions of the screen: init moves it off the side bars of a wide screen, and a cancelled
 * drag leaves it where the drag ended. The last runs a MirrorManager with a recording
 * FullFrameRect and listener and checks the order of draws and hand-ons.
 */
package com.dallevex.mint.client.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.view.MotionEvent;

import com.dallevex.mint.aidetect.api.IAiDetect;
import com.dallevex.mint.aidetect.api.IAiDetectManager;
import com.dallevex.mint.aidetect.cartoon.AsyncCartoonDetect;
import com.dallevex.mint.aidetect.cartoon.CartoonDetect;
import com.dallevex.mint.aidetect.expressiondetect.AsyncExpressionDetect;
import com.dallevex.mint.aidetect.expressiondetect.ExpressionDetect;
import com.dallevex.mint.aidetect.facesegment.AsyncFaceSegmentDetect;
import com.dallevex.mint.aidetect.facesegment.FaceSegmentDetect;
import com.dallevex.mint.aidetect.gesture.AsyncGestureDetect;
import com.dallevex.mint.aidetect.gesture.GestureDetect;
import com.dallevex.mint.aidetect.hyfacedetect.AsyncFaceDetect;
import com.dallevex.mint.aidetect.hyfacedetect.HYFaceDetect;
import com.dallevex.mint.aidetect.manager.AiDetectManager;
import com.dallevex.mint.aidetect.manager.AsyncAiDetectManager;
import com.dallevex.mint.aidetect.segment.AsyncBodySegmentDetect;
import com.dallevex.mint.aidetect.segment.BodySegmentDetect;
import com.dallevex.mint.client.base.video.VideoHandler;
import com.dallevex.mint.client.base.video.dualcamera.DualCameraTouchHandler;
import com.dallevex.mint.client.base.video.mirror.MirrorConfig;
import com.dallevex.mint.client.base.video.mirror.MirrorManager;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.gles.FullFrameRect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import segment.bodykeypoints.AsyncBodyKeyPointsDetect;
import segment.bodykeypoints.BodyKeyPointsDetect;
import segment.hair.AsyncHairSegmentDetect;
import segment.hair.HairSegmentDetect;
import segment.hand.AsyncHandSegmentDetect;
import segment.hand.HandSegmentDetect;

/** The detector that the camera client makes for each detection the live config asks for. */
@RunWith(RobolectricTestRunner.class)
public class CameraMediaClientTest {

    @Test
    public void makesTheDetectorOfEachFeatureInTheAskedMode() throws ReflectiveOperationException {
        // the provider the client hands the video engine when the stream starts
        Field field = CameraMediaClient.class.getDeclaredField("mVideoConstructionProvider");
        // The field is private, so it must be made accessible before it can be read.
        field.setAccessible(true);
        VideoHandler.ConstructionProvider provider = (VideoHandler.ConstructionProvider) field.get(new CameraMediaClient());

        // The flag picks the manager: false gives a plain AiDetectManager, true an
        // AsyncAiDetectManager, and only the async one reports that it needs its own EGL context.
        IAiDetectManager sync = provider.createAiDetectManager(false);
        IAiDetectManager async = provider.createAiDetectManager(true);
        // The sync manager is checked by exact class, the async one with instanceof, so a subclass
        // would pass only there.
        assertEquals(AiDetectManager.class, sync.getClass());
        assertFalse(sync.needCreateEglContext());
        assertTrue(async instanceof AsyncAiDetectManager);
        assertTrue(async.needCreateEglContext());

        IAiDetectManager.DetectProvider detectors = provider.createDetectProvider();
        // Each row holds a feature value, the class expected in mode 0 and the class expected in
        // mode 1; the values are distinct powers of two, and 128 is left out.
        Object[][] table = {
                {1, HYFaceDetect.class, AsyncFaceDetect.class},
                {2, GestureDetect.class, AsyncGestureDetect.class},
                {4, BodySegmentDetect.class, AsyncBodySegmentDetect.class},
                {8, HairSegmentDetect.class, AsyncHairSegmentDetect.class},
                {16, ExpressionDetect.class, AsyncExpressionDetect.class},
                {32, HandSegmentDetect.class, AsyncHandSegmentDetect.class},
                {64, BodyKeyPointsDetect.class, AsyncBodyKeyPointsDetect.class},
                {256, CartoonDetect.class, AsyncCartoonDetect.class},
                {512, FaceSegmentDetect.class, AsyncFaceSegmentDetect.class},
        };
        for (Object[] row : table) {
            int feature = (Integer) row[0];
            // The second argument picks the mode: 0 for the in-line detector, 1 for the one
            // running on its own thread.
            IAiDetect inLine = detectors.createAIDetect(feature, 0);
            IAiDetect onItsThread = detectors.createAIDetect(feature, 1);
            assertEquals(row[1], inLine.getClass());
            assertEquals(row[2], onItsThread.getClass());
            // results come back tagged with the feature that asked for them
            assertEquals(feature, inLine.getAIMode());
            assertEquals(feature, onItsThread.getAIMode());
        }
        // the 3D face (128) is no detector of this client
        assertNull(detectors.createAIDetect(128, 0));
    }

    @Test
    public void keepsTheDualCameraOverlayOffTheSideBarsOfAWideLandscapeScreen() {
        // a 2400x1080 screen shows the 16:9 picture 1920 wide, between bars 240 wide at each side
        RectF overlay = new RectF(0f, 0f, 0.2f, 0.2f);
        // The overlay moves right by the bar's share of the width, 240 / 2400 = 0.1, so 0..0.2
        // becomes 0.1..0.3; its width and its top and bottom stay the same.
        new DualCameraTouchHandler().init(overlay, new Point(2400, 1080));
        assertEquals(0.1f, overlay.left, 0.001f);
        assertEquals(0.3f, overlay.right, 0.001f);
        assertEquals(0f, overlay.top, 0.001f);
        assertEquals(0.2f, overlay.bottom, 0.001f);
    }

    @Test
    public void movesTheDualCameraOverlayNoMoreOnceItsDragIsCancelled() {
        RectF overlay = new RectF(0.4f, 0.4f, 0.6f, 0.6f);
        DualCameraTouchHandler handler = new DualCameraTouchHandler();
        // A 1080x1920 portrait screen with the overlay centred, spanning 0.4..0.6 on both axes.
        handler.init(overlay, new Point(1080, 1920));
        handler.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 960, 0));
        // The move of 108 px is 108 / 1080 = 0.1 of the width, which brings left from 0.4 to 0.5.
        handler.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 648, 960, 0));
        // The cancel ends the drag where the move left it, so left stays at 0.5.
        handler.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_CANCEL, 648, 960, 0));
        assertEquals(0.5f, overlay.left, 0.001f);
        // a new touch beside the overlay does not drag it
        assertFalse(handler.onTouchEvent(MotionEvent.obtain(30, 30, MotionEvent.ACTION_DOWN, 100, 100, 0)));
        handler.onTouchEvent(MotionEvent.obtain(30, 40, MotionEvent.ACTION_MOVE, 200, 200, 0));
        // Neither left nor top changes, so the later move did not drag the overlay.
        assertEquals(0.5f, overlay.left, 0.001f);
        assertEquals(0.4f, overlay.top, 0.001f);
    }

    @Test
    public void drawsTheMirrorPreviewThatItHandsOnWithoutAPreviewOfItsOwn() {
        List<String> drawn = new ArrayList<>();
        // The drawFrame override only records the call, so no GL drawing runs in the test.
        FullFrameRect draw2d = new FullFrameRect(null) {
            @Override
            public void drawFrame(int textureId, float[] texMatrix, int defaultTextureUnit) {
                drawn.add("frame");
            }
        };
        // a manager with no preview of its own, asked to hand on the preview frames too
        MirrorManager mirror = new MirrorManager(false);
        // Asks the manager to hand on the preview frame as well, through onMirrorPreview.
        mirror.mCallPreView = true;
        mirror.setListener(new MirrorManager.Listener() {
            public int onDrawBeautyUI(int srcTextureId) { return -1; }
            public int onDrawSmartAssistant(FullFrameRect drawer, int srcTextureId) { return -1; }
            public boolean onDrawEncode(int srcTextureId) { return false; }
            public void onSelfPreviewCover(FullFrameRect drawer, FullFrameRect ext, int width, int height) { }
            public void onSelfEncodeCover(FullFrameRect drawer, FullFrameRect ext, int width, int height) { }
            public void onMirrorPreview(FrameData frameData) { drawn.add("preview out"); }
            public void onMirrorEncode(FrameData frameData) { drawn.add("encode out"); }
        });
        // The same recording drawer is passed twice, so each of its draws adds "frame" to the
        // list.
        mirror.start(new MirrorConfig(720, 1280, 0, draw2d, draw2d));
        mirror.put(new FrameData(1, GLES20.GL_TEXTURE_2D, 720, 1280, new float[16], 0));
        // The expected order is two draws, then the preview handed on, then the encode handed on.
        assertEquals(Arrays.asList("frame", "frame", "preview out", "encode out"), drawn);
    }
}
