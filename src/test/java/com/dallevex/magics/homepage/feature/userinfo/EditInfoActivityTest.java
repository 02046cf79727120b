/*
 * Holds two tests of the profile-editing screens. The first drives the nickname edit by hand. The
 * editor is built from the intent UserInfoActivity started for a result, and the editor's result
 * code and intent are fed back with receiveResult, as the system would deliver them. That test
 * then saves the area picker's starting choice and answers the camera permission callback. The
 * second opens EditSexActivity with the male value, picks female, and reads the returned string.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.duowan.Thor.EGender;
import com.dallevex.magics.homepage.R;
import com.dallevex.server.MagicsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6: a nickname edited in EditInfoActivity is saved to the server and shown by UserInfoActivity;
 * the avatar's camera opens once its permission is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void savesEditedNickname() {
        Context app = signedInViewer();
        // a province that the picker's area list lacks
        MagicsServer.state.find("users", "lUid", 10001).addProperty("sProvince", "江苏");

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        UserInfoCell nickname = info.findViewById(R.id.nickname);
        // The info screen fills the nickname cell from the server after setup, so the existing
        // nick is waited for.
        waitFor(() -> "Viewer One".equals(nickname.getContent()));
        nickname.performClick();
        // The nickname cell starts the editor for a result. Its intent is reused both to build the
        // editor and to match the returned result to that request.
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("Viewer Two");
        editor.findViewById(R.id.actionbar_save).performClick();
        // The info screen receives the editor's result. The server's sNick and the cell are then
        // polled until both read "Viewer Two".
        shadowOf(info).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        waitFor(() -> "Viewer Two".equals(MagicsServer.state.find("users", "lUid", 10001).get("sNick").getAsString()));
        waitFor(() -> "Viewer Two".equals(nickname.getContent()));

        // 地区: the picker starts on its first province and city, and 完成 saves them
        waitFor(() -> info.mInfoViewModel.getLocationData() != null);
        info.findViewById(R.id.area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is found among the fragments by its type, and get() throws if it was never
        // shown.
        AreaPickerDialog picker = (AreaPickerDialog) info.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AreaPickerDialog).findFirst().get();
        picker.getDialog().findViewById(R.id.tv_finish).performClick();
        waitFor(() -> MagicsServer.state.find("users", "lUid", 10001).has("sRegion"));
        // Confirming without scrolling saves the picker's first province, "北京", even though the
        // stored province is not in its list.
        assertEquals("北京", MagicsServer.state.find("users", "lUid", 10001).get("sRegion").getAsString());

        // 头像, 拍照: the camera permission that it asks for, once granted, opens the camera.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        info.onRequestPermissionsResult(659, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(info).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void sexScreenMarksAndReturnsThePickedGender() {
        Context app = signedInViewer();
        // The gender goes in as the decimal string of an EGender value and comes back in the same
        // form under CONTENT_FLAG.
        Intent intent = new Intent(app, EditSexActivity.class).putExtra(UserInfoConst.CONTENT_FLAG, EGender.MALE.value() + "");
        EditSexActivity sex = Robolectric.buildActivity(EditSexActivity.class, intent).setup().get();
        sex.findViewById(R.id.layout_female).performClick();
        // Picking female shows only the female mark and hides the male one.
        assertEquals(View.VISIBLE, sex.findViewById(R.id.flag_female_selected).getVisibility());
        assertEquals(View.GONE, sex.findViewById(R.id.flag_male_selected).getVisibility());
        sex.findViewById(R.id.actionbar_save).performClick();
        assertEquals(EGender.FEMALE.value() + "", shadowOf(sex).getResultIntent().getStringExtra(UserInfoConst.CONTENT_FLAG));
    }
}
