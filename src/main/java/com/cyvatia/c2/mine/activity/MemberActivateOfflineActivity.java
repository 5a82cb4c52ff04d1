/*
 * Collects what an offline membership activation needs and sends it to the server. The user picks
 * a membership type from a bottom dialog, fetched fresh on each tap. The user then picks a store
 * from a wheel dialog, whose list is fetched once and cached, and types a POS number. Each choice
 * is written into the one shared activateMemberRequest. Submit reads that request, checks it in a
 * fixed order, and sends it. initData must run before submit so the request already carries type
 * "2" when it leaves.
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
import com.cyvatia.c2._comm.entity.bean.MemberShipTypeBean;
import com.cyvatia.c2._comm.entity.request.ActivateMemberRequest;
import com.cyvatia.c2._comm.entity.result.AreaResult;
import com.cyvatia.c2._comm.entity.result.MembershipResult;
import com.cyvatia.c2._comm.entity.result.MembershipTypeResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.widget.CommBottomDialog;
import com.cyvatia.c2._comm.widget.CommWheelDialog;

import java.util.List;

public class MemberActivateOfflineActivity extends BaseActivity {
    @Bind(R.id.tv_offline_vip)TextView tvOfflineVip;
    @Bind(R.id.tv_store)TextView tvStore;
    @Bind(R.id.tv_pos_number)EditText tvPosNumber;

    /**
     * Filled step by step: type in initData, member from the type dialog, storeId from the store
     * dialog, and posNum only when submit is pressed.
     */
    private ActivateMemberRequest activateMemberRequest = new ActivateMemberRequest();
    /**
     * Built on the first store-dialog open and reused afterwards, so the wheel keeps its position
     * between opens.
     */
    private CommWheelDialog storeDialog;
    /**
     * Null until the first store fetch succeeds, and null is what makes showStoreDialog go to the
     * server.
     */
    private List<AreaListBean> storeList;
    /**
     * The last wheel position, starting at 0; it is only written through to storeId when the user
     * confirms.
     */
    private int storeIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_activate_offline);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back,"线下激活",null);
        initData();
    }
    /**
     * Resets the inherited paging flags and reruns initData. initData only sets the type again, so
     * the user's membership, store and POS choices survive a refresh.
     */
    public void refresh(){
        isLoadMore = false;
        noMore = false;
        initData();
    }
    @Override
    protected void initData() {
        activateMemberRequest.setType("2");
    }

    @Override
    @OnClick({R.id.tv_offline_vip,R.id.tv_store,R.id.btn_submit})
    public void onClick(View view){
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_offline_vip:
                showProgress();
                // The member types are not cached, so each tap makes a new request and builds a
                // new bottom dialog. onFinish closes the progress indicator that showProgress
                // opened.
                ClientApi.getMemberType("1",new ResultExtraActionAdapter.ErrorFinishAdapter<MembershipTypeResult>(){
                    @Override
                    public void onSuccess(BaseResponse<MembershipTypeResult> response) {
                        final CommBottomDialog dialog = new CommBottomDialog(MemberActivateOfflineActivity.this);
                        // Held as final so the item callback indexes the same list the dialog
                        // shows; position 1 maps to types.get(1) for both the label and the code.
                        final List<MemberShipTypeBean> types = response.getData().getList();
                        dialog.init(types);
                        dialog.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, List list, int position) {
                                dialog.dismiss();
                                tvOfflineVip.setText(types.get(position).getName());
                                // The label shows the name, but the request keeps the code, and
                                // submit checks that code for emptiness.
                                activateMemberRequest.setMember(types.get(position).getCode());
                            }
                        });
                        dialog.show();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeProgress();
                    }
                });
                break;
            case R.id.tv_store:
                showStoreDialog();
                break;
            case R.id.btn_submit:
                // The POS text is read and trimmed at submit time, so an input of only spaces
                // becomes "" and fails the POS check below.
                activateMemberRequest.setPosNum(tvPosNumber.getText().toString().trim());
                // The checks run in the order membership, store, POS. The first empty value shows
                // its toast and returns before showProgress, so nothing is sent.
                if (StringUtils.isEmpty(activateMemberRequest.getMember())){
                    ToastUtils.showToast("请选择会籍类型");
                    return;
                }
                if (StringUtils.isEmpty(activateMemberRequest.getStoreId())){
                    ToastUtils.showToast("请选择购买店铺");
                    return;
                }
                if (StringUtils.isEmpty(activateMemberRequest.getPosNum())){
                    ToastUtils.showToast("请输入POS单号");
                    return;
                }
                showProgress();
                ClientApi.activateMember(activateMemberRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<MembershipResult>() {
                    @Override
                    public void onSuccess(BaseResponse<MembershipResult> response) {
                        ToastUtils.showToast("已成功提交激活，请等待审核");
                        // The activity closes only on success. On failure it stays open with the
                        // same request, so the user can submit again.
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
     * Works in two phases. With no cached list, it fetches the stores, stores them in storeList,
     * and calls itself. That second call finds the list and goes to the display branch. A tap made
     * while the fetch is still running starts another fetch.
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
            // The dialog is filled once with storeList at storeIndex. Reopening it reuses that
            // instance without calling setDataList again.
            if (storeDialog==null){
                storeDialog = new CommWheelDialog(this, 2);
                storeDialog.init("选择店铺",1);
                storeDialog.setDataList(0,storeIndex,storeList);
            }
            storeDialog.show();
            // The listener is replaced on every open; each new listener uses the same fields, so
            // replacing it changes no behaviour.
            storeDialog.setOnWheelSelectListener(new CommWheelDialog.OnWheelSelectListener() {
                @Override
                public void wheelSelect(int type, int position) {
                    // Only wheel 0 changes storeIndex. Moving the wheel to position 2 sets
                    // storeIndex to 2 without touching the request yet.
                    if (type == 0) {
                        storeIndex = position;
                    }
                }

                @Override
                public void onClick(View view, int btnType) {
                    storeDialog.dismiss();
                    // With btnType 1 and storeIndex 2, the request gets storeList.get(2)'s code
                    // and the label shows its name. Any other button only dismisses. The isEmpty
                    // check stops get from failing when the server returned no stores.
                    if (btnType == 1 && !storeList.isEmpty()) {
                        activateMemberRequest.setStoreId(storeList.get(storeIndex).getCode());
                        tvStore.setText(storeList.get(storeIndex).getName());
                    }
                }
            });
        }
    }
}
