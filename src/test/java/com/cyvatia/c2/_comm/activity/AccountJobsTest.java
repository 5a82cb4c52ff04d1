/*
 * Robolectric tests drive the account screens against a local backend that setUp starts and
 * tearDown stops, one test after another. Each test acts as a user would: it types into fields,
 * taps views, follows the screen that was started, and polls with AppHost.runUntil until a screen
 * finishes or a field shows a value. Where the test needs to see what the backend holds, it calls
 * ClientApi directly or asks C2Server, for example for the last verification code it issued. Each
 * test registers its own mobile number, so no two tests share an account.
 */
package com.cyvatia.c2._comm.activity;

import static com.cyvatia.c2.AppHost.find;
import static com.cyvatia.c2.AppHost.tap;
import static com.cyvatia.c2.AppHost.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvatia.c2.AppHost;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.entity.result.LoginResult;
import com.cyvatia.c2._comm.entity.result.UserAnchorResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.utils.AccountManager;
import com.cyvatia.c2._comm.utils.AppPrefs;
import com.cyvatia.c2.mine.activity.MineInfoActivity;
import com.cyvatia.c2.server.C2Server;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.util.MD5;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/**
 * The account jobs of the app's own screens against the replacement backend: register and log in,
 * a refused login, reset and change of the password, the profile, and what the app does when the
 * backend asks for a login.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The backend must be up before any screen is launched, because screens call it as soon as
     * they are created.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        AppHost.grantPermissions();
    }

    /**
     * Stops the backend started in setUp, so the next test's setUp can start its own.
     */
    @After
    public void tearDown() {
        C2Server.stop();
    }

    @Test
    public void registerOnTheRegisterScreenThenLogInWithIt() throws Exception {
        // Mobile numbers end in 0001 to 0006, one per test.
        String mobile = "13811110001";
        LoginActivity login = AppHost.launch(LoginActivity.class, null);
        tap(login, R.id.tv_register);
        RegisterActivity register = (RegisterActivity) AppHost.follow(login);

        type(register, R.id.edit_phone, mobile);
        tap(register, R.id.btn_get_code);
        // The toast shows that the code request came back, so the code can be read from the server
        // below; the disabled button is the screen's state while the code is out.
        waitForToast("已成功发送验证码");
        assertFalse(register.findViewById(R.id.btn_get_code).isEnabled());
        // C2Server.lastCode gives the code the server issued for this mobile, which stands where a
        // text message would be read.
        type(register, R.id.edit_code, C2Server.lastCode(mobile));
        type(register, R.id.edit_baby_name, "小红");
        type(register, R.id.edit_baby_nickname, "红红");
        type(register, R.id.edit_pwd, "abc123");

        tap(register, R.id.tv_sex);
        // click finds the dialog row by its visible text and fails with that text if no row shows
        // it.
        click(ShadowDialog.getLatestDialog(), "女");
        tap(register, R.id.tv_birth);
        Dialog datePicker = ShadowDialog.getLatestDialog();
        // The date picker is confirmed without being touched, and the field then reads the
        // picker's first date, 2017-03-03.
        tap(datePicker.findViewById(R.id.tv_right_btn));
        assertEquals("2017-03-03", text(register, R.id.tv_birth));

        tap(register, R.id.iv_baby_image);
        // The tap starts the image picker for a result; its intent is kept so the result can be
        // delivered back to it.
        Intent picker = shadowOf(register).getNextStartedActivityForResult().intent;
        // Taken from the list of started screens too, so that the login below is what follows.
        shadowOf(register).getNextStartedActivity();
        assertEquals(ImgSelActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture().getAbsolutePath());
        // The picker's answer is a list of paths under "result"; here it holds the one PNG written
        // by picture().
        shadowOf(register).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));

        // Registering waits for the privacy box.
        assertFalse(register.findViewById(R.id.btn_register).isEnabled());
        tap(register, R.id.checkbox);
        assertTrue(register.findViewById(R.id.btn_register).isEnabled());
        tap(register, R.id.btn_register);
        // runUntil returns false if the screen never finishes, which fails the assertion instead
        // of hanging.
        assertTrue(AppHost.runUntil(finished(register)));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edit_user, mobile);
        type(login, R.id.edit_pwd, "abc123");
        tap(login, R.id.btn_login);
        // follow gives the screen that the login started, which must be WelcomeActivity.
        Activity next = AppHost.follow(login);
        assertEquals(WelcomeActivity.class, next.getClass());
        assertTrue(login.isFinishing());
        assertEquals(mobile, AppPrefs.getUserName());
        // The password is kept only as its MD5, which logs in again as it is.
        assertEquals(MD5.md5("abc123"), AppPrefs.getPwd());
        assertFalse(AppPrefs.getTokenId().isEmpty());
        // The account list also records the login, with the same MD5 as AppPrefs.
        assertEquals(mobile, AccountManager.getInstance().getAccounts().get(0).getUserName());
        assertEquals(MD5.md5("abc123"), AccountManager.getInstance().getAccounts().get(0).getPwd());

        // What the form sent is kept: the baby, its picked sex ("女" is sent as "1"), birthday and picture.
        UserAnchorBean baby = AppHost.await(babies()).response.getData().getList().get(0);
        assertEquals("小红", baby.getName());
        assertEquals("红红", baby.getNickName());
        assertEquals("1", baby.getSex());
        assertEquals("2017-03-03", baby.getBirthday());
        assertNotNull(baby.getHeadImage());
    }

    @Test
    public void aWrongPasswordIsRefusedAndShownAndTheLoginScreenStays() {
        String mobile = "13811110002";
        // registerAndLogIn leaves the mobile stored, so the login screen opens with it already
        // typed in.
        AppHost.registerAndLogIn(mobile, "abc123");
        LoginActivity login = AppHost.launch(LoginActivity.class, null);
        assertEquals(mobile, text(login, R.id.edit_user));

        type(login, R.id.edit_pwd, "abc999");
        tap(login, R.id.btn_login);
        waitForToast("账号或密码错误");
        // Gives any late callback 200 ms to run, so the checks below would catch a delayed move to
        // another screen.
        AppHost.idle(200);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login leaves the stored MD5 of the right password in place.
        assertEquals(MD5.md5("abc123"), AppPrefs.getPwd());
    }

    @Test
    public void aPasswordIsResetWithTheCodeSentToTheMobile() {
        String mobile = "13811110003";
        AppHost.registerAndLogIn(mobile, "abc123");
        LoginActivity login = AppHost.launch(LoginActivity.class, null);
        tap(login, R.id.tv_forget_pwd);
        GetCodeActivity getCode = (GetCodeActivity) AppHost.follow(login);

        type(getCode, R.id.edit_phone, mobile);
        tap(getCode, R.id.btn_get_code);
        waitForToast("已成功发送验证码");
        type(getCode, R.id.edit_code, C2Server.lastCode(mobile));
        tap(getCode, R.id.btn_next);
        ResetPwdActivity reset = (ResetPwdActivity) AppHost.follow(getCode);
        // Moving on to the reset screen closes the code screen.
        assertTrue(getCode.isFinishing());

        type(reset, R.id.edit_pwd, "new456");
        type(reset, R.id.edit_confirm, "new457");
        tap(reset, R.id.btn_confirm);
        // The mismatch check needs no wait: its toast is shown during the tap itself.
        assertEquals("新旧密码不一致，请检查", ShadowToast.getTextOfLatestToast());
        // A space typed after the confirmation is not part of the password that is set.
        type(reset, R.id.edit_confirm, "new456 ");
        tap(reset, R.id.btn_confirm);
        assertTrue(AppHost.runUntil(finished(reset)));
        assertEquals("重置密码成功，请重新登陆", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edit_pwd, "abc123");
        tap(login, R.id.btn_login);
        // After the reset, the old password is refused.
        waitForToast("账号或密码错误");
        type(login, R.id.edit_pwd, "new456");
        tap(login, R.id.btn_login);
        assertEquals(WelcomeActivity.class, AppHost.follow(login).getClass());
        assertEquals(MD5.md5("new456"), AppPrefs.getPwd());
    }

    @Test
    public void aPasswordIsChangedFromTheSettingsAndTheAppLogsInAgain() {
        String mobile = "13811110004";
        AppHost.registerAndLogIn(mobile, "abc123");
        SettingActivity settings = AppHost.launch(SettingActivity.class, null);
        // Its title bar stands below the status bar that BaseActivity makes translucent and tints.
        int[] titleBar = new int[2];
        ((View) settings.findViewById(R.id.tv_title).getParent()).getLocationInWindow(titleBar);
        // The title bar's parent is expected to start exactly at the top system inset, in window
        // coordinates.
        assertEquals(settings.getWindow().getDecorView().getRootWindowInsets().getSystemWindowInsetTop(), titleBar[1]);
        tap(settings, R.id.tv_change_pwd);
        ChangePwdActivity change = (ChangePwdActivity) AppHost.follow(settings);

        type(change, R.id.edit_pwd, "abc000");
        type(change, R.id.edit_pwd_new, "new789");
        type(change, R.id.edit_confirm, "new789");
        tap(change, R.id.btn_confirm);
        // A wrong current password keeps the change screen open.
        waitForToast("原密码错误");
        assertFalse(change.isFinishing());

        type(change, R.id.edit_pwd, "abc123");
        tap(change, R.id.btn_confirm);
        waitForToast("修改密码成功，请重新登录");
        assertTrue(change.isFinishing());
        assertTrue(settings.isFinishing());
        // A successful change clears both the stored token and the stored password, which is why
        // the app logs in again.
        assertEquals("", AppPrefs.getTokenId());
        assertEquals("", AppPrefs.getPwd());

        // The login screen it opens offers the mobile; the new password logs in.
        LoginActivity login = (LoginActivity) AppHost.follow(change);
        // The stored mobile survives the change; only the password field is empty.
        assertEquals(mobile, text(login, R.id.edit_user));
        assertEquals("", text(login, R.id.edit_pwd));
        type(login, R.id.edit_pwd, "new789");
        tap(login, R.id.btn_login);
        assertEquals(WelcomeActivity.class, AppHost.follow(login).getClass());
    }

    @Test
    public void aProfileChangeIsSavedAndReadBack() {
        String mobile = "13811110005";
        AppHost.registerAndLogIn(mobile, "abc123");
        final MineInfoActivity info = AppHost.launch(MineInfoActivity.class, null);
        // showing polls until the profile load has filled tv_phone with the mobile.
        assertTrue(AppHost.runUntil(showing(info, R.id.tv_phone, mobile)));

        tap(info, R.id.tv_nickname);
        // edit writes into the dialog's field, confirms with its right button, and fails if the
        // dialog stays open.
        edit(ShadowDialog.getLatestDialog(), "小明爸爸");
        tap(info, R.id.tv_email);
        edit(ShadowDialog.getLatestDialog(), "ming@example.com");
        // The screen shows the new nickname at once, before anything is saved.
        assertEquals("小明爸爸", text(info, R.id.tv_nickname));
        tap(info, R.id.btn_finish);
        // btn_finish saves, and the screen closes only once the save has been answered.
        assertTrue(AppHost.runUntil(finished(info)));
        assertEquals("更改用户信息成功", ShadowToast.getTextOfLatestToast());

        MineInfoActivity again = AppHost.launch(MineInfoActivity.class, null);
        assertTrue(AppHost.runUntil(showing(again, R.id.tv_phone, mobile)));
        assertEquals("小明爸爸", text(again, R.id.tv_nickname));
        assertEquals("ming@example.com", text(again, R.id.tv_email));

        // A nickname changed and then changed back is saved as it was.
        tap(again, R.id.tv_nickname);
        edit(ShadowDialog.getLatestDialog(), "小明");
        // The nickname is changed twice before saving, and the saved value must still be the first
        // one.
        tap(again, R.id.tv_nickname);
        edit(ShadowDialog.getLatestDialog(), "小明爸爸");
        tap(again, R.id.btn_finish);
        assertTrue(AppHost.runUntil(finished(again)));
        MineInfoActivity third = AppHost.launch(MineInfoActivity.class, null);
        assertTrue(AppHost.runUntil(showing(third, R.id.tv_phone, mobile)));
        assertEquals("小明爸爸", text(third, R.id.tv_nickname));
    }

    @Test
    public void aCallNeedingALoginSendsTheUserToLogIn() {
        // No login stored: the backend answers 301.
        MineInfoActivity info = AppHost.launch(MineInfoActivity.class, null);
        // Nothing has logged in yet in this test, so the first load the screen makes is refused.
        waitForToast("该操作需要登录");
        Intent next = shadowOf(info).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The refused load leaves the phone field empty.
        assertEquals("", text(info, R.id.tv_phone));

        // Logged in, then the same account logs in on another device: the old token answers 402.
        String mobile = "13811110006";
        AppHost.registerAndLogIn(mobile, "abc123");
        // Logging in again directly through ClientApi gives the account a new token and makes the
        // stored one stale.
        AppHost.Answer<LoginResult> otherDevice = new AppHost.Answer<>();
        ClientApi.login(mobile, "abc123", otherDevice);
        // await blocks until the second login is answered, so the screen below uses the old token.
        AppHost.await(otherDevice);
        MineInfoActivity stale = AppHost.launch(MineInfoActivity.class, null);
        waitForToast("账号在另一个设备登入");
        next = shadowOf(stale).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The 402 answer clears the stored token.
        assertEquals("", AppPrefs.getTokenId());
    }

    // ----- what a user does on a screen -----

    /** Taps the row of a dialog that shows this text. */
    private static void click(Dialog dialog, String text) {
        // find searches the dialog's whole view tree for a view showing this text.
        View row = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, row);
        tap(row);
    }

    /** Types into the edit dialog and confirms. */
    private static void edit(Dialog dialog, String content) {
        ((EditText) dialog.findViewById(R.id.tv_dialog_content)).setText(content);
        tap(dialog.findViewById(R.id.tv_right_btn));
        // A confirmed edit dialog must be closed.
        assertFalse(dialog.isShowing());
    }

    /**
     * Sets the whole text with setText, not key by key.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * For AppHost.runUntil, which calls it until it returns true.
     */
    private static Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    /**
     * Compares with equals, so only an exact match counts, with no trimming.
     */
    private static Callable<Boolean> showing(final Activity activity, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(activity, id));
            }
        };
    }

    /**
     * The answer is returned without waiting; callers pass it to AppHost.await.
     */
    private static AppHost.Answer<UserAnchorResult> babies() {
        AppHost.Answer<UserAnchorResult> answer = new AppHost.Answer<>();
        ClientApi.getBaby(answer);
        return answer;
    }

    /** A photo in the pictures folder, as the picker returns it. */
    private static File picture() throws Exception {
        // mkdirs is called because the public pictures folder may not exist yet under the test
        // runner.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "baby.png");
        // A 64 by 48 RGB image in one colour is enough for a real PNG that the register form can
        // upload.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, 0xE04060);
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }
}
