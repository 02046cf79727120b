/*
 * Signs a viewer in and sends problem feedback twice, first from the settings page's entry and
 * then from the live room's setting board, checking each time that the success state shows and
 * that one more file appears in the feedback folder under the app's files directory. The first run
 * fills the type field directly and enables submit by hand. The second goes through the type
 * picker, so it also checks that submit starts disabled and is enabled once a type is handed back.
 * Both runs count files in the same folder, so the second expects two.
 */
package com.dallevex.magics.live.feedback;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.idle;
import static com.dallevex.magics.live.LiveTestApp.liveRoom;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static com.dallevex.magics.live.LiveTestApp.started;
import static com.dallevex.magics.live.LiveTestApp.text;
import static com.dallevex.magics.live.LiveTestApp.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.live.R;
import com.dallevex.magics.homepage.setting.SettingActivity;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.widget.WheelRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Problem feedback, opened through the live module, is sent and kept. */
@RunWith(RobolectricTestRunner.class)
public class ProblemFeedbackActivityTest {

    /**
     * Stops the Koin global context after the test, so it does not carry into the next test run in
     * this process.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void sendsProblemFeedback() {
        Context app = signedInViewer();
        // the settings page's feedback entry opens it through the live module
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(com.dallevex.magics.homepage.R.id.layout_sett_problem_feedback).performClick();
        // Under Robolectric the click only records the intent, so the feedback activity is built
        // from that intent here.
        Intent started = shadowOf(setting).getNextStartedActivity();
        ProblemFeedbackActivity feedback = Robolectric.buildActivity(ProblemFeedbackActivity.class, started).setup().get();
        ((TextView) feedback.findViewById(R.id.tv_problem_type)).setText("卡顿");
        ((EditText) feedback.findViewById(R.id.et_problem)).setText("the replay stalls");
        // The type was set as text without going through the picker, so submit is enabled by hand
        // before the click.
        feedback.findViewById(R.id.tv_submit).setEnabled(true);
        feedback.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> feedback.findViewById(R.id.layout_success_state).getVisibility() == View.VISIBLE);
        File sent = new File(app.getFilesDir(), "feedback");
        // One sent report gives one file; the null check covers the folder not existing yet.
        waitFor(() -> sent.list() != null && sent.list().length == 1);

        // the room's setting board opens it too; the picker lists the types and hands the picked one on
        LiveActivity live = liveRoom().get();
        live.findViewById(R.id.iv_setting).performClick();
        // text() lays the dialog out 720 px wide and returns the label; the click goes to its
        // parent, the row.
        View row = text(ShadowDialog.getLatestDialog(), "问题反馈");
        ((View) row.getParent()).performClick();
        ProblemFeedbackActivity fromRoom = started(live, ProblemFeedbackActivity.class);
        // 提交 waits for a picked type, and the success state for a sent report
        TextView submit = fromRoom.findViewById(R.id.tv_submit);
        assertEquals("提交", submit.getText().toString());
        assertFalse(submit.isEnabled());
        assertEquals(View.GONE, fromRoom.findViewById(R.id.layout_success_state).getVisibility());
        fromRoom.findViewById(R.id.layout_choose_problem).performClick();
        // The picker dialog comes up after the click, so wait until the latest dialog is the one
        // holding the wheel.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wheel_recycler) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelRecyclerView wheel = picker.findViewById(R.id.wheel_recycler);
        idle(2);
        // Measured at 720 px wide, with height at most 1280, the wheel binds its items as child
        // views, which views() then reads.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        wheel.layout(0, 0, 720, wheel.getMeasuredHeight());
        List<String> types = new ArrayList<>();
        for (TextView type : views(wheel, TextView.class)) {
            types.add(type.getText().toString());
        }
        assertTrue(types.toString(), types.containsAll(Arrays.asList("卡顿", "黑屏")));
        picker.findViewById(R.id.tv_finish).performClick();
        // Finish with no scrolling hands back the wheel's current item, expected here to be 卡顿.
        assertEquals("卡顿", ((TextView) fromRoom.findViewById(R.id.tv_problem_type)).getText().toString());
        assertTrue(submit.isEnabled());
        idle(1);
        submit.performClick();
        waitFor(() -> fromRoom.findViewById(R.id.layout_success_state).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fromRoom.findViewById(R.id.layout_form).getVisibility());
        assertEquals("提交成功，感谢您的反馈", views(fromRoom.findViewById(R.id.layout_success_state), TextView.class).get(0).getText().toString());
        // The folder is the same one counted in the first run, so this second report makes two
        // files.
        waitFor(() -> sent.list().length == 2);
    }
}
