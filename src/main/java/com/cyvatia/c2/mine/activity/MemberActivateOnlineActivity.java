/*
 * Submits an online membership activation made of a serial number, a password and a store. The
 * store comes from a wheel dialog whose list is fetched once and then cached. The store choice is
 * written into activateMemberRequest when the dialog is confirmed. The serial number and password
 * are read from their inputs only when submit is pressed. initData must run first so the request
 * carries type "1", and a successful submit closes the screen.
 */
package com.cyvatia.c2.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.AreaListBean;
import com.cyvatia.c2._comm.entity.request.ActivateMemberRequest;
import com.cyvatia.c2._comm.entity.result.AreaResult;
import com.cyvatia.c2._comm.entity.result.MembershipResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.widget.CommWheelDialog;

import java.util.List;

public class MemberActivateOnlineActivity extends BaseActivity {
    @Bind(R.id.tv_offline_vip_number)EditText tvOfflineVipNumber;
    @Bind(R.id.tv_offline_vip_pwd)EditText tvOfflineVipPwd;
    @Bind(R.id.tv_store)TextView tvStore;

    /**
     * Gets its type in initData and its storeId from the store dialog. The number and pwd are
     * copied in only after validation passes.
     */
    private ActivateMemberRequest activateMemberRequest = new ActivateMemberRequest();
    private CommWheelDialog storeDialog;
    private List<AreaListBean> storeList;
    private int storeIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_activate_online);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back,"线上激活",null);
        initData();
    }
    /**
     * Resets the inherited paging flags and reruns initData. initData only sets the type again, so
     * the chosen store and the typed inputs are kept.
     */
    public void refresh(){
        isLoadMore = false;
        noMore = false;
        initData();
    }
    @Override
    protected void initData() {
        activateMemberRequest.setType("1");
    }

    @Override
    @OnClick({R.id.tv_store,R.id.btn_submit})
    public void onClick(View view){
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_store:
                showStoreDialog();
                break;
            case R.id.btn_submit:
                // Unlike the offline POS field, these values are not trimmed, so an input of only
                // spaces passes an empty check.
                String number = tvOfflineVipNumber.getText().toString();
                String pwd = tvOfflineVipPwd.getText().toString();
                // An empty serial number or password gets one shared toast and returns before the
                // store check. The store check runs only when both inputs are filled.
                if (StringUtils.isEmpty(number)||StringUtils.isEmpty(pwd)){
                    ToastUtils.showToast("请输入正确的会籍序列号或密码");
                    return;
                }
                if (StringUtils.isEmpty(activateMemberRequest.getStoreId())){
                    ToastUtils.showToast("请选择购买店铺");
                    return;
                }
                // The inputs are copied into the request only now, so a failed check leaves the
                // request's number and pwd as they were.
                activateMemberRequest.setNumber(number);
                activateMemberRequest.setPwd(pwd);
                showProgress();
                // onFinish closes the progress indicator after the call ends. Only onSuccess
                // closes the activity, so after a failure the user can submit again.
                ClientApi.activateMember(activateMemberRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<MembershipResult>() {
                    @Override
                    public void onSuccess(BaseResponse<MembershipResult> response) {
                        ToastUtils.showToast("已成功提交激活，请等待审核");
                        finish();
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeProgress();
                    }
                });
                break;
        }
    }

    /**
     * Two-phase: without a cached list it fetches the stores, stores them in storeList, and calls
     * itself to reach the display branch. A second tap before the response arrives starts another
     * fetch.
     */
    private void showStoreDialog(){
        if (storeList==null){
            showProgress();
            ClientApi.getArea("3","","",new ResultExtraActionAdapter.ErrorFinishAdapter<AreaResult>(){
                @Override
                public void onSuccess(BaseResponse<AreaResult> response) {
                    storeList = response.getData().getList();
                    showStoreDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    closeProgress();
                }
            });
        }else {
            // Built and filled once. Later opens reuse the dialog, and with it the wheel position
            // and the list it was given.
            if (storeDialog==null){
                storeDialog = new CommWheelDialog(this, 2);
                storeDialog.init("选择店铺",1);
                storeDialog.setDataList(0,storeIndex,storeList);
            }
            storeDialog.show();
            storeDialog.setOnWheelSelectListener(new CommWheelDialog.OnWheelSelectListener() {
                @Override
                public void wheelSelect(int type, int position) {
                    // Only wheel 0 moves storeIndex; the request is changed only when the user
                    // confirms.
                    if (type == 0) {
                        storeIndex = position;
                    }
                }

                @Override
                public void onClick(View view, int btnType) {
                    storeDialog.dismiss();
                    // btnType 1 with a non-empty list copies the code and name at storeIndex. Any
                    // other button only closes the dialog, leaving any earlier choice in place.
                    if (btnType == 1 && !storeList.isEmpty()) {
                        activateMemberRequest.setStoreId(storeList.get(storeIndex).getCode());
                        tvStore.setText(storeList.get(storeIndex).getName());
                    }
                }
            });
        }
    }
}
