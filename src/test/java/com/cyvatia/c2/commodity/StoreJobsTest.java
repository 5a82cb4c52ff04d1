/*
 * Runs whole store, activity and wallet flows through the app's screens against C2Server. The
 * static AppHost helpers launch screens, follow the screen a tap started, tap views and wait for
 * texts and toasts. Each test registers its own phone number and checks results both on screen and
 * through direct ClientApi calls awaited with AppHost.Answer. Starting and stopping the server
 * around every test keeps one test's accounts and orders away from the next. Dialogs are found
 * only through ShadowDialog's latest dialog, so the helpers see the dialog shown most recently.
 */
package com.cyvatia.c2.commodity;

import static com.cyvatia.c2.AppHost.find;
import static com.cyvatia.c2.AppHost.tap;
import static com.cyvatia.c2.AppHost.waitForText;
import static com.cyvatia.c2.AppHost.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvatia.c2.AppHost;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.activity.MainHomeActivity;
import com.cyvatia.c2._comm.entity.bean.OrderBean;
import com.cyvatia.c2._comm.entity.request.PayParameterRequest;
import com.cyvatia.c2._comm.entity.request.RegisterRequest;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.LoginResult;
import com.cyvatia.c2._comm.entity.result.OrderResult;
import com.cyvatia.c2._comm.entity.result.ProductDetailResult;
import com.cyvatia.c2._comm.entity.result.ProductPayResult;
import com.cyvatia.c2._comm.entity.result.UserInfoResult;
import com.cyvatia.c2._comm.entity.result.WalletDetailResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.pay.WechatPayHelper;
import com.cyvatia.c2._comm.widget.MarketImageDialog;
import com.cyvatia.c2.c2activity.activity.C2ActivityDetailActivity;
import com.cyvatia.c2.commodity.activity.BuyC2ActivityActivity;
import com.cyvatia.c2.commodity.activity.BuyGoodsActivity;
import com.cyvatia.c2.commodity.activity.BuyMembershipActivity;
import com.cyvatia.c2.commodity.activity.ChooseTicketActivity;
import com.cyvatia.c2.commodity.activity.GoodsDetailActivity;
import com.cyvatia.c2.commodity.activity.GoodsMoreActivity;
import com.cyvatia.c2.commodity.activity.MembershipDetailActivity;
import com.cyvatia.c2.commodity.activity.MembershipListActivity;
import com.cyvatia.c2.commodity.activity.ScoreRecordListActivity;
import com.cyvatia.c2.commodity.activity.WalletChargeActivity;
import com.cyvatia.c2.commodity.activity.WalletDetailActivity;
import com.cyvatia.c2.commodity.activity.WalletExtractActivity;
import com.cyvatia.c2.commodity.activity.WalletExtractFillActivity;
import com.cyvatia.c2.mine.activity.MineC2ActivityActivity;
import com.cyvatia.c2.mine.activity.MineOrderActivity;
import com.cyvatia.c2.mine.activity.MineWalletActivity;
import com.cyvatia.c2.server.C2Server;
import com.cyvatia.c2.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/**
 * Activities, store and wallet through the app's own screens against the replacement backend: a
 * new user gets the register points (100), spends them in the points store, enrols with the
 * ticket bought that way, pays goods and memberships through a payment app that answers unpaid,
 * cannot withdraw more than the empty balance, and checks in at a store once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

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
    public void pointsGoodsAreExchangedForPointsAndRefusedWhenThePointsFallShort() {
        AppHost.registerAndLogIn("13900000101", "abc123");
        Intent intent = new Intent().putExtra("type", "5");
        Activity store = AppHost.launch(GoodsMoreActivity.class, intent);
        waitForText(store, "卡通贴纸一套");

        // 200 points against the 100 a new user has: the backend refuses and nothing is exchanged.
        clickRow(store, "卡通贴纸一套");
        // follow returns the screen the store list started, here the goods detail for the tapped
        // row.
        Activity sticker = AppHost.follow(store);
        assertTrue(sticker instanceof GoodsDetailActivity);
        waitForText(sticker, "积分：200");
        tap(sticker, R.id.btn_buy);
        confirm("您确定花费200积分兑换该商品吗");
        // The refusal comes back as a toast that names the current 100 points, and no success
        // dialog is shown afterwards.
        waitForToast("积分不足，当前积分100");
        assertFalse(dialogShows("您已经成功兑换该商品"));

        // 100 points: exchanged, the points are spent and the ticket it gives is in the wallet.
        clickRow(store, "活动通用券（积分兑换）");
        Activity ticket = AppHost.follow(store);
        waitForText(ticket, "积分：100");
        tap(ticket, R.id.btn_buy);
        confirm("您确定花费100积分兑换该商品吗");
        assertTrue(AppHost.runUntil(() -> dialogShows("您已经成功兑换该商品")));
        // Read straight from the backend rather than from a screen: 100 minus 100 leaves 0 points,
        // and the exchanged ticket makes a ticket count of 1.
        WalletDetailResult wallet = account();
        assertEquals("0", wallet.getIntegral());
        assertEquals("1", wallet.getVolumeNum());

        // The points records carry one sign each; the order is priced in points and names its pay type.
        Activity records = AppHost.launch(ScoreRecordListActivity.class, null);
        // One record is the 100 register points and one is the 100 spent, each shown with its own
        // sign.
        waitForText(records, "+100");
        waitForText(records, "-100");
        Activity orders = AppHost.launch(MineOrderActivity.class, null);
        // The 积分 tab, without the smooth scroll of a tap: that scroll runs only as frames are drawn.
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        waitForText(orders, "积分 100");
        clickRow(orders, "积分 100");
        Activity order = AppHost.follow(orders);
        // The order detail shows the price as 积分100 without a space, while the list row shows 积分
        // 100.
        assertTrue(AppHost.visibleTexts(order).contains("积分100"));
        assertEquals("积分", ((TextView) order.findViewById(R.id.tv_pay_type)).getText().toString());
    }

    @Test
    public void anActivityIsEnrolledWithATicketAndShowsAmongTheUsersActivities() throws Exception {
        AppHost.registerAndLogIn("13900000102", "abc123");
        AppHost.Answer<CommResult> exchanged = new AppHost.Answer<>();
        // The exchange is done directly through ClientApi, so the user holds a ticket before the
        // enrolment screens are reached.
        ClientApi.exchange("x1", "2", exchanged);
        assertNotNull(AppHost.await(exchanged).response);
        AppHost.Answer<ProductDetailResult> found = new AppHost.Answer<>();
        ClientApi.getActivityDetail("a2", found);
        // The activity bean from the detail answer becomes the CommBean extra. The same intent is
        // reused further down to reopen the detail after enrolling.
        Intent intent = new Intent().putExtra("CommBean", AppHost.await(found).response.getData().getActivity());

        Activity detail = AppHost.launch(C2ActivityDetailActivity.class, intent);
        TextView confirm = (TextView) detail.findViewById(R.id.tv_confirm);
        // The button text is set only after the detail has loaded, so the test polls for 立即报名
        // before tapping it.
        assertTrue(AppHost.runUntil(() -> "立即报名".equals(confirm.getText().toString())));
        tap(detail, R.id.tv_confirm);
        Activity pay = AppHost.follow(detail);
        assertTrue(pay instanceof BuyC2ActivityActivity);
        assertTrue(AppHost.visibleTexts(pay).contains("周末绘本故事会报名（1人）"));
        // This activity takes tickets only; no payment chosen yet is refused on the screen.
        assertEquals(View.GONE, pay.findViewById(R.id.layout_ali).getVisibility());
        tap(pay, R.id.btn_pay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        tap(pay, R.id.layout_ticket);
        Activity choose = AppHost.follow(pay);
        assertTrue(choose instanceof ChooseTicketActivity);
        waitForText(choose, "活动通用券");
        clickRow(choose, "活动通用券");
        // layout_right confirms the chosen ticket and closes the chooser; the pay screen then
        // reports one ticket chosen.
        tap(choose, R.id.layout_right);
        assertTrue(choose.isFinishing());
        assertTrue(AppHost.visibleTexts(pay).contains("已选择 1 张活动券"));
        // 小明 has no birthday, so no baby of the user is of 2.5~3.5岁: the app warns before enrolling.
        tap(pay, R.id.btn_pay);
        confirm("你所报的活动年龄段与您的孩子实际年龄段不符，可能会被系统拒绝，您是否继续报名");
        waitForToast("活动报名支付成功");
        assertTrue(pay.isFinishing());

        Activity mine = AppHost.launch(MineC2ActivityActivity.class, null);
        waitForText(mine, "周末绘本故事会");
        Activity again = AppHost.launch(C2ActivityDetailActivity.class, intent);
        TextView confirmAgain = (TextView) again.findViewById(R.id.tv_confirm);
        // After enrolling, the same detail shows 取消报名 on the same button, which is polled for in
        // the same way.
        assertTrue(AppHost.runUntil(() -> "取消报名".equals(confirmAgain.getText().toString())));

        RegisterRequest baby = new RegisterRequest();
        baby.setName("小红");
        // A birthday exactly three years back falls inside the 2.5 to 3.5 year band, so the
        // reloaded activity's ageWarn is false.
        baby.setBirthday(LocalDate.now().minusYears(3).toString());
        AppHost.Answer<LoginResult> added = new AppHost.Answer<>();
        ClientApi.addBaby(baby, added);
        AppHost.await(added);
        AppHost.Answer<ProductDetailResult> fits = new AppHost.Answer<>();
        ClientApi.getActivityDetail("a2", fits);
        assertFalse(AppHost.await(fits).response.getData().getActivity().ageWarn());
    }

    @Test
    public void goodsAndMembershipsPaidThroughAlipayStayUnpaidWhenThePaymentIsCancelled() {
        AppHost.registerAndLogIn("13900000103", "abc123");
        Activity shop = AppHost.launch(GoodsMoreActivity.class, new Intent().putExtra("type", "3"));
        waitForText(shop, "木质拼图套装");
        clickRow(shop, "木质拼图套装");
        Activity detail = AppHost.follow(shop);
        // The price of 69 appears in the same form on both the detail screen and the buy screen.
        waitForText(detail, "¥：69");
        tap(detail, R.id.btn_buy);
        Activity buy = AppHost.follow(detail);
        assertTrue(buy instanceof BuyGoodsActivity);
        assertTrue(AppHost.visibleTexts(buy).contains("¥：69"));
        tap(buy, R.id.btn_pay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(buy, R.id.layout_ali);
        tap(buy, R.id.btn_pay);
        // The stubbed Alipay answer is not a paid one, so the buy screen reports a failure and
        // stays open.
        waitForToast("商品支付失败");
        assertFalse(buy.isFinishing());

        Activity list = AppHost.launch(MembershipListActivity.class, null);
        waitForText(list, "¥ 30");
        clickRow(list, "¥ 30");
        Activity member = AppHost.follow(list);
        assertTrue(member instanceof MembershipDetailActivity);
        tap(member, R.id.btn_buy);
        Activity buyMember = AppHost.follow(member);
        assertTrue(buyMember instanceof BuyMembershipActivity);
        assertTrue(AppHost.visibleTexts(buyMember).contains("¥：30"));
        tap(buyMember, R.id.layout_ali);
        tap(buyMember, R.id.btn_pay);
        waitForToast("会员支付失败");
        assertFalse(buyMember.isFinishing());

        // 我的订单 lists neither; a wallet charge the pay service reports paid is listed, and recorded with one sign.
        assertTrue(orders("4").isEmpty());
        PayParameterRequest charge = new PayParameterRequest();
        charge.setType("3");
        charge.setPrice("50");
        charge.setPayType("2");
        AppHost.Answer<ProductPayResult> params = new AppHost.Answer<>();
        // Parameters for a 50 charge are requested directly, with no screen involved; the Alipay
        // string in the answer carries the order's out_trade_no.
        ClientApi.propertyParameter(charge, params);
        String ali = AppHost.await(params).response.getData().getAliString();
        // The regex keeps only the out_trade_no value, and C2Server.payOrder marks that order as
        // paid the way the pay service would.
        assertTrue(C2Server.payOrder(ali.replaceAll(".*\"out_trade_no\":\"([^\"]+)\".*", "$1")));
        List<OrderBean> paid = orders("1");
        assertEquals(1, paid.size());
        assertEquals("支付宝", paid.get(0).getPayType());
        // The charge is shown in the wallet detail with a single plus sign and two decimals.
        waitForText(AppHost.launch(WalletDetailActivity.class, null), "+50.00");
    }

    @Test
    public void aWechatChargeWaitsForWechatsAnswerAndTellsAFailureThenASuccess() {
        AppHost.registerAndLogIn("13900000105", "abc123");
        Activity charge = AppHost.launch(WalletChargeActivity.class, null);
        // An amount that is no number is asked for again.
        ((EditText) charge.findViewById(R.id.edit_price)).setText(".");
        tap(charge, R.id.btn_pay);
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
        ((EditText) charge.findViewById(R.id.edit_price)).setText("20");
        tap(charge, R.id.layout_wechat);
        tap(charge, R.id.btn_pay);
        // The progress dialog stays up until WeChat's answer arrives; answerFromWechat supplies
        // those answers.
        assertTrue(AppHost.runUntil(() -> dialogShows("正在请求支付")));

        // No WeChat app runs here: the test gives its answers, a cancelled payment, then a paid one.
        answerFromWechat(BaseResp.ErrCode.ERR_USER_CANCEL);
        waitForToast("充值失败");
        // A failure closes the progress dialog but leaves the charge screen open; only the success
        // answer below finishes it.
        assertFalse(dialogShows("正在请求支付"));
        assertFalse(charge.isFinishing());
        answerFromWechat(BaseResp.ErrCode.ERR_OK);
        waitForToast("充值成功");
        assertTrue(charge.isFinishing());
    }

    @Test
    public void aWithdrawalPastTheBalanceIsRefused() {
        AppHost.registerAndLogIn("13900000104", "abc123");
        Activity wallet = AppHost.launch(MineWalletActivity.class, null);
        // A new user's balance is shown as 0.00 before the withdrawal begins.
        waitForText(wallet, "0.00");
        tap(wallet, R.id.tv_extract);
        Activity extract = AppHost.follow(wallet);
        assertTrue(extract instanceof WalletExtractActivity);
        ((EditText) extract.findViewById(R.id.edit_price)).setText("50");
        tap(extract, R.id.btn_next);
        // Without a withdrawal method chosen, the screen refuses to go on to the next step.
        assertEquals("请选择一种提现方式", ShadowToast.getTextOfLatestToast());
        tap(extract, R.id.layout_ali);
        tap(extract, R.id.btn_next);
        Activity fill = AppHost.follow(extract);
        assertTrue(fill instanceof WalletExtractFillActivity);
        assertTrue(AppHost.visibleTexts(fill).contains("请输入您的支付宝账号"));
        ((EditText) fill.findViewById(R.id.tv_name)).setText("小明");
        ((EditText) fill.findViewById(R.id.tv_account)).setText("xiaoming@example.com");
        tap(fill, R.id.btn_submit);
        // The backend refuses 50 against a 0.00 balance. The fill screen stays open, and the
        // balance read back directly is still 0.00.
        waitForToast("余额不足，当前余额0.00元");
        assertFalse(fill.isFinishing());
        assertEquals("0.00", account().getAccount());
    }

    @Test
    public void aSecondStoreCheckInTheSameDayIsShownAsDone() {
        AppHost.registerAndLogIn("13900000105", "abc123");
        AppHost.Answer<UserInfoResult> info = new AppHost.Answer<>();
        ClientApi.getUserInfo(info);
        AppHost.await(info);
        MainHomeActivity home = AppHost.launch(MainHomeActivity.class, null);
        // The home screen's own load puts its marketing picture over it, closed as a user does.
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof MarketImageDialog));
        // The marketing dialog is closed through its own close button before the home screen's
        // buttons are tapped.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        tap(home, R.id.layout_left);
        // layout_left starts a scanner for a result. The test answers that same request with a
        // scan result instead of running a camera.
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        // The scan result carries the text store_id:S01 under result_string.
        Intent code = new Intent().putExtra("result_type", 1).putExtra("result_string", "store_id:S01");
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, code);
        waitForToast("扫码签到成功！");
        // The same code again on the same day is answered with the already-checked-in toast
        // instead of a second check-in.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, code);
        waitForToast("您已签到。");
    }

    /**
     * Starts the screen that from started, as Android does it: the intent goes through a Parcel, so the
     * new screen gets copies of the extras, not the caller's objects.
     */
    @SuppressWarnings("unchecked")
    private static WalletDetailResult account() {
        // Fetches the wallet detail through getMyAccount and blocks until it answers; callers read
        // points, ticket count and balance from it.
        AppHost.Answer<WalletDetailResult> answer = new AppHost.Answer<>();
        ClientApi.getMyAccount(answer);
        return AppHost.await(answer).response.getData();
    }

    private static List<OrderBean> orders(String type) {
        AppHost.Answer<OrderResult> answer = new AppHost.Answer<>();
        // Requests page 1 of the user's orders of the given type and blocks for the answer;
        // getList holds the orders on that page.
        ClientApi.getMyOrder(type, 1, answer);
        return AppHost.await(answer).response.getData().getList();
    }

    /**
     * What the WeChat app does after a payment: it sends its PayResp through the SDK's message
     * channel (which signs it with a checksum) to the app's WXPayEntryActivity, which takes it.
     */
    private static void answerFromWechat(int errCode) {
        PayResp resp = new PayResp();
        // Only errCode is set; every other field of PayResp keeps its default.
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.cyvatia.c2";
        args.targetClassName = WXPayEntryActivity.class.getName();
        // The content carries the app id that WechatPayHelper uses.
        args.content = "weixin://sendresp?appid=" + WechatPayHelper.APP_ID;
        args.bundle = extras;
        Application app = RuntimeEnvironment.getApplication();
        // send records the start on the application, and the test then launches WXPayEntryActivity
        // with that same intent.
        assertTrue(MMessageActV2.send(app, args));
        Activity entry = AppHost.launch(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity());
        // WXPayEntryActivity finishes once it has handled the answer; this is checked before the
        // caller waits for the toast.
        assertTrue(entry.isFinishing());
    }

    /** Taps the list row that shows text. */
    private static void clickRow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // Climbs from the matching text view to the RecyclerView's direct child, so the click is
        // taken by the whole row and not by its text.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        // A short idle lets whatever the click starts run before the caller goes on.
        AppHost.idle(100);
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, so an older dialog that is still showing is not
        // found.
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Answers the showing warning dialog that asks question with its right button (确定). */
    private static void confirm(String question) {
        assertTrue(question, dialogShows(question));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn).performClick();
        // Idles so that whatever the confirmation sets off has begun before the next assertion
        // runs.
        AppHost.idle(100);
    }
}
