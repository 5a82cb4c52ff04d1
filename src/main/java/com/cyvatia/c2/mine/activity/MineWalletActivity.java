/*
 * Shows the wallet balance and sends each wallet button to its screen. onCreate inflates the
 * layout and binds views through ButterKnife. onResume calls refresh, so the balance is fetched
 * again each time the screen returns to the front, for example after coming back from the charge
 * or withdrawal screen. initData asks ClientApi.getMyAccount for the account and writes its
 * account text into tvMoney on success, leaving errors to the adapter. onClick maps each bound
 * view id to the activity it opens.
 */
package com.cyvatia.c2.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.activity.WebViewActivity;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.InformationBean;
import com.cyvatia.c2._comm.entity.result.WalletDetailResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.InformationUtil;
import com.cyvatia.c2.commodity.activity.ScoreRecordListActivity;
import com.cyvatia.c2.commodity.activity.WalletChargeActivity;
import com.cyvatia.c2.commodity.activity.WalletDetailActivity;
import com.cyvatia.c2.commodity.activity.WalletExtractActivity;

/**
 * @Description 我的钱包
 */

public class MineWalletActivity extends BaseActivity {

    @Bind(R.id.tv_money)
    TextView tvMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_wallet);
        // Must come after setContentView, because binding looks views up in the inflated layout;
        // tvMoney stays null until this runs.
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_mine_wallet), getString(R.string.title_wallet_detail));

    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        // Clears the paging flags held by BaseActivity before loading, so every refresh starts
        // from a first-page state.
        isLoadMore = false;
        noMore = false;
        initData();
    }

    @Override
    protected void initData() {
        ClientApi.getMyAccount(new ResultExtraActionAdapter.ErrorFinishAdapter<WalletDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<WalletDetailResult> response) {
                // Runs only on success; the account value is shown as returned, with no
                // formatting.
                tvMoney.setText(response.getData().getAccount());
            }
        });
    }


    @OnClick({R.id.layout_ticket, R.id.layout_right, R.id.layout_score, R.id.tv_charge, R.id.tv_extract, R.id.iv_help})
    @Override
    public void onClick(View v) {
        // Lets BaseActivity react to the click first; ids not listed in the switch get no further
        // action here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_ticket:
                startActivity(new Intent(this, MineTicketActivity.class));//优惠券
                break;
            case R.id.layout_right:
                startActivity(new Intent(this, WalletDetailActivity.class));//资金明细
                break;
            case R.id.layout_score:
                startActivity(new Intent(this, ScoreRecordListActivity.class));//积分
                break;
            case R.id.tv_charge:
                startActivity(new Intent(this, WalletChargeActivity.class));//充值
                break;
            case R.id.tv_extract:
                startActivity(new Intent(this, WalletExtractActivity.class));
                break;
            case R.id.iv_help:
                // When no information entry of the wallet-intro type is found, a tap on the help
                // icon does nothing.
                InformationBean bean = InformationUtil.getInformationByType(Constant.URLInformationType.walletIntro);
                if (bean != null) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("urlData", bean.getUrl());
                    startActivity(intent);
                }
                break;
        }
    }
}
