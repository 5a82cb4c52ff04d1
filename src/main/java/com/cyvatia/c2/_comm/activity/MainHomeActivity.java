/*
 * Hosts the app's main tabbed screen, where four page holders each supply a root view that a
 * ViewPager shows. A radio-button bar is kept in step with the pager in both directions: tab
 * clicks move the pager, and page selection checks the matching button while skipping the add
 * button that sits between the second and third tabs. On start it requests an update check, a
 * marketing image and general information, and shows dialogs as results arrive. It also handles
 * scan check-in results, forwards a permission result to the activity holder, and exits only on a
 * second back press.
 */
package com.cyvatia.c2._comm.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BasePagerAdapter;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.InformationResult;
import com.cyvatia.c2._comm.entity.result.MarketImageResult;
import com.cyvatia.c2._comm.entity.result.UpdateResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.ResultExtraActionListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.AppManager;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.utils.UpdateUtil;
import com.cyvatia.c2._comm.widget.MarketImageDialog;
import com.cyvatia.c2._comm.widget.UpdateWarnDialog;
import com.cyvatia.c2.home.viewholder.MainC2ActivityHolder;
import com.cyvatia.c2.home.viewholder.MainCommunityHolder;
import com.cyvatia.c2.home.viewholder.MainHomeHolder;
import com.cyvatia.c2.home.viewholder.MainMineHolder;
import com.cyvatia.c2.publish.activity.PublishHomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the page listener itself, so the pager drives both the tab state and page
 * initialisation.
 */
public class MainHomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private MainHomeHolder mainHomeHolder;
    private MainC2ActivityHolder mainC2ActivityHolder;
    private MainCommunityHolder mainCommunityHolder;
    private MainMineHolder mainMineHolder;
    /**
     * Root views in pager order: home 0, activity 1, community 2, mine 3. Both onClick and
     * onPageSelected rely on this order.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Time of the last back press that only showed the exit hint. It starts at 0, so the first
     * press always falls outside the 2000 ms window.
     */
    private long startTime;
    /**
     * Id of the tab button the user last chose. It is restored after the add button is tapped, so
     * the add button does not remain the checked one.
     */
    private int lastCheckedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_main);
        // Binding must run after setContentView and before the holders or initData touch viewpager
        // or radioGroup.
        ButterKnife.bind(this);
        // onPageScrolled expects each holder's root view to carry a BasePage as its tag.
        mainHomeHolder = new MainHomeHolder(this);
        mainC2ActivityHolder = new MainC2ActivityHolder(this);
        mainCommunityHolder = new MainCommunityHolder(this);
        mainMineHolder = new MainMineHolder(this);
        viewList.add(mainHomeHolder.getRootView());
        viewList.add(mainC2ActivityHolder.getRootView());
        viewList.add(mainCommunityHolder.getRootView());
        viewList.add(mainMineHolder.getRootView());
        initData();
    }

    @Override
    protected void initData() {
        BasePagerAdapter adapter = new BasePagerAdapter(this, viewList);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(this);
        // An offscreen limit equal to the page count (4) keeps every page once it is created, so
        // switching tabs doesn't rebuild them.
        viewpager.setOffscreenPageLimit(viewList.size());
        // Home is the initial tab, so an add tap before any tab tap re-checks home.
        lastCheckedId = R.id.radio_menu_home;
        initStart();
    }

    private void initStart() {
        checkUpdate();
        checkAdvertiseImgExist();
        // The information response is ignored here; only the request itself is made.
        ClientApi.getInformation(new ResultExtraActionAdapter.ErrorFinishAdapter<InformationResult>() {
            @Override
            public void onSuccess(BaseResponse<InformationResult> response) {
            }
        });
    }

    private void checkUpdate() {
        ClientApi.checkUpdate(new ResultExtraActionAdapter.ErrorFinishAdapter<UpdateResult>() {
            @Override
            public void onSuccess(BaseResponse<UpdateResult> response) {
                final UpdateResult updateResult = response.getData();
                // The dialog appears only when the response reports success, and its data decides
                // whether the update is forced.
                if (response.success()) {
                    final UpdateWarnDialog updateDialog = new UpdateWarnDialog(MainHomeActivity.this);
                    updateDialog.init(updateResult);
                    updateDialog.setItemClickListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, List list, int position) {
                            // Position 0 downloads the update; position 1 declines it.
                            switch (position) {
                                case 0:
                                    updateDialog.dismiss();
                                    // Only a forced update shows a progress indicator while
                                    // downloading; an optional update downloads without one.
                                    if (updateResult.isForce()) {
                                        showProgress("正在更新应用", false);
                                    }
                                    UpdateUtil.getInstance().download(MainHomeActivity.this, updateResult.getDownUrl(), new UpdateUtil.DownloadCallback() {
                                        @Override
                                        public void progress(long progress) {
                                        }

                                        @Override
                                        public void result(boolean success) {
                                            // closeProgress runs for optional updates too, where
                                            // no progress was shown.
                                            closeProgress();
                                            if (!success) {
                                                ToastUtils.showToast("更新失败");
                                                // A failed forced download re-shows the same dialog,
                                                // so the user is left to retry or decline.
                                                if (updateResult.isForce()) {
                                                    updateDialog.show();
                                                }
                                            }
                                        }
                                    });
                                    break;
                                case 1:
                                    updateDialog.dismiss();
                                    // Declining a forced update finishes this activity; declining
                                    // an optional one only dismisses the dialog.
                                    if (updateResult.isForce()) {
                                        finish();
                                    }
                                    break;
                            }
                        }
                    });
                    updateDialog.show();
                }
            }
        });
    }

    /**
     * 查看营销图片是否存在，存在则展示
     */
    private void checkAdvertiseImgExist() {
        ClientApi.getMarketingPicture(new ResultExtraActionListener<MarketImageResult>() {
            @Override
            public void success() {
            }

            @Override
            public void onSuccess(BaseResponse<MarketImageResult> response) {
                // Only the first image of a non-empty list is shown. A null response, null data or
                // an empty list shows nothing, and the other callbacks do nothing.
                if (response != null && response.getData() != null && response.getData().getList().size() > 0) {
                    MarketImageDialog dialog = new MarketImageDialog(MainHomeActivity.this);
                    dialog.init(response.getData().getList().get(0));
                    dialog.show();
                }
            }

            @Override
            public void onError(Throwable e, String code) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.radio_menu_add)
    RadioButton radioMenuAdd;


    /**
     * When scrolling settles on a page (offset 0 in both the fraction and the pixels), the
     * BasePage held in that page's root view tag is initialised. This fires on every settle,
     * including a return to a page already shown, so init is called each time.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 滑动停止后初始化当前页
        if (positionOffset == 0 && positionOffsetPixels == 0) {
            ((BasePage) viewList.get(position).getTag()).init();
        }

    }

    /**
     * Switches tabs from code; the page change then reaches onPageSelected, which updates the
     * button bar.
     */
    public void setCurrent(int position) {
        viewpager.setCurrentItem(position);
    }

    /**
     * Maps a page index to a radio group child index. Pages 0 and 1 map directly, and pages 2 and
     * 3 shift up by one past the add button, e.g. page 3 checks child 4. Checking a button from
     * code does not fire its click listener, so this does not loop back into setCurrentItem.
     */
    @Override
    public void onPageSelected(int position) {
        //加一以跳过add
        if (position >= 2) position++;
        ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each tab button records itself in lastCheckedId and moves the pager to its fixed index. The
     * resulting page selection re-checks that same button through onPageSelected.
     */
    @OnClick({R.id.radio_menu_home, R.id.radio_menu_activity, R.id.radio_menu_community, R.id.radio_menu_mine, R.id.radio_menu_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radio_menu_home:
                lastCheckedId = v.getId();
                viewpager.setCurrentItem(0);
                break;
            case R.id.radio_menu_activity:
                lastCheckedId = v.getId();
                viewpager.setCurrentItem(1);
                break;
            case R.id.radio_menu_community:
                lastCheckedId = v.getId();
                viewpager.setCurrentItem(2);
                break;
            case R.id.radio_menu_mine:
                lastCheckedId = v.getId();
                viewpager.setCurrentItem(3);
                break;
            case R.id.radio_menu_add:
                // Tapping the add button checks it as a radio button, so the check is cleared and
                // moved back to the last real tab before the publish screen opens.
                radioGroup.clearCheck();
                radioGroup.check(lastCheckedId);
                // Spins the add button one full turn, from 0 to 360 degrees, over 500 ms.
                // Meanwhile the publish activity opens with the alpha_show enter animation and no
                // exit animation.
                ObjectAnimator animator = ObjectAnimator.ofFloat(radioMenuAdd, "rotation", 0, 360f);
                animator.setDuration(500);
                animator.start();
                startActivity(new Intent(this, PublishHomeActivity.class));
                overridePendingTransition(R.anim.alpha_show, 0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the app. After a hint press at t=9000 ms, a press at
        // 10000 ms exits, while one at 12000 ms shows the hint again and restarts the window.
        if ((System.currentTimeMillis() - startTime) < 2000) {
            AppManager.getInstance().exitApp();
        } else {
            ToastUtils.showToast("再按一次退出");
            startTime = System.currentTimeMillis();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫码签到
        if (resultCode == RESULT_OK && requestCode == Constant.RequestCode.CAPTURE_CODE && data != null) {
            // A missing result_type defaults to 2, so it is rejected exactly like an explicit 2.
            String content = data.getStringExtra("result_string");
            int type = data.getIntExtra("result_type", 2);
            if (type == 2) {
                ToastUtils.showToast("请重新扫描二维码。");
                return;
            }
            // The content must start with the store_id: prefix and carry text after it. For
            // example, "store_id:15" checks in with store id "15", while "store_id:" alone or any
            // other text shows the invalid-code toast.
            if (content.startsWith("store_id:") && content.length() > "store_id:".length()) {
                userCheckIn(content.substring("store_id:".length()));
            } else {
                ToastUtils.showToast("该二维码无效。");
            }

        }

    }

    private void userCheckIn(String storeId) {
        showProgress();
        // Sends the store id together with the logged-in user's mobile number and IM login id,
        // both read from AppConfig at call time. The progress shown just before is closed in
        // onFinish.
        ClientApi.checkIn(storeId, AppConfig.getUserInfoResult().getUser().getMobile(), AppConfig.getInstance().getIMKit().getIMCore().getLoginUserId(), new ResultExtraActionAdapter<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showToast("扫码签到成功！");
            }

            @Override
            public void onError(Throwable e, String msg) {
                // Only errors whose message is "server error" produce a toast: code 4033 shows the
                // already-checked-in message and any other code shows a retry prompt. Errors with
                // any other message show nothing.
                if (e.getMessage() != null && e.getMessage().equals("server error")) {
                    if (msg != null && msg.equals("4033")) {
                        ToastUtils.showToast("您已签到。");
                    } else {
                        ToastUtils.showToast("签到失败，请重试。");
                    }
                }
            }

            @Override
            public void onFinish() {
                closeProgress();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 2321, startLocationService runs only when exactly two results came back
        // and both were granted. A denial or any other result count does nothing.
        if (requestCode == 2321) {
            //判断是否包含权限
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                mainC2ActivityHolder.startLocationService();
            }
        }
    }
}
