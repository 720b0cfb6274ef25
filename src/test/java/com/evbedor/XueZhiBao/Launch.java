/*
 * Starts the app's launcher screen under Robolectric while a StubServer listens on the port taken
 * from the base_url string resource, then prints which activity the launcher started. main runs
 * the single test through JUnitCore so it works as a plain command, and the test moves the main
 * looper forward so timers and server replies can land.
 */
package com.evbedor.XueZhiBao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.evbedor.XueZhiBao.ui.WelcomeActivity;
import java.net.URI;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubserver.StubServer;

/** The start command: the stand-in server plus the launcher screen under Robolectric; prints the screen that opens next. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    public static void main(String[] args) {
        // Running through JUnitCore applies the Robolectric runner named on the class, so the
        // Android environment exists even when started from main.
        Result r = JUnitCore.runClasses(Launch.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exits with 0 only when the test passed; any failure trace has already gone to stderr.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A base_url with port 8080, for example, starts the server on 8080, so the app's requests
        // reach it. It must be running before setup.
        StubServer server = StubServer.start(URI.create(app.getString(R.string.base_url)).getPort());
        try {
            Robolectric.buildActivity(WelcomeActivity.class).setup();
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // Advances the main looper's clock by 2 s, so messages posted with a delay during
            // setup run.
            looper.idleFor(Duration.ofMillis(2000));
            Intent next = shadowOf(app).getNextStartedActivity();
            // an auto-login answers through the main looper: wait up to 10 s for it
            for (int i = 0; next == null && i < 100; i++) {
                // Real time has to pass for the reply from the server thread, and idle() then runs
                // whatever it posted to the main looper.
                Thread.sleep(100);
                looper.idle();
                next = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("Started: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        } finally {
            // Stopping the server in finally frees the port even when setup or the wait throws.
            server.stop();
        }
    }
}
