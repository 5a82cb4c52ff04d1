/*
 * Shows a QR code chosen by the "type" intent extra. Types "1" and "2" encode data about a user
 * and fetch that user from the server when no UserInfoBean was passed in. Type "3" encodes a tribe
 * link built from intent extras. The code is drawn at half the screen width with a logo bitmap and
 * shown with the user's or tribe's name, and pull-to-refresh reruns the same rendering.
 */
package com.cyvatia.c2._comm.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.UserInfoBean;
import com.cyvatia.c2._comm.entity.result.UserInfoResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.AppPrefs;
import com.cyvatia.c2._comm.utils.StringUtils;

public class MineQRCodeActivity extends BaseActivity {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;
    @Bind(R.id.iv_user)
    ImageView ivUser;
    @Bind(R.id.tv_name)
    TextView tvName;
    /**
     * Selects the content: "1", "2" or "3". Any other value leaves the QR image and name unfilled.
     */
    private String type;
    /**
     * Starts as the "CommBean" extra; when that is absent it is filled from the server before
     * rendering.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "我的二维码", null);
        type = getIntent().getStringExtra("type");
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("CommBean");
        initView();
        initData();
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped as soon as initData returns, not when any request it
                // starts completes. Once a bean is loaded, a refresh redraws from that bean
                // without fetching again.
                initData();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initData() {
        if (type.equals("1") || type.equals("2")) {
            if (userInfoBean == null) {
                // Fetches the logged-in user's record and stores it, then calls initData again,
                // which now takes the render branch because the bean is set.
                ClientApi.getUserById(AppConfig.getLoginResult().getUserId(), new ResultExtraActionAdapter.ErrorFinishAdapter<UserInfoResult>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoResult> response) {
                        userInfoBean = response.getData().getUser();
                        initData();
                    }
                });
            } else {
                // The avatar loads only when a head image exists; otherwise the image view is left
                // as it was.
                if (userInfoBean.getHeadImage() != null) {
                    Glide.with(this).load(userInfoBean.getHeadImage().getCompressImage()).into(ivUser);
                }
                tvName.setText(userInfoBean.getNickName());
                String content = "";
                // Type 1 encodes the user name kept in preferences, and type 2 encodes a
                // search-person link carrying the bean's id.
                if (type.equals("1")) {
                    content = AppPrefs.getUserName();
                } else if (type.equals("2")) {
                    content = "appscheme://app.example/searchPerson?id=" + userInfoBean.getId();
                }
                // Both sides are screenWidth / 2 in integer division, so a width of 1080 gives a
                // 540 by 540 bitmap, with the launcher icon as the logo.
                Bitmap bitmap = CodeUtils.createImage(content, AppConfig.screenWidth / 2, AppConfig.screenWidth / 2, BitmapFactory.decodeResource(getResources(), R.drawable.icon_launcher));
                ivQrCode.setImageBitmap(bitmap);
            }
        } else if (type.equals("3")) {
            // The tribe case uses only intent extras and never the user bean. The name is shown
            // only when non-empty, but the link is built either way.
            String tribeId = getIntent().getStringExtra("tribeId");
            String tribeName = getIntent().getStringExtra("tribeName");
            if (!StringUtils.isEmpty(tribeName)) {
                tvName.setText(tribeName);
            }
            String content = "appscheme://app.example/searchTribe?id=" + tribeId;
            Bitmap bitmap = CodeUtils.createImage(content, AppConfig.screenWidth / 2, AppConfig.screenWidth / 2, BitmapFactory.decodeResource(getResources(), R.drawable.aliwx_tribe_head_default));
            ivQrCode.setImageBitmap(bitmap);

        }
    }
}
