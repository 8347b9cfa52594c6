package com.quararix.mk.manage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.MMKVManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the backend stand-in, reset to its seed data, and drives
 * its screens as a user does: start a screen, tap, type, follow the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** What the launch screen asks for; held, it goes on at once. */
    protected static final String[] LAUNCH_PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CALL_PHONE"};

    protected StubServer server;
    protected final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.get();
        server.reset();
        // Retrofit delivers replies on the main looper only when it sees Android's VM, as on a device.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Screens left open would go on hearing events in the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
    }

    /** Signs the user with this phone in, as a finished login leaves the app. */
    protected String signIn(String phone) {
        JsonObject user = server.find("users", "phone", phone);
        String token = server.issueToken(user);
        MMKVManager.get().encode("token", token);
        return token;
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), screen.getName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        started.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** The screen this one opened, started as the system would start it; fails when there is none. */
    protected Activity next(Activity from) {
        Intent intent = nextScreen(from);
        assertNotNull("no screen was opened from " + from.getClass().getSimpleName(), intent);
        return startIntent(intent);
    }

    @SuppressWarnings("unchecked")
    protected Activity startIntent(Intent intent) {
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(screen, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen that this one opens, while replies come in. */
    protected Activity waitForNext(Activity from) {
        return startIntent(waitForNextIntent(from));
    }

    /** Waits for the intent of the screen that this one opens, while replies come in. */
    protected Intent waitForNextIntent(Activity from) {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = nextScreen(from)) != null);
        return intent[0];
    }

    /** The next intent this screen started for one of the app's screens (the permission dialog is not one). */
    protected static Intent nextScreen(Activity from) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null && intent.getComponent() == null) {
            // skip
        }
        return intent;
    }

    protected void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull("no view " + screen.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    protected void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        idle();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** How many requests the stand-in has answered whose line contains this part. */
    protected long requests(String part) {
        return server.log().stream().filter(line -> line.contains(part)).count();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until every request sent has been answered and its answer handled. */
    protected void waitForReplies() {
        waitUntil(() -> MKClient.getHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** Runs the main looper until the condition holds, while replies come in. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }
}
