/*
 * Finds a tribe by its number and lets the user join it. initData fetches the tribe service once;
 * if a number came in the intent, it fills the input and searches straight away, and the search
 * button does the same for typed text. searchTribe keeps the found tribe in a field, and the join
 * button acts on that field. So what is joined is always the tribe last shown, never the text now
 * in the input.
 */
package com.cyvatia.c2.contact.tribe;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;

/**
 * 加入群组：looks a tribe up by its number through the IM tribe service and joins it. A scanned
 * tribe QR code hands the number as "tribeId", which is looked up at once.
 */
public class SearchTribeActivity extends BaseActivity {

    @Bind(R.id.edit_tribe_id)
    EditText editTribeId;
    @Bind(R.id.layout_tribe)
    LinearLayout layoutTribe;
    @Bind(R.id.tv_tribe_name)
    TextView tvTribeName;
    @Bind(R.id.tv_tribe_notice)
    TextView tvTribeNotice;

    /**
     * Set in initData before any search or join, and both of those use it.
     */
    private IYWTribeService tribeService;
    /**
     * The tribe last found; null while nothing is shown.
     */
    private YWTribe tribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_search_tribe);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "加入群组", null);
        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);
        tribeService = AppConfig.getInstance().getIMKit().getTribeService();
        String tribeId = getIntent().getStringExtra("tribeId");
        if (!StringUtils.isEmpty(tribeId)) {
            editTribeId.setText(tribeId);
            searchTribe(tribeId);
        }
    }

    @OnClick({R.id.btn_search, R.id.btn_join})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_search:
                closeKeyboard(editTribeId);
                searchTribe(editTribeId.getText().toString().trim());
                break;
            case R.id.btn_join:
                // A join pressed before a successful search, or after one that failed, does
                // nothing, because searchTribe leaves tribe null in those cases.
                if (tribe == null) {
                    return;
                }
                tribeService.joinTribe(tribe.getTribeId(), new IWxCallback() {
                    @Override
                    public void onSuccess(Object... result) {
                        // As in the create screen, the callback is moved onto the main thread
                        // before it touches the UI.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast("已加入群组");
                                // On success the screen closes without setting a result.
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onError(int code, final String info) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(StringUtils.isEmpty(info) ? "加入群组失败" : info);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
                break;
        }
    }

    /**
     * Shows the tribe with this number, or hides the result when there is none.
     */
    private void searchTribe(String tribeId) {
        // The previous result is cleared first, so a failed search never leaves an old tribe
        // visible or joinable.
        tribe = null;
        layoutTribe.setVisibility(View.GONE);
        long id;
        try {
            // Empty, non-numeric or out-of-range text all throw NumberFormatException here; for
            // example "12a" shows the wrong-number toast and stops with nothing shown.
            id = Long.parseLong(tribeId);
        } catch (NumberFormatException e) {
            ToastUtils.showToast("请输入正确的群号");
            return;
        }
        // When the service returns null, the not-found toast is shown and the panel stays hidden.
        tribe = tribeService.getTribe(id);
        if (tribe == null) {
            ToastUtils.showToast("该群组不存在");
            return;
        }
        tvTribeName.setText(tribe.getTribeName());
        tvTribeNotice.setText(tribe.getTribeNotice());
        layoutTribe.setVisibility(View.VISIBLE);
    }
}
