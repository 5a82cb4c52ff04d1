/*
 * Runs the app's screens inside Robolectric against the backend that C2Server serves on this
 * machine, so tests drive real screens and real HTTP calls. startServer comes first in each test:
 * it resets process-wide static state, then starts the server and sets the c2.server property that
 * points ClientApi at it. grantPermissions lets the screens pass their permission checks. Screens
 * are started with launch or follow. Every wait (idle, runUntil, await and the waitFor helpers)
 * advances the paused main looper in 50 ms steps and sleeps briefly in real time, so answers from
 * background HTTP threads can be posted and delivered. Answer collects one ClientApi callback, and
 * registerAndLogIn chains three of them.
 */
package com.cyvatia.c2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.request.RegisterRequest;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.LoginResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.AccountManager;
import com.cyvatia.c2.server.C2Server;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The host's part of running the app here: the replacement backend on 127.0.0.1, the setting
 * that points ClientApi at it, the permissions a user allows, and screens started and run the way
 * Android would (main looper, timers, the screens each one starts).
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the replacement backend on a free port and points the app at it. */
    public static int startServer() throws IOException {
        // Runs before the server starts and before any screen of this test is built, so taps and
        // status bar insets are already reset when the first screen is created.
        freshProcess();
        // Port 0 asks for any free port; the port actually bound is returned and used below, so a
        // test never depends on a fixed port being unused.
        int port = C2Server.start(0);
        // The address carries the real port and must be set before any screen or ClientApi call
        // runs, because the app's client reads it to build every request.
        System.setProperty("c2.server", "http://127.0.0.1:" + port);
        return port;
    }

    /**
     * What a new process on a device starts with, where a test before this one in the same sandbox
     * left it otherwise: ButterKnife takes taps again (its static switch is turned back on by a post
     * that an ended test's looper drops). And a device's status bar, whose inset windows get:
     * Robolectric gives none unless asked, through its package-private SystemUi.
     */
    private static void freshProcess() {
        try {
            // The field is private and static, so reflection reaches it and setBoolean takes null
            // as its target.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // SystemUi and its nested StatusBarBehavior are loaded by name because they are not
            // visible from this package; setAccessible opens their members despite the
            // package-private class.
            Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
            Class<?> behavior = Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior");
            java.lang.reflect.Method forDisplay = systemUi.getMethod("systemUiForDefaultDisplay");
            java.lang.reflect.Method setBehavior = systemUi.getMethod("setStatusBarBehavior", behavior);
            java.lang.reflect.Field standard = systemUi.getField("STANDARD_STATUS_BAR");
            forDisplay.setAccessible(true);
            setBehavior.setAccessible(true);
            standard.setAccessible(true);
            // Gives the default display the standard status bar, so windows get a top inset as on
            // a device.
            setBehavior.invoke(forDisplay.invoke(null), standard.get(null));
        } catch (ReflectiveOperationException e) {
            // A missing class, field or method fails the test at once rather than letting it run
            // on state left by an earlier test.
            throw new IllegalStateException(e);
        }
    }

    /** The permissions that the app asks for, allowed as a user who allows them. */
    public static void grantPermissions() {
        // Granted to the application through its shadow, so permission checks made by any of the
        // app's screens pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * setup takes the activity through create, start, resume and visible. The 100 ms of idling
     * then lets posted work and quick network answers from onCreate arrive before the caller looks
     * at the screen.
     */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent);
        T activity = controller.setup().get();
        idle(100);
        return activity;
    }

    /** Lets the main looper run timers and the answers of background calls for about ms. */
    public static void idle(long ms) {
        // Time advances in 50 ms steps, so ms is rounded up: idle(100) runs two steps, idle(120)
        // three (0, 50, 100), idle(0) none.
        for (long spent = 0; spent < ms; spent += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The short real sleep gives background threads time to post their answers onto the
            // looper before the next step.
            sleep(5);
        }
    }

    /** Runs the main looper until condition holds, for ten seconds at most. */
    public static boolean runUntil(Callable<Boolean> condition) {
        // The limit is wall-clock time, not looper time. Each turn advances the looper 50 ms and
        // sleeps 10 ms, so a condition that never holds costs ten real seconds and ends in false,
        // not an exception.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // Boolean.TRUE.equals treats a null result as "not yet".
                if (Boolean.TRUE.equals(condition.call())) {
                    return true;
                }
            } catch (Exception e) {
                // An exception from the condition ends the wait at once instead of being retried.
                throw new IllegalStateException(e);
            }
            sleep(10);
        }
        return false;
    }

    /** Waits for from to start another screen, and starts it as Android would. */
    public static Activity follow(final Activity from) {
        // A one-element array, because the anonymous Callable may only capture effectively final
        // locals yet must hand back the intent it found.
        final Intent[] next = new Intent[1];
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity takes the intent off the shadow's list, so each started
                // screen is followed once and a later call sees the next one.
                next[0] = shadowOf(from).getNextStartedActivity();
                return next[0] != null;
            }
        });
        // Null when from starts nothing within runUntil's ten seconds.
        if (next[0] == null) {
            return null;
        }
        // Android hands the new screen a copy of the extras, not the caller's own objects.
        Parcel parcel = Parcel.obtain();
        try {
            next[0].writeToParcel(parcel, 0);
            // The read position is rewound after writing; reading from the end would give no data.
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(copy.getComponent().getClassName());
            return launch(type, copy);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            // The parcel goes back to its pool whether launching succeeded or threw.
            parcel.recycle();
        }
    }

    /** Taps a view as a user would, then lets a frame run: ButterKnife drops a tap until one has. */
    public static void tap(View view) {
        // A hidden or unclickable view is one a user cannot tap, so the test fails here rather
        // than calling its listener directly.
        if (!view.isShown() || !view.isClickable()) {
            throw new AssertionError("no tap on " + view);
        }
        view.performClick();
        idle(100);
    }

    /**
     * A missing id gives null from findViewById, and tap then throws on it.
     */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The first TextView under view that shows exactly text, or null. */
    public static View find(View view, String text) {
        // Only the whole text matches, so a TextView that merely contains text is passed over.
        // Visibility is not checked here, unlike in collect.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order, so the first match in that order is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void waitForText(final Activity activity, final String text) {
        if (!runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(activity).contains(text);
            }
        })) {
            // The failure lists the texts seen at the end, which shows what screen or message was
            // there instead.
            throw new AssertionError(text + " not in " + visibleTexts(activity));
        }
    }

    public static void waitForToast(final String text) {
        if (!runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so a toast replaced by another before a check
                // is not seen.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        })) {
            throw new AssertionError(text + " but " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The texts a user sees on the screen: shown TextViews, and the hints of empty fields. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden group skips
        // its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            // Only an EditText falls back to its hint; an empty plain TextView adds nothing.
            if ((text == null || text.length() == 0) && view instanceof EditText) {
                text = textView.getHint();
            }
            // Whitespace-only texts are left out and kept ones trimmed: "  OK " is listed as "OK".
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints which screen this is and its texts, and saves a picture of it under target/screens. */
    public static File report(Activity activity) throws IOException {
        String name = activity.getClass().getSimpleName();
        System.out.println("Screen: " + name);
        System.out.println("Texts: " + visibleTexts(activity));
        View decor = activity.getWindow().getDecorView();
        // Before layout the decor view can measure 0 by 0, and a bitmap needs at least 1 by 1, so
        // each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Named after the activity class, so a later report of the same screen overwrites the
        // earlier picture. The path is relative to the test run's working directory.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
        return file;
    }

    /** A user registered with the code the backend sent, then logged in: the login is stored. */
    public static void registerAndLogIn(String mobile, String pwd) {
        // Each call is awaited before the next: register needs the code the backend recorded for
        // getCode, and the login needs the registered account.
        Answer<CommResult> sent = new Answer<>();
        ClientApi.getCode(mobile, "1", sent);
        await(sent);
        RegisterRequest request = new RegisterRequest();
        request.setMobile(mobile);
        request.setPassword(pwd);
        // The code is read from the server's record for this mobile, as a user would read it from
        // the message sent.
        request.setCode(C2Server.lastCode(mobile));
        request.setName("小明");
        Answer<LoginResult> registered = new Answer<>();
        ClientApi.register(request, registered);
        await(registered);
        Answer<LoginResult> loggedIn = new Answer<>();
        // Logging in through AccountManager is what leaves the login stored for screens started
        // later. Only this answer's error is checked; a failed register shows up as this login
        // failing.
        AccountManager.getInstance().loginWithCredentials(mobile, pwd, loggedIn);
        if (await(loggedIn).error != null) {
            throw new IllegalStateException(loggedIn.error);
        }
    }

    /** What a call of ClientApi answered: the response, or the error's message. */
    public static class Answer<T> extends ResultExtraActionAdapter<T> {
        /**
         * Written by the callback on whichever thread delivers it and read by the test thread,
         * hence volatile.
         */
        public volatile BaseResponse<T> response;
        public volatile String error;
        /**
         * await polls only this flag, so it returns once onFinish has run, whether onSuccess or
         * onError came before it.
         */
        volatile boolean finished;

        @Override
        public void onSuccess(BaseResponse<T> result) {
            response = result;
        }

        @Override
        public void onError(Throwable e, String msg) {
            // A null message falls back to the throwable's string form, so error is non-null after
            // any onError.
            error = msg == null ? String.valueOf(e) : msg;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    /** Runs the main looper until the call has finished; the answer, for chaining. */
    public static <T> Answer<T> await(final Answer<T> answer) {
        if (!runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer.finished;
            }
        })) {
            // Reached when onFinish has not run within runUntil's ten seconds.
            throw new IllegalStateException("no answer from the backend");
        }
        return answer;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so callers can still see it, while the waiting loops
            // keep running.
            Thread.currentThread().interrupt();
        }
    }
}
