/*
 * Logs a new user in, opens the wallet screen and taps its help button three times: before the
 * information list is fetched through ClientApi, after it is fetched, and again after a location
 * lookup. The pages come only from what was fetched, so the first tap starts nothing. Each later
 * tap must start WebViewActivity with the wallet title and a url ending in /page/info/3.
 */
package com.cyvatia.c2._comm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyvatia.c2.AppHost;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.activity.WebViewActivity;
import com.cyvatia.c2._comm.entity.result.InformationResult;
import com.cyvatia.c2._comm.entity.result.LocationResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2.mine.activity.MineWalletActivity;
import com.cyvatia.c2.server.C2Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The information pages (about us, points rules, wallet help) are found by type in what the app fetched from the backend. */
@RunWith(RobolectricTestRunner.class)
public class InformationUtilTest {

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
    public void walletHelpOpensTheWalletPageOnceInformationIsFetchedAndAfterALocationLookup() {
        AppHost.registerAndLogIn("13800000611", "abc123");
        Activity wallet = AppHost.launch(MineWalletActivity.class, null);
        // Discards whatever the wallet screen started while opening, so the next read of started
        // activities belongs to the help tap.
        shadowOf(wallet).getNextStartedActivity();

        // Nothing fetched yet: the help button does nothing.
        wallet.findViewById(R.id.iv_help).performClick();
        assertNull(shadowOf(wallet).getNextStartedActivity());

        AppHost.Answer<InformationResult> information = new AppHost.Answer<>();
        ClientApi.getInformation(information);
        // Blocks until the fetched information has come back; the help button can only find its
        // page after that.
        AppHost.await(information);
        assertWalletHelpOpens(wallet);

        // The activities home looks up the city of the phone's position; the pages stay found.
        AppHost.Answer<LocationResult> location = new AppHost.Answer<>();
        // The lookup is awaited and its city code checked before the next tap, so that tap runs
        // only after the location answer has been handled.
        ClientApi.getLocation(31.19, 121.44, location);
        assertEquals("310100", AppHost.await(location).response.getData().getCityCode());
        assertWalletHelpOpens(wallet);
    }

    private static void assertWalletHelpOpens(Activity wallet) {
        wallet.findViewById(R.id.iv_help).performClick();
        Intent help = shadowOf(wallet).getNextStartedActivity();
        // Compares class names and uses null when nothing started, so a missing start fails here
        // with a message rather than as a NullPointerException on the next lines.
        assertEquals(WebViewActivity.class.getName(), help == null ? null : help.getComponent().getClassName());
        assertEquals("钱包说明", help.getStringExtra("title"));
        assertTrue(help.getStringExtra("urlData"), help.getStringExtra("urlData").endsWith("/page/info/3"));
    }
}
