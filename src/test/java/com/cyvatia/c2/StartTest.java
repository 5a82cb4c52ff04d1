/*
 * Starts the app from its splash screen in two states, with no stored login and after
 * registerAndLogIn, and checks which screen the splash leads to. setUp starts a fresh backend and
 * grants permissions before each test, and tearDown stops it.
 */
package com.cyvatia.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyvatia.c2._comm.activity.LoginActivity;
import com.cyvatia.c2._comm.activity.MainHomeActivity;
import com.cyvatia.c2._comm.activity.SplashActivity;
import com.cyvatia.c2._comm.activity.WelcomeActivity;

import com.cyvatia.c2.server.C2Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the manifest's App and launcher activity, against the replacement backend. Run alone
 * (see the README) it is also the start command: it prints the screen reached and saves its picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        AppHost.grantPermissions();
    }

    @After
    public void tearDown() {
        // Stopped after every test, so the next one starts its own server on a new port.
        C2Server.stop();
    }

    @Test
    public void withNoStoredLoginTheSplashLeadsToLogin() throws Exception {
        // follow waits for the splash to start its next screen and starts that one too; report
        // prints it and saves its picture.
        Activity screen = AppHost.follow(AppHost.launch(SplashActivity.class, null));
        AppHost.report(screen);
        assertEquals(LoginActivity.class, screen.getClass());
    }

    @Test
    public void withAStoredLoginTheSplashLogsInAndLeadsOn() throws Exception {
        AppHost.registerAndLogIn("13800000001", "abc123");
        Activity screen = AppHost.follow(AppHost.launch(SplashActivity.class, null));
        AppHost.report(screen);
        // Either screen passes, whichever the splash opens after logging in. The class name is the
        // failure message.
        assertTrue(screen.getClass().getSimpleName(),
                screen instanceof WelcomeActivity || screen instanceof MainHomeActivity);
    }
}
