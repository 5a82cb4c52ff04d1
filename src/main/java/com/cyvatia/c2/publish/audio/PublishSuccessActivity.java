/*
 * Shown after publishing, with the new product's id in the "id" extra. initData shows progress and
 * requests the product detail from ClientApi, keeping the product on success and closing the
 * progress in onFinish. Confirm closes the screen. Share passes the product's play URL to
 * ShareUtils.
 */
package com.cyvatia.c2.publish.audio;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.ProductDetailResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ShareUtils;

public class PublishSuccessActivity extends BaseActivity {

    private String id;
    private ProductBean productBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_success);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "发布音频", null);
        id=getIntent().getStringExtra("id");
        initData();
    }

    @Override
    protected void initData() {
        showProgress();
        ClientApi.getProductDetail(id, new ResultExtraActionAdapter.ErrorFinishAdapter<ProductDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductDetailResult> response) {
                productBean = response.getData().getProduct();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeProgress();
            }
        });
    }

    @Override
    @OnClick({R.id.btn_confirm, R.id.tv_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                finish();
                break;
            case R.id.tv_share:
                // Taps that come before the detail request succeeds do nothing, because
                // productBean stays null until onSuccess.
                if (productBean != null) {
                    ShareUtils.share(PublishSuccessActivity.this, productBean.getPlayUrl());
                }
                break;
        }
    }
}
