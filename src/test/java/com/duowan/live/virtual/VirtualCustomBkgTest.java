package com.duowan.live.virtual;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dallevex.live.R;
import com.dallevex.live.beauty.BeautyTestApp;
import com.dallevex.magics.image.ImagePickerActivity;
import com.dallevex.magics.mint.activity.LiveStreamActivity;
import com.duowan.live.cropimg.CropImageActivity;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.livevirtual.iinterface.VirtualLiveLiveModeProviderManager;
import com.duowan.live.livevirtual.iinterface.VirtualLiveLiveModeProviderSample;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtualsession.out.process.VirtualSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The custom background on the streaming screen turned upright: the portrait avatar panel's background page
 * "自定义背景" opens the album-only selector, the app's picker hands the album's photo back, the crop screen cuts it, and
 * the result becomes the custom background that the model keeps and the 2D render is given.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualCustomBkgTest {

    @After
    public void stop() {
        BeautyTestApp.stop();
    }

    @Test
    public void aPickedPhotoBecomesTheCustomBackground() throws Exception {
        LiveStreamActivity stream = BeautyTestApp.streamingScreen();
        // turned upright, the streaming screen's menu opens the portrait panel, the one with the entrance
        tap(stream, "横屏直播");
        stream.findViewById(R.id.iv_beauty_pre).performClick();
        tap(stream, "虚拟形象");
        Thread.sleep(900);
        tap(stream, "日和");
        waitFor(() -> VirtualLiveConfigContext.getInstance().getLiveMode() == 1);
        String[] renderBkg = new String[1];
        // the manager holds its listeners weakly: this one is kept to the end
        VirtualLiveLiveModeProviderSample render = new VirtualLiveLiveModeProviderSample() {
            @Override
            public void onUpdate2DModelBkg(String path) {
                renderBkg[0] = path;
            }
        };
        VirtualLiveLiveModeProviderManager.addListener(render);
        tap(stream, "背景");
        tap(stream, "自定义背景");
        waitFor(() -> stream.getFragmentManager().findFragmentByTag("PhotoSelector") != null);
        android.app.DialogFragment selector = (android.app.DialogFragment) stream.getFragmentManager().findFragmentByTag("PhotoSelector");
        BeautyTestApp.tap(selector.getDialog().getWindow().getDecorView(), "从相册选择");

        // the app's picker opens the album, which hands back a photo
        ShadowActivity.IntentForResult pick = shadowOf(stream).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        File photo = new File(stream.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(stream).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // the crop screen cuts it to the background's size
        ShadowActivity.IntentForResult crop = shadowOf(stream).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        BeautyTestApp.tap(cropper.getWindow().getDecorView(), "确定");
        shadowOf(stream).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        waitFor(() -> renderBkg[0] != null);
        ModelItem bkg = VirtualConfig.getLastSelectedVirtualModelBkg();
        assertTrue(bkg.isCustomBkg());
        assertEquals(new File(VirtualSession.getVirtual2DCacheRootPath(), bkg.bkgKey).getPath(), renderBkg[0]);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(renderBkg[0], size);
        assertEquals("cut to the background's 288x512", 288 * 10000 + 512, size.outWidth * 10000 + size.outHeight);
        assertEquals(1, VirtualModelManager.getInstance().getItemsCustomBkg().size());
        waitFor(() -> rootShowing(stream, "自定义1") != null);
        // its cell shows the photo's thumbnail
        View name = BeautyTestApp.find(rootShowing(stream, "自定义1"), "自定义1");
        ImageView thumb = (ImageView) ((ViewGroup) name.getParent()).getChildAt(0);
        waitFor(() -> thumb.getDrawable() != null);
        VirtualLiveLiveModeProviderManager.rmListener(render);
    }

    /** Waits for the text in the screen or one of its dialogs, then taps it. */
    private static void tap(LiveStreamActivity activity, String text) {
        View[] root = new View[1];
        waitFor(() -> (root[0] = rootShowing(activity, text)) != null);
        BeautyTestApp.tap(root[0], text);
    }

    private static View rootShowing(LiveStreamActivity activity, String text) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View root = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                if (BeautyTestApp.find(root, text) != null) {
                    return root;
                }
            }
        }
        View root = activity.getWindow().getDecorView();
        return BeautyTestApp.find(root, text) != null ? root : null;
    }
}
