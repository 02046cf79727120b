/*
 * Starts activities that are reached only by intent, one after another in a single test. The start
 * helper builds each intent from a class name under com.dallevex.magics, asserts that the manifest
 * resolves it, and then creates the activity with Robolectric. Each step checks that screen's
 * work: lists filled from the server, the URL loaded in a web view, a picture path handed back
 * through activity results, a preview drawable, and the system intents the pickers start. The
 * Context from signedInViewer is used for every intent. The test ends by hosting two fragments in
 * a plain FragmentActivity.
 */
package com.dallevex.magics.homepage;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magice.util.env.UrlEnv;
import com.dallevex.magice.util.preview.PreviewTileDrawable;
import com.dallevex.magics.homepage.authenticate.AuthenWebViewFragment;
import com.dallevex.magics.homepage.feature.follow.FollowFragment;
import com.dallevex.magics.homepage.home.HomeFragment;
import com.dallevex.magics.image.ImagePickerActivity;
import com.dallevex.magics.image.ImagePreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Job 12: the screens that nothing in the app opens, each started by intent as the manifest declares it. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void screensStartedByIntentDoTheirJob() throws IOException {
        Context app = signedInViewer();

        // the user's follows from the server
        Activity follows = start(app, "homepage.feature.follow.FollowManagerActivity", new Intent());
        RecyclerView followList = follows.findViewById(R.id.liveList);
        // waitFor polls until the list holds exactly one row and that row shows the anchor's name,
        // because the rows arrive from the server after setup.
        waitFor(() -> followList.getChildCount() == 1 && "Anchor One".contentEquals(
                ((TextView) followList.getChildAt(0).findViewById(R.id.anchorName)).getText()));

        // the company authentication page in its web fragment
        Activity authenticate = start(app, "homepage.authenticate.AuthenticateActivity", new Intent());
        // The fragment is looked up by the container id, so the cast fails if the activity puts
        // any other fragment there.
        AuthenWebViewFragment web = (AuthenWebViewFragment) ((FragmentActivity) authenticate)
                .getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(UrlEnv.getCompanyAuthUrl(),
                shadowOf((WebView) web.getView().findViewById(R.id.web_content)).getLastLoadedUrl());

        // the album picker hands back the picked picture and its path
        File picture = new File(app.getExternalFilesDir(null), "picked.png");
        // An 8 by 4 PNG is written under the app's external files directory, which gives the
        // picker and the previewer a real local file to read.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity picker = start(app, "image.ImagePickerActivity", new Intent()
                .putExtra(ImagePickerActivity.KEY_PICKTYPE, ImagePickerActivity.PICTYPE_ALBUM)
                .putExtra(ImagePickerActivity.KEY_NEED_CROP, false));
        Intent album = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("image/*", album.getType());
        // receiveResult returns the file's URI as if the album app had answered. The picker then
        // puts the file's path into its own result under KEY_ABS_PATH.
        shadowOf(picker).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(picture.getPath(),
                shadowOf(picker).getResultIntent().getStringExtra(ImagePickerActivity.KEY_ABS_PATH));

        // the previewer shows the given local picture
        Activity preview = start(app, "image.ImagePreviewActivity", new Intent()
                .putExtra(ImagePreviewActivity.PARAM_KEY, Uri.fromFile(picture).toString())
                .putExtra(ImagePreviewActivity.PARAM_LOCAL, true));
        ImageView photo = preview.findViewById(R.id.photo);
        // The photo counts as shown once its drawable is a PreviewTileDrawable and the view is
        // visible. Both are polled because loading finishes after setup.
        waitFor(() -> photo.getDrawable() instanceof PreviewTileDrawable && photo.getVisibility() == View.VISIBLE);

        // the test live list, seeded with five entries
        Activity test = start(app, "homepage.TestActivity", new Intent());
        assertEquals(5, ((RecyclerView) test.findViewById(R.id.testList)).getAdapter().getItemCount());

        // the upload test screen asks the system for a picture
        Activity photoPicker = start(app, "homepage.TestPhotoPickerActivity", new Intent());
        photoPicker.findViewById(R.id.pick).performClick();
        // The request is wrapped in a chooser, so the GET_CONTENT intent is read from the
        // chooser's EXTRA_INTENT extra.
        Intent chooser = shadowOf(photoPicker).getNextStartedActivityForResult().intent;
        Intent getContent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("image/*", getContent.getType());

        // the two tab fragments that no tab holds: search shown when logged in, the follows listed
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        FollowFragment follow = new FollowFragment();
        // Both fragments are added to android.R.id.content in one transaction. commitNow runs it
        // at once, so their views exist for the checks that follow.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, home).add(android.R.id.content, follow).commitNow();
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.search).getVisibility());
        // The follow fragment loads its list from the server, so the single row is waited for
        // rather than asserted.
        waitFor(() -> ((RecyclerView) follow.getView().findViewById(R.id.liveList)).getChildCount() == 1);
    }

    /** Starts the activity the manifest declares under this name. */
    private static Activity start(Context app, String name, Intent intent) {
        // setClassName fixes the exact component, so resolveActivity checks the manifest entry for
        // that class. A name the manifest does not declare fails the assertion before any activity
        // is built.
        intent.setClassName(app, "com.dallevex.magics." + name);
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        try {
            // The class is loaded by the same name, and asSubclass fails at once if it is not an
            // Activity. The intent is passed on so that its extras are present during setup.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
