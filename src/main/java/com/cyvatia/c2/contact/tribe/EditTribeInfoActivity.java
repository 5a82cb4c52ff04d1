/*
 * Builds a new tribe from the typed name and notice. onCreate reads the operation and the tribe
 * type from the intent, the commit click checks the operation, and createTribe checks the name
 * before handing it to the IM tribe service. The service answers through a callback, which moves
 * back to the main thread to show a toast and, on success, close the screen with RESULT_OK.
 */
package com.cyvatia.c2.contact.tribe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeType;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;

/**
 * Creates a tribe ("tribe_op" = "tribe_create") of the "tribe_type" given (a YWTribeType name) from
 * the name and notice typed here, through the IM tribe service; on success the caller gets
 * RESULT_OK.
 */
public class EditTribeInfoActivity extends BaseActivity {

    @Bind(R.id.edit_tribe_name)
    EditText editTribeName;
    @Bind(R.id.edit_tribe_notice)
    EditText editTribeNotice;

    private String tribeOp;
    private YWTribeType tribeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_edit_tribe);
        ButterKnife.bind(this);
        tribeOp = getIntent().getStringExtra("tribe_op");
        String type = getIntent().getStringExtra("tribe_type");
        // A missing or empty tribe_type falls back to CHATTING_TRIBE; any other value must be the
        // exact name of a YWTribeType constant, since valueOf throws IllegalArgumentException
        // otherwise.
        tribeType = StringUtils.isEmpty(type) ? YWTribeType.CHATTING_TRIBE : YWTribeType.valueOf(type);
        // Only CHATTING_GROUP gets the discussion-group title; every other type, the default
        // included, gets the group title.
        initTitle(R.drawable.btn_back, tribeType == YWTribeType.CHATTING_GROUP ? "创建讨论组" : "创建群", null);
        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);
    }

    @OnClick(R.id.btn_commit)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_commit:
                // Any tribe_op other than tribe_create, including none at all, makes the commit
                // button do nothing.
                if ("tribe_create".equals(tribeOp)) {
                    createTribe();
                }
                break;
        }
    }

    private void createTribe() {
        // Both inputs are trimmed, so a name of only spaces counts as empty and the notice goes
        // out without surrounding blanks.
        String name = editTribeName.getText().toString().trim();
        String notice = editTribeNotice.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入群名称");
            return;
        }
        AppConfig.getInstance().getIMKit().getTribeService().createTribe(tribeType, name, notice, new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                // runOnUiThread moves the toast, setResult and finish onto the main thread,
                // whichever thread the service calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("创建成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onError(int code, final String info) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The service's own message is shown when it gives one; otherwise a
                        // generic failure text is shown.
                        ToastUtils.showToast(StringUtils.isEmpty(info) ? "创建失败" : info);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }
}
