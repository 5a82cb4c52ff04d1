/*
 * Shows one goods item and starts its purchase. onCreate renders the bean passed in the intent at
 * once, then initData fetches fresh details from the server, choosing the endpoint by the intent's
 * type, and renders again on success. The type string also drives initView's price text and the
 * buy button. Type "5" confirms a points exchange in a dialog and refetches after success, while
 * any other type hands the bean and type to BuyGoodsActivity.
 */
package com.cyvatia.c2.commodity.activity;

import android.content.Intent;
import android.graphics.Paint;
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
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.GoodsBean;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.GoodsDetailResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.widget.CommWarnDialog;

import java.util.List;

public class GoodsDetailActivity extends BaseActivity {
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
    @Bind(R.id.tv_originalPrice)
    TextView tvOriginalPrice;
    /**
     * Starts as the intent's bean and is replaced by each successful detail response; onClick
     * reads whichever is current.
     */
    private GoodsBean goodsBean;

    /**
     * Read from the intent with no default; the methods below call equals on it, so callers must
     * supply it.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_goods_detail), null);
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("CommBean");
        type = getIntent().getStringExtra("type");
        // Rendering before the request returns fills the screen from the passed bean while the
        // details load.
        initView(goodsBean);
        initData();
    }

    @Override
    protected void initData() {
        // type "5" is a goods item paid with points
        if (type.equals("5")) {
            // The request reads goodsBean's id, so this screen needs a bean in the intent even
            // though initView tolerates null.
            ClientApi.getExchangeDetail(goodsBean.getId(), new ResultExtraActionAdapter.ErrorFinishAdapter<GoodsDetailResult>() {
                @Override
                public void onSuccess(BaseResponse<GoodsDetailResult> result) {
                    // The response entity replaces the field, so later taps on buy use the
                    // server's copy.
                    goodsBean = result.getData().getEntity();
                    initView(goodsBean);
                }
            });
        } else {
            ClientApi.getCommodityDetail(goodsBean.getId(), new ResultExtraActionAdapter.ErrorFinishAdapter<GoodsDetailResult>() {
                @Override
                public void onSuccess(BaseResponse<GoodsDetailResult> result) {
                    goodsBean = result.getData().getEntity();
                    initView(goodsBean);
                }
            });
        }
    }

    private void initView(GoodsBean goodsBean) {
        if (goodsBean == null) {
            return;
        }
        if (type.equals("5")) {
            tvPrice.setText("积分：" + goodsBean.getPrice());
        } else {
            // With a discount, the discount becomes the main price and the regular price is shown
            // struck through. For example, discount "80" and price "100" give "¥：80" above a
            // crossed-out "¥：100". Without a discount, the original-price view is removed from the
            // layout.
            if (!StringUtils.isEmpty(goodsBean.getDiscountPrice())) {
                tvPrice.setText("¥：" + goodsBean.getDiscountPrice());
                // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
                // strike-through.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOriginalPrice.setText("¥：" + goodsBean.getPrice());
                tvOriginalPrice.setVisibility(View.VISIBLE);
            } else {
                tvPrice.setText("¥：" + goodsBean.getPrice());
                tvOriginalPrice.setVisibility(View.GONE);
            }
        }

        if (!StringUtils.isEmpty(goodsBean.getHotScore())) {
            tvNum.setVisibility(View.INVISIBLE);
            tvNum.setText("热门分值" + goodsBean.getHotScore());
        } else {
            tvNum.setVisibility(View.INVISIBLE);
        }
        tvName.setText(goodsBean.getName());
        if (goodsBean.getImage() != null) {
            // The cover takes a third of the screen height, e.g. 640 px on a 1920 px screen.
            ivCover.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppConfig.screenHeight / 3));
            Glide.with(this)
                    .load(goodsBean.getImage().getOriginalImage())
                    .into(ivCover);
        }
        // An empty content string leaves whatever text the view already shows.
        if (!StringUtils.isEmpty(goodsBean.getContent())) {
            tvContent.setText(goodsBean.getContent());
        }
    }

    @OnClick(R.id.btn_buy)
    public void onClick() {
        if (type.equals("5")) {
            CommWarnDialog dialog = new CommWarnDialog(this);
            dialog.init("您确定花费" + goodsBean.getPrice() + "积分兑换该商品吗");
            dialog.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, List list, int position) {
                    dialog.dismiss();
                    // Only the dialog's item at position 1 triggers the exchange; any other
                    // position just closes the dialog.
                    if (position == 1) {
                        ClientApi.exchange(goodsBean.getId(), "2", new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                            @Override
                            public void onSuccess(BaseResponse<CommResult> result) {
                                CommWarnDialog dialog1 = new CommWarnDialog(GoodsDetailActivity.this);
                                dialog1.init("您已经成功兑换该商品", "", "确定");
                                dialog1.setItemClickListener(new ItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, List list, int position) {
                                        dialog1.dismiss();
                                    }
                                });
                                dialog1.show();
                                // Refetching updates the shown item after the exchange succeeds.
                                initData();
                            }
                        });
                    }
                }
            });
            dialog.show();
        } else {
            // Items not paid with points pass both the type and the current bean on to the
            // purchase screen.
            Intent intent = new Intent(this, BuyGoodsActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("CommBean", goodsBean);
            startActivity(intent);

        }
    }
}
