package com.dallevex.mint.client.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.RectF;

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

import java.lang.reflect.Field;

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
        field.setAccessible(true);
        VideoHandler.ConstructionProvider provider = (VideoHandler.ConstructionProvider) field.get(new CameraMediaClient());

        IAiDetectManager sync = provider.createAiDetectManager(false);
        IAiDetectManager async = provider.createAiDetectManager(true);
        assertEquals(AiDetectManager.class, sync.getClass());
        assertFalse(sync.needCreateEglContext());
        assertTrue(async instanceof AsyncAiDetectManager);
        assertTrue(async.needCreateEglContext());

        IAiDetectManager.DetectProvider detectors = provider.createDetectProvider();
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
        new DualCameraTouchHandler().init(overlay, new Point(2400, 1080));
        assertEquals(0.1f, overlay.left, 0.001f);
        assertEquals(0.3f, overlay.right, 0.001f);
        assertEquals(0f, overlay.top, 0.001f);
        assertEquals(0.2f, overlay.bottom, 0.001f);
    }
}
