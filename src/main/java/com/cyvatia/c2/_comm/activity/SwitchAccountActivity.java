/*
 * Lists the saved accounts from AccountManager and lets the user switch to one, delete one, or
 * open the login screen to add another. initData loads the account list into a field and attaches
 * a fresh adapter whose rows read that field by position, so calling it again after a delete
 * redraws the list. A switch logs in with the stored user name and password. A progress indicator
 * stays up while the request runs, and on success every open activity is finished and
 * MainHomeActivity is opened.
 */
package com.cyvatia.c2._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseAdapter;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.dbEntity.AccountDbBean;
import com.cyvatia.c2._comm.entity.result.LoginResult;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.AccountManager;
import com.cyvatia.c2._comm.utils.AppManager;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyListView;

import java.util.List;

public class SwitchAccountActivity extends BaseActivity {
    @Bind(R.id.listView)
    MyListView listView;

    /**
     * Filled by initData before the adapter is attached; rows and their click listeners read it by
     * position.
     */
    private List<AccountDbBean> accountList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_switch_account);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "切换账户", null);
        initData();
    }

    @Override
    protected void initData() {
        // Re-read on every call, so a removed account is gone once the adapter below is replaced.
        accountList = AccountManager.getInstance().getAccounts();
        listView.setAdapter(new BaseAdapter(this) {

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final AccountDbBean bean = accountList.get(position);
                View view = convertView;
                // Rows are reused when possible; the lookups, text and listeners below are set
                // again on every bind, so a reused row never keeps the previous account's data or
                // handlers.
                if (view == null) {
                    view = mLayoutInflater.inflate(R.layout.item_comm_switch_account, null);
                }
                View layoutAccount = view.findViewById(R.id.layout_account);
                ImageView ivUser = (ImageView) view.findViewById(R.id.iv_user);
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
                ImageView ivStatus = (ImageView) view.findViewById(R.id.iv_status);
                tvName.setText(getPhone(bean.getUserName()));
                // Only the row whose bean reports itself as current shows the status icon.
                if (bean.isCurrent()) {
                    ivStatus.setVisibility(View.VISIBLE);
                } else {
                    ivStatus.setVisibility(View.GONE);
                }
                Glide.with(SwitchAccountActivity.this).load(bean.getHeadUrl()).into(ivUser);

                layoutAccount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks the account up again at click time rather than using the bean
                        // captured when the row was bound.
                        final AccountDbBean bean = accountList.get(position);
                        // Tapping the account that is already current does nothing.
                        if (!bean.isCurrent()) {
                            showProgress();
                            // relogin() runs before the credential login starts; the login result
                            // comes back through the callback below.
                            AccountManager.getInstance().relogin();
                            AccountManager.getInstance().loginWithCredentials(bean.getUserName(), bean.getPwd(), new ResultExtraActionAdapter.ErrorFinishAdapter<LoginResult>() {
                                @Override
                                public void onSuccess(BaseResponse<LoginResult> response) {
                                    // All activities are finished first, so after a successful
                                    // switch MainHomeActivity is the screen left open.
                                    AppManager.getInstance().finishAllActivities();
                                    SwitchAccountActivity.this.startActivity(new Intent(SwitchAccountActivity.this, MainHomeActivity.class));
                                }

                                @Override
                                public void onFinish() {
                                    // Keeps the base onFinish behaviour, then hides the progress
                                    // shown when the switch began.
                                    super.onFinish();
                                    closeProgress();
                                }
                            });
                        }
                    }
                });
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the bean captured at bind time; the current account is refused with
                        // a toast, so this screen cannot remove the logged-in account.
                        if (!bean.isCurrent()) {
                            AccountManager.getInstance().removeAccount(bean.getUserName());
                            // Rebuilds the list and adapter from AccountManager so the deleted row
                            // disappears.
                            initData();
                        } else {
                            ToastUtils.showToast("不能删除当前登录账户");
                        }
                    }
                });
                return view;
            }

            @Override
            public int getCount() {
                return accountList.size();
            }
        });
    }

    // Masks the middle four digits of an eleven-digit phone number.
    private String getPhone(String phone) {
        // Input that StringUtils.isEmpty reports as empty gives "". Example: 13812345678 becomes
        // 138****5678; a value with no run of eleven digits matches nothing and comes back
        // unchanged.
        if (StringUtils.isEmpty(phone))
            return "";
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    @OnClick(R.id.tv_new_account)
    public void onClick() {
        // Opens LoginActivity with the boolean extra fromSwitch set to true; this screen does not
        // wait for a result from it.
        Intent intent = new Intent(SwitchAccountActivity.this, LoginActivity.class);
        intent.putExtra("fromSwitch",true);
        startActivity(intent);
    }
}
