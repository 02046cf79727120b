package com.dallevex.magics.live.feedback;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.live.R;
import com.dallevex.magics.homepage.setting.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Part 5: problem feedback, opened through the live module, is sent and kept. */
@RunWith(RobolectricTestRunner.class)
public class ProblemFeedbackActivityTest {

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
        Intent started = shadowOf(setting).getNextStartedActivity();
        ProblemFeedbackActivity feedback = Robolectric.buildActivity(ProblemFeedbackActivity.class, started).setup().get();
        ((TextView) feedback.findViewById(R.id.tv_problem_type)).setText("卡顿");
        ((EditText) feedback.findViewById(R.id.et_problem)).setText("the replay stalls");
        feedback.findViewById(R.id.tv_submit).setEnabled(true);
        feedback.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> feedback.findViewById(R.id.layout_success_state).getVisibility() == View.VISIBLE);
        File sent = new File(app.getFilesDir(), "feedback");
        waitFor(() -> sent.list() != null && sent.list().length == 1);
    }
}
