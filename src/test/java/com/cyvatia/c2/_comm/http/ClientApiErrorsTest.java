/*
 * Checks one failure path of ClientApi: with a stored login but the backend stopped, opening the
 * wallet screen shows the no-connection toast, starts no other screen and keeps the stored token.
 * The server is started in setUp only so the account and login can be made first.
 */
package com.cyvatia.c2._comm.http;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cyvatia.c2.AppHost;
import com.cyvatia.c2._comm.utils.AppPrefs;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2.mine.activity.MineWalletActivity;
import com.cyvatia.c2.server.C2Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** What the user is told when a call cannot reach the server (the 301/402 answers are in AccountJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class ClientApiErrorsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        AppHost.grantPermissions();
    }

    @After
    public void tearDown() {
        C2Server.stop();
    }

    @Test
    public void anUnreachableServerIsToldAsNoConnectionAndKeepsTheLogin() {
        AppHost.registerAndLogIn("13800000622", "abc123");
        // Stopped after the login is stored, so every later call fails to connect.
        C2Server.stop();

        Activity wallet = AppHost.launch(MineWalletActivity.class, null);
        // A plain runUntil, so a timeout fails through assertTrue rather than with the toast text.
        assertTrue(AppHost.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "网络连接不可用".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        // Unlike the 301 and 402 answers, a connection error neither sends the user to log in nor
        // empties the token.
        assertNull(shadowOf(wallet).getNextStartedActivity());
        assertFalse(StringUtils.isEmpty(AppPrefs.getTokenId()));
    }
}
