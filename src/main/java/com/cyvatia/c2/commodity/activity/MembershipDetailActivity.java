/*
 * Shows one membership type passed in the intent and opens its purchase screen. It reuses the
 * goods detail layout and fills it once in onCreate from the intent's bean. It makes no server
 * request, since initData is empty. The buy button forwards the same bean to
 * BuyMembershipActivity.
 */
package com.cyvatia.c2.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.entity.bean.MemberShipTypeBean;
import com.cyvatia.c2._comm.utils.StringUtils;

public class MembershipDetailActivity extends BaseActivity {
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tv_content)
    TextView tvContent;
    private MemberShipTypeBean memberShipTypeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_goods_detail), null);
        // The bean is kept for onClick; if the extra is missing, initView returns early and leaves
        // the views unfilled.
        memberShipTypeBean = (MemberShipTypeBean) getIntent().getSerializableExtra("CommBean");
        initView(memberShipTypeBean);
        initData();
    }

    @Override
    protected void initData() {

    }

    private void initView(MemberShipTypeBean memberShipTypeBean) {
        if (memberShipTypeBean == null) {
            return;
        }
        // The remark, not a price field, is shown after the currency prefix.
        tvPrice.setText("¥：" + memberShipTypeBean.getRemark());
        tvNum.setVisibility(View.INVISIBLE);
        tvName.setText(memberShipTypeBean.getName());
        if (memberShipTypeBean.getIcon() != null) {
            // The cover spans half the screen height here, e.g. 960 px on a 1920 px screen, versus
            // a third on the goods screen.
            ivCover.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppConfig.screenHeight / 2));
            Glide.with(this)
                    .load(memberShipTypeBean.getIcon())
                    .into(ivCover);
        }
        // Empty content keeps the layout's default text.
        if (!StringUtils.isEmpty(memberShipTypeBean.getContent())) {
            tvContent.setText(memberShipTypeBean.getContent());
        }
    }

    @OnClick(R.id.btn_buy)
    public void onClick() {
        Intent intent = new Intent(this, BuyMembershipActivity.class);
        intent.putExtra("CommBean", memberShipTypeBean);
        startActivity(intent);
    }
}
