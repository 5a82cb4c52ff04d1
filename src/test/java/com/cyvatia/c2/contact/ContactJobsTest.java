/*
 * Shows a user's own QR codes, decodes them with ZXing as a camera would, and feeds the decoded
 * text into the contact screen's scan flow to see which search screen opens. read turns the image
 * on MineQRCodeActivity into text. scan plays the capture screen's part by answering the scan
 * request with that text. The server is started before each test and stopped after it, as in the
 * other app tests.
 */
package com.cyvatia.c2.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.cyvatia.c2.AppHost;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.activity.MineQRCodeActivity;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2.contact.contact.FindContactActivity;
import com.cyvatia.c2.contact.tribe.SearchTribeActivity;
import com.cyvatia.c2.server.C2Server;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Contacts through the app's own screens: codes a user shows are scanned and opened. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {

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
    public void aScannedPersonCodeOrGroupCodeOpensItsSearch() throws Exception {
        AppHost.registerAndLogIn("13900000301", "abc123");
        // Type "2" shows the user's own code, and type "3" shows the code of the group with
        // tribeId 7.
        String person = read(AppHost.launch(MineQRCodeActivity.class, new Intent().putExtra("type", "2")));
        String group = read(AppHost.launch(MineQRCodeActivity.class, new Intent().putExtra("type", "3").putExtra("tribeId", "7")));

        Activity contact = AppHost.launch(ContactActivity.class, null);
        Intent opened = scan(contact, person);
        // A person code opens the contact search with the logged-in user's id. A group code opens
        // the group search with id 7.
        assertEquals(FindContactActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(AppConfig.getLoginResult().getUserId(), opened.getStringExtra("searchUserId"));
        opened = scan(contact, group);
        assertEquals(SearchTribeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("tribeId"));
    }

    /** What a camera reads off the QR code the screen shows. */
    private static String read(Activity shown) throws Exception {
        ImageView image = (ImageView) shown.findViewById(R.id.iv_qr_code);
        AppHost.runUntil(() -> image.getDrawable() != null);
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // getPixels fills the array row by row with one ARGB int per pixel, width times height in
        // all, which is the layout RGBLuminanceSource takes.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels);
        // decode throws when it finds no QR code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Chooses 扫一扫 in the menu and returns text as the capture screen does; the screen opened next. */
    private static Intent scan(Activity contact, String text) {
        AppHost.tap(contact, R.id.layout_right);
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView);
        // Position 0 of the popup menu is 扫一扫.
        menu.performItemClick(null, 0, 0);
        // getNextStartedActivity also removes the capture request from the queue, so the call
        // after the result returns the screen opened in answer to it.
        Intent capture = shadowOf(contact).getNextStartedActivity();
        shadowOf(contact).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", text));
        return shadowOf(contact).getNextStartedActivity();
    }
}
