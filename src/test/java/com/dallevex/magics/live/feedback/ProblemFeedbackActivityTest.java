package com.dallevex.magics.live.feedback;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.downloadmanager.service.NewDownloadService;
import com.dallevex.live.R;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.homepage.setting.SettingActivity;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Part 5: problem feedback, opened through the live module, is sent and kept. */
@RunWith(RobolectricTestRunner.class)
public class ProblemFeedbackActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void sendsProblemFeedback() {
        Context app = start();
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

    private static Context start() {
        Context app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, NewDownloadService.class), null);
        PrivacyUtils.setPirvacyAgreed();
        ((MagicsApplication) app).onApplicationInit();
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        int[] steps = {0};
        waitFor(() -> ++steps[0] > 10);
        login.loginPassport("08613800000001", "viewer123");
        waitFor(login::isLogin);
        return app;
    }

    /** Runs the main looper until the condition holds, while the server's answers arrive. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
