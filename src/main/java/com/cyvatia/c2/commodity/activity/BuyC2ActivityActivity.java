/*
 * Pays for signing up, or for joining the waiting list, of an activity product. onCreate reads the
 * product, the sign-up result and an action type from the intent, and initData shows the name,
 * headcount, image and price, along with only the payment rows allowed by the product's payType
 * code string. Tapping a row stores a one-digit code in payType and checks that row's radio. The
 * ticket row also opens ChooseTicketActivity, whose selection comes back as a TicketListEvent that
 * fills selectList and volumeId. The pay button validates the choice, may ask for confirmation of
 * an age mismatch, and then submitPay calls ClientApi.enroll and hands the server's data to the
 * Alipay, WeChat or UnionPay helper, or finishes at once for the other methods. Payment outcomes
 * arrive as FlagMessageEvent through EventBus, which is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.cyvatia.c2.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.event.EventModels;
import com.cyvatia.c2._comm.event.EventPoster;
import com.cyvatia.c2._comm.pay.AlipayHelper;
import com.cyvatia.c2._comm.pay.WechatPayHelper;
import com.cyvatia.c2._comm.pay.UnionPayHelper;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.bean.TicketBean;
import com.cyvatia.c2._comm.entity.result.ProductPayResult;
import com.cyvatia.c2._comm.entity.result.SignUpResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.widget.CommWarnDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyC2ActivityActivity extends BaseActivity {
    @Bind(R.id.radio_ticket)
    RadioButton radioTicket;
    @Bind(R.id.layout_ticket)
    LinearLayout layoutTicket;
    @Bind(R.id.radio_score)
    RadioButton radioScore;
    @Bind(R.id.layout_score)
    LinearLayout layoutScore;
    @Bind(R.id.radio_yue)
    RadioButton radioYue;
    @Bind(R.id.layout_yue)
    LinearLayout layoutYue;
    @Bind(R.id.radio_wechat)
    RadioButton radioWechat;
    @Bind(R.id.layout_wechat)
    LinearLayout layoutWechat;
    @Bind(R.id.radio_ali)
    RadioButton radioAli;
    @Bind(R.id.layout_ali)
    LinearLayout layoutAli;
    @Bind(R.id.radio_yl)
    RadioButton radioYl;
    @Bind(R.id.layout_yl)
    LinearLayout layoutYl;
    @Bind(R.id.iv_membertype)
    ImageView ivMembertype;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_member_price)
    TextView ivMemberPrice;
    @Bind(R.id.tv_ticket)
    TextView tvTicket;
    @Bind(R.id.edit_remark)
    EditText editRemark;
    /**
     * Stays empty until initData copies the product id into it. It is sent as the first enroll
     * argument.
     */
    private String activityId = "";
    private SignUpResult signUpResult;
    private ProductBean productBean;
    /**
     * Read once from the intent and checked with endsWith, so a missing extra throws in onCreate.
     */
    private String actionType;

    /**
     * One of "1" (WeChat) to "6" (score), matching the codes in the product's payType. It stays
     * empty until a row is tapped, and the pay button refuses to go on while it is empty.
     */
    private String payType = "";
    /**
     * Comma-joined ids of the chosen tickets. It stays as it is until the next TicketListEvent,
     * and it is passed to enroll whatever payType is chosen.
     */
    private String volumeId = "";
    /**
     * This same list instance is handed to ChooseTicketActivity as the current selection and
     * refilled in place when the selection event arrives.
     */
    private List<TicketBean> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_c2activity_detail);
        ButterKnife.bind(this);
        // Registration must come before the ticket chooser or a payment helper can post events,
        // and it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The product and actionType are dereferenced without null checks, and signUpResult is
        // dereferenced in initData, so all three extras are required.
        productBean = (ProductBean) getIntent().getSerializableExtra("CommBean");
        signUpResult = (SignUpResult) getIntent().getSerializableExtra("SignUpResult");
        actionType = getIntent().getStringExtra("actionType");
        if (actionType.endsWith("2"))//如果是报名行为
            initTitle(R.drawable.btn_back, "活动报名支付", null);
        else//如果是候补行为
            initTitle(R.drawable.btn_back, "活动候补支付", null);
        initData();
    }

    @Override
    protected void initData() {
        if (actionType.endsWith("2"))
            tvName.setText(productBean.getName() + "报名（" + signUpResult.getTotalUser() + "人）");
        else
            tvName.setText(productBean.getName() + "候补（" + signUpResult.getTotalUser() + "人）");
        // Only the compressed version of the first image is shown, and the image view is left as
        // it is when there are no images.
        if (productBean.getImages() != null && productBean.getImages().size() > 0)
            Glide.with(this).load(productBean.getImages().get(0).getCompressImage()).into(ivMembertype);
        // payType is matched by substring, so each digit switches one row on. For example, "1,6"
        // shows the WeChat and score rows and hides Alipay, UnionPay, balance and ticket.
        if (productBean.getPayType() != null && productBean.getPayType().contains("2"))
            layoutAli.setVisibility(View.VISIBLE);
        else
            layoutAli.setVisibility(View.GONE);
        if (productBean.getPayType() != null && productBean.getPayType().contains("1"))
            layoutWechat.setVisibility(View.VISIBLE);
        else
            layoutWechat.setVisibility(View.GONE);
        if (productBean.getPayType() != null && productBean.getPayType().contains("3"))
            layoutYl.setVisibility(View.VISIBLE);
        else
            layoutYl.setVisibility(View.GONE);
        if (productBean.getPayType() != null && productBean.getPayType().contains("4"))
            layoutYue.setVisibility(View.VISIBLE);
        else
            layoutYue.setVisibility(View.GONE);
        if (productBean.getPayType() != null && productBean.getPayType().contains("5"))
            layoutTicket.setVisibility(View.VISIBLE);
        else
            layoutTicket.setVisibility(View.GONE);
        if (productBean.getPayType() != null && productBean.getPayType().contains("6"))
            layoutScore.setVisibility(View.VISIBLE);
        else
            layoutScore.setVisibility(View.GONE);
        // Like the checks above, these allow a null payType, and then the price is left unset.
        // Price text: money and score when
        // score is mixed with any money method, score alone when only score is offered, money
        // alone otherwise. With only the ticket method offered, the price is left unset.
        if (productBean.getPayType() != null && productBean.getPayType().contains("6") && (productBean.getPayType().contains("1") || productBean.getPayType().contains("2")
                || productBean.getPayType().contains("3") || productBean.getPayType().contains("4"))) {
            // For example, payType "1,6" takes this branch and shows both lines. "6" alone takes
            // the second branch, and "2" takes the third.
            if (signUpResult != null) {
                tvPrice.setText("¥：" + signUpResult.getTotalPrice() + "\n积分：" + signUpResult.getTotalScore());
            }
        } else if (productBean.getPayType() != null && productBean.getPayType().contains("6") && !productBean.getPayType().contains("1") && !productBean.getPayType().contains("2")
                && !productBean.getPayType().contains("3") && !productBean.getPayType().contains("4")) {
            if (signUpResult != null) {
                tvPrice.setText("积分：" + signUpResult.getTotalScore());
            }
        } else if (productBean.getPayType() != null && !productBean.getPayType().contains("6") && (productBean.getPayType().contains("1") || productBean.getPayType().contains("2")
                || productBean.getPayType().contains("3") || productBean.getPayType().contains("4"))) {
            if (signUpResult != null) {
                tvPrice.setText("¥：" + signUpResult.getTotalPrice());
            }
        }
        // This is set last, so the id is in place before any click can reach submitPay.
        activityId = productBean.getId();
    }

    @Override
    @OnClick({R.id.layout_ticket, R.id.layout_score, R.id.layout_yue, R.id.layout_wechat, R.id.layout_ali,
               R.id.layout_yl, R.id.btn_pay})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Each row case unchecks the other five radios itself, so only the tapped method looks
            // selected, matching the single payType value.
            case R.id.layout_ticket:
                payType = "5";
                radioTicket.setChecked(true);
                radioYue.setChecked(false);
                radioScore.setChecked(false);
                radioWechat.setChecked(false);
                radioYl.setChecked(false);
                radioAli.setChecked(false);
                // The chooser is opened on every tap of the row, with the current selection. Its
                // answer comes back through the TicketListEvent subscriber, not through
                // onActivityResult.
                Intent intent2 = new Intent(this, ChooseTicketActivity.class);
                intent2.putExtra("id", productBean.getId());
                intent2.putExtra("CommBeanList", (Serializable) selectList);
                startActivity(intent2);
                break;
            case R.id.layout_score:
                payType = "6";
                radioScore.setChecked(true);
                radioTicket.setChecked(false);
                radioYue.setChecked(false);
                radioWechat.setChecked(false);
                radioYl.setChecked(false);
                radioAli.setChecked(false);
                break;
            case R.id.layout_yue:
                payType = "4";
                radioYue.setChecked(true);
                radioScore.setChecked(false);
                radioTicket.setChecked(false);
                radioWechat.setChecked(false);
                radioYl.setChecked(false);
                radioAli.setChecked(false);
                break;
            case R.id.layout_wechat:
                payType = "1";
                radioWechat.setChecked(true);
                radioScore.setChecked(false);
                radioTicket.setChecked(false);
                radioYue.setChecked(false);
                radioYl.setChecked(false);
                radioAli.setChecked(false);
                break;
            case R.id.layout_ali:
                payType = "2";
                radioAli.setChecked(true);
                radioScore.setChecked(false);
                radioTicket.setChecked(false);
                radioWechat.setChecked(false);
                radioYue.setChecked(false);
                radioYl.setChecked(false);
                break;
            case R.id.layout_yl:
                payType = "3";
                radioYl.setChecked(true);
                radioScore.setChecked(false);
                radioTicket.setChecked(false);
                radioAli.setChecked(false);
                radioWechat.setChecked(false);
                radioYue.setChecked(false);
                break;
            case R.id.btn_pay:
                if (StringUtils.isEmpty(payType)) {
                    ToastUtils.showToast("请选择支付方式");
                    return;
                }
                // For ticket payment, exactly one ticket per sign-up is required. For example,
                // with getTotalUser() of 3 and 2 tickets chosen, the toast asks for 3 and nothing
                // is sent.
                if (payType.equals("5") && (selectList == null || selectList.size() != signUpResult.getTotalUser())) {
                    ToastUtils.showToast("请选择" + signUpResult.getTotalUser() + "张活动券");
                    return;
                }
                // When the age check fails, the dialog takes over and this click returns. Payment
                // goes ahead only if the dialog reports index 1.
                if (productBean.ageWarn()) {
                    final CommWarnDialog dialog = new CommWarnDialog(this);
                    dialog.init("你所报的活动年龄段与您的孩子实际年龄段不符，可能会被系统拒绝，您是否继续报名");
                    dialog.setItemClickListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, List t, int index) {
                            dialog.dismiss();
                            if (index == 1) {//确认继续报名
                                submitPay();
                            }
                        }
                    });
                    dialog.show();
                    return;
                }
                submitPay();
                break;
        }
    }
    /**
     * Shows progress, then sends the enroll request with the trimmed remark and getTotalUser()
     * minus one as text, so 3 users are sent as "2".
     */
    private void submitPay(){
        showProgress("正在获取报名信息");
        ClientApi.enroll(activityId, payType,volumeId,String.valueOf(editRemark.getText().toString().trim()),String.valueOf(signUpResult.getTotalUser()-1), new ResultExtraActionAdapter.ErrorFinishAdapter<ProductPayResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductPayResult> response) {
                // For Alipay, WeChat and UnionPay, the progress indicator stays up while the
                // external payment runs. It is closed later by the FlagMessageEvent subscriber or
                // by onActivityResult.
                if (payType.equals("2")) {
                    showProgress("正在请求支付");
                    AlipayHelper.getInstance().pay(BuyC2ActivityActivity.this, response.getData().getAliString());
                } else if (payType.equals("1")) {
                    showProgress("正在请求支付");
                    WechatPayHelper.getInstance().pay(BuyC2ActivityActivity.this, response.getData().getWxPrams());
                } else if (payType.equals("3")) {
                    showProgress("正在请求支付");
                    UnionPayHelper.getInstance().pay(BuyC2ActivityActivity.this,response.getData().getYlString());
                } else if (payType.equals("4")) {
                    // Balance, ticket and score payments are completed by the enroll call itself,
                    // so success is posted and the screen closes straight away.
                    EventPoster.postFlagMessage(true, "活动报名支付成功");
                    finish();
                } else if (payType.equals("5")) {
                    EventPoster.postFlagMessage(true, "活动报名支付成功");
                    finish();
                    closeProgress();
                } else if (payType.equals("6")) {
                    EventPoster.postFlagMessage(true, "活动报名支付成功");
                    finish();
                    closeProgress();
                }
            }

            @Override
            public void onError(Throwable e, String err) {
                // On failure, the progress is closed and payType is kept, so the user can tap pay
                // again.
                super.onError(e, err);
                closeProgress();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The UnionPay helper receives its result here. The progress indicator is closed whatever
        // the request code is.
        UnionPayHelper.getInstance().onActivityResult(requestCode,resultCode,data);
        closeProgress();
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread, whatever the method
     * name says.
     */
    @Subscribe
    public void onEventMainThread(EventModels.FlagMessageEvent msg) {
        if (msg == null) return;
        closeProgress();
        // Success closes the screen. Failure keeps it open, with the chosen method still set, so
        // the user can retry.
        if (msg.getFlag()) {
            ToastUtils.showToast("活动报名支付成功");
            finish();
        } else {
            ToastUtils.showToast("活动报名支付失败");
        }
    }

    @Subscribe
    public void onEventMainThread(EventModels.TicketListEvent msg) {
        if (msg == null) return;
        // Clearing and refilling in place keeps the list that is passed to the next chooser launch
        // up to date.
        selectList.clear();
        selectList.addAll(msg.getTickets());
        List<TicketBean> tc = msg.getTickets();
        // Rebuilt from the whole new selection on every event, so earlier choices never remain in
        // it.
        volumeId = StringUtils.join(selectList, ",");
        tvTicket.setText("已选择 "+tc.size()+" 张活动券");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes both subscribers, so events posted after the screen is destroyed no longer
        // reach it.
        EventBus.getDefault().unregister(this);
    }
}
