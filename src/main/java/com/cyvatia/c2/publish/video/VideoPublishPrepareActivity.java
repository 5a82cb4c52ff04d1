/*
 * Collects the settings for a video post (top-level type, column, age group, language and chosen
 * babies) into a static PublishRequest, then starts either the recorder or a gallery pick.
 * onCreate creates the request before initData fills its defaults and loads the default baby;
 * dialogs, the radio group and AnchorListEvent updates change it while the page is open, and
 * onPause writes the baby ids into it. A picked file must exist, fit the size limit and end in MP4
 * before VideoPublishActivity starts with it and a saved cover frame.
 */
package com.cyvatia.c2.publish.video;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.e;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2._comm.activity.ChooseBabyActivity;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.CategoryBean;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.entity.request.PublishRequest;
import com.cyvatia.c2._comm.entity.result.CategoryResult;
import com.cyvatia.c2._comm.entity.result.UserAnchorResult;
import com.cyvatia.c2._comm.event.EventModels.AnchorListEvent;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.FileStorage;
import com.cyvatia.c2._comm.utils.ImageUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.utils.VideoUtils;
import com.cyvatia.c2._comm.widget.CommBottomDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频发布准备页面
 */

public class VideoPublishPrepareActivity extends BaseActivity {

    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.radio_ch)
    RadioButton radioCh;
    @Bind(R.id.radio_en)
    RadioButton radioEn;
    @Bind(R.id.tv_name)
    TextView tvType;
    @Bind(R.id.tv_sub_type)
    TextView tvSubType;
    @Bind(R.id.tv_age_type)
    TextView tvAgeType;
    @Bind(R.id.layout_baby)
    LinearLayout layoutBaby;


    /**
     * Static, so the request is readable from elsewhere through getPublishRequest; onCreate
     * replaces it and finish sets it to null.
     */
    private static  PublishRequest publishRequest;
    /**
     * Age used to pick the default age group until a default baby with a known age is loaded.
     */
    private int age = 6;
    /**
     * Reused for both the type list and the column list; each showing builds a new dialog into it.
     */
    CommBottomDialog typeDialog;
    /**
     * The type list is kept after its first successful load, while the column list is replaced on
     * every fetch and read by the latest dialog's click handler.
     */
    private List<CategoryBean> parentCategoryList, subCategoryList;
    private String broadcastShowType = "2";
    /**
     * Babies shown under layoutBaby; positions in this list are the tags on the delete icons, so
     * order matters.
     */
    private List<UserAnchorBean> selectUserList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_video_prepare);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initTitle(R.drawable.btn_back, "发布视频", getString(R.string.cancel));
		// The request must exist before initData, which writes defaults into it straight away.
		publishRequest = new PublishRequest();
        initData();
    }

    @Override
    protected void initData() {
        initSmallVideo(this);
        //默认选中中文
        radioCh.setChecked(true);
        // radioCh is checked before the listener is attached, so the listener never sees that
        // change; language type "1" is set here by hand to match the checked Chinese button.
        publishRequest.setShowType("2");
        publishRequest.setFormatType("2");
        publishRequest.setLanguageType("1");
        // Age type is the 1-based index of the age group holding age, while the label uses the
        // 0-based index: if getAgeGroupIndex returns 0, AgeType is "1" and the first entry of
        // ageRangeOptions is shown.
        publishRequest.setAgeType(String.valueOf(Constant.getAgeGroupIndex(age)+1));
        tvAgeType.setText(Constant.ageRangeOptions[Constant.getAgeGroupIndex(age)]);
        //设置RadioGroup的监听 判断是哪个RadioButton被选中
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            //checkedId是被选中的RadioButton的id
            @Override
            public void onCheckedChanged(RadioGroup group,
                                         @IdRes int checkedId) {
                // Chinese maps to language type "1" and English to "2"; any other id leaves the
                // value unchanged.
                if (checkedId == R.id.radio_ch) {// 中文
                    publishRequest.setLanguageType("1");
                } else if (checkedId == R.id.radio_en) {// 英文
                    publishRequest.setLanguageType("2");
                }
            }
        });

        //获取宝宝信息
        ClientApi.getBaby(new ResultExtraActionAdapter.ErrorFinishAdapter<UserAnchorResult>() {
            @Override
            public void onSuccess(BaseResponse<UserAnchorResult> response) {
                // Only the first baby flagged as default is added, then the loop stops; with no
                // default baby the list stays empty and showUsers is not called.
                for (int i = 0; i < response.getData().getList().size(); i++) {
                    UserAnchorBean userAnchorBean = response.getData().getList().get(i);
                    if (userAnchorBean.isDefault()) {
                        selectUserList.add(userAnchorBean);
                        // A baby without an age keeps the age-6 group from initData; a non-numeric
                        // age makes Integer.parseInt throw NumberFormatException.
                        if(userAnchorBean.getAge()!=null)
                        {
                            age = Integer.parseInt(userAnchorBean.getAge());
                            publishRequest.setAgeType(String.valueOf(Constant.getAgeGroupIndex(age)+1));
                            tvAgeType.setText(Constant.ageRangeOptions[Constant.getAgeGroupIndex(age)]);
                        }

                        showUsers(true);
                        break;
                    }
                }
            }
        });
    }

	/**
	 * After finish has cleared the field this returns a new, empty request that is not stored, so
	 * anything set on it is lost.
	 */
	public static PublishRequest getPublishRequest() {
        return publishRequest == null ? new PublishRequest() : publishRequest;
    }

    public static void initSmallVideo(Context context) {
        // 设置视频保存路径
        e.a(FileStorage.videoDir);
        e.a(false, null);
    }

	/**
	 * Replaces the whole selection with the event's anchors in order, skipping any that equals one
	 * already added, so [A, B, A] becomes [A, B]; an empty list leaves layoutBaby cleared.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AnchorListEvent anchorListEvent) {
        List<UserAnchorBean> entityList = anchorListEvent.getAnchors();
        selectUserList.clear();
        for (int i = 0; i < entityList.size(); i++) {
            UserAnchorBean userAnchorBean = entityList.get(i);
            if (!selectUserList.contains(userAnchorBean)) {
                selectUserList.add(userAnchorBean);
            }
        }
        if (selectUserList.size() > 0) {
            showUsers(true);
        } else {
            showUsers(false);
        }
    }


    /**
     * Rebuilds layoutBaby from scratch: one right-aligned row per selected baby with its nickname
     * and a delete icon tagged with its list index.
     */
    private void showUsers(boolean isAll) {
        layoutBaby.removeAllViews();
        int padding = getResources().getDimensionPixelOffset(R.dimen.comm_size_s);
        for (int i = 0; i < selectUserList.size(); i++) {
            UserAnchorBean entity = selectUserList.get(i);
            LinearLayout layout = new LinearLayout(this);
            // Left, top and bottom get the comm_size_s offset, the right side twice that.
            layout.setPadding(padding, padding, padding * 2, padding);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            TextView name = new TextView(this);
            name.setText(entity.getNickName() + "   ");
            ImageView img_delete = new ImageView(this);
            img_delete.setImageResource(R.drawable.icon_del_baby);
            layout.addView(name);
            layout.addView(img_delete);
            img_delete.setTag(i);
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The (int) cast unboxes the Integer tag, so remove(int) deletes by position
                    // rather than by object. Example: in [A, B, C], B's icon has tag 1; after
                    // removal C sits at index 1, which the rebuild writes into its new tag.
                    int position = (int) v.getTag();
                    selectUserList.remove(position);
                    // rebuild so the remaining delete buttons get up-to-date positions
                    showUsers(true);
                }
            });
            layoutBaby.addView(layout);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // finish sets publishRequest to null before onPause runs, so leaving the page writes
        // nothing; on other pauses, such as opening the recorder, the ids are refreshed from
        // selectUserList.
        if(publishRequest!=null)
        {
            publishRequest.setBabyIds(StringUtils.join(selectUserList, ","));
        }
    }

    @Override
    @OnClick({R.id.tv_record,R.id.iv_add_baby,R.id.tv_age_type,R.id.tv_name,R.id.tv_sub_type,R.id.layout_right})
    public void onClick(View view) {
        // BaseActivity sees every click first; layout_right has no case here and falls to default,
        // so only the superclass can react to it.
        super.onClick(view);
        switch (view.getId()) {
            // Recording needs both a type and a column; the first missing one is reported and
            // nothing opens. The chooser's first item starts the recorder, any other opens the
            // system video picker, whose result arrives in onActivityResult.
            case R.id.tv_record: //开始录制
                if(StringUtils.isEmpty(getPublishRequest().getParentType()))
                {
                    ToastUtils.showToast("请选择类型");
                    return;
                }
                if(StringUtils.isEmpty(getPublishRequest().getSubType()))
                {
                    ToastUtils.showToast("请选择栏目");
                    return;
                }
                CommBottomDialog dialog = new CommBottomDialog(this);
                dialog.init(new String[]{"拍摄","从手机选择"});
                dialog.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List data, int position) {
                        dialog.dismiss();
                        if(position==0){
                            MediaRecorderConfig config = new MediaRecorderConfig.a_2()
                                    .f(480)
                                    .d(3 * 10 * 1000)
                                    .b(20)
                                    .c(2 * 2 * 2)
                                    .a(1)
                                    .e(3000)
                                    .a();
                            MediaRecorderActivity.goSmallVideoRecorder(VideoPublishPrepareActivity.this, VideoPublishActivity.class.getName(), config);
                        }else{
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                            // The request code must match the check in onActivityResult.
                            startActivityForResult(intent, Constant.RequestCode.VIDEO_SELECTOR);
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.tv_name:
                // An empty id asks showTypeDialog for the top-level type list.
                showTypeDialog("");
                break;
            case R.id.tv_sub_type:
                // Columns depend on the chosen type, so its id is required and passed on.
                if(StringUtils.isEmpty(publishRequest.getParentType())){
                    ToastUtils.showToast("请先选择类别");
                    return;
                }
                showTypeDialog(publishRequest.getParentTypeId());
                break;
            case R.id.tv_age_type:
                CommBottomDialog ageDialog = new CommBottomDialog(this);
                ageDialog.init(Constant.ageRangeOptions);
                ageDialog.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List data, int position) {
                        ageDialog.dismiss();
                        // Same 1-based rule as initData: picking position 2 shows
                        // ageRangeOptions[2] and sets AgeType "3".
                        tvAgeType.setText(Constant.ageRangeOptions[position]);
                        publishRequest.setAgeType(String.valueOf(position+1));
                    }
                });
                ageDialog.show();
                break;
            case  R.id.iv_add_baby:
                Intent intent = new Intent(this, ChooseBabyActivity.class);
                // The cast holds because selectUserList is an ArrayList, which is Serializable.
                intent.putExtra("CommBeanList", (Serializable) selectUserList);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the video picker's result is handled here; every rejected case returns early, which
        // also skips super.onActivityResult below.
        if (requestCode == Constant.RequestCode.VIDEO_SELECTOR) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // Images.Media.DATA and Video.Media.DATA both come from MediaColumns.DATA, so the
                // same column name works on a video URI.
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                if (cursor == null) {
                    ToastUtils.showToast("选择视频错误");
                    return;
                }
                String path = null;
                // path stays null when the cursor has no rows or lacks the column; the cursor is
                // closed in both cases before the check below.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(projection[0]);
                    if (index >= 0) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
                if (path == null) {
                    ToastUtils.showToast("选择视频错误");
                    return;
                }
                File file = new File(path);//获取到文件
                if (!file.exists()) {//判断文件是否存在
                    ToastUtils.showToast("选择视频错误");
                    return;
                } else {
                    long length = new File(path).length();
                    // Integer division rounds down to whole kilobytes against a 20480 KB limit:
                    // 20,971,520 + 1023 bytes gives 20480 and passes, while 20,971,520 + 1024
                    // bytes gives 20481 and is rejected.
                    if (length / 1024 > 1024*20) {
                        ToastUtils.showToast("选择的视频大小不能超过20M");
                        return;
                    } else {
                        // Only these two exact suffixes pass, so a file ending in ".Mp4" is
                        // refused.
                        if (path.endsWith(".mp4") || path.endsWith(".MP4")) {
                            Intent intent = new Intent(this, VideoPublishActivity.class);
                            intent.putExtra("video_uri", path);
                            // The cover frame is requested at half the screen width for both
                            // sizes, saved to tempDir under a fixed name, and its saved path is
                            // sent along with the video path.
                            Bitmap bitmap = VideoUtils.extractFrame(path, AppConfig.screenWidth/2, AppConfig.screenWidth/2, MediaStore.Video.Thumbnails.MICRO_KIND);
                            String cover_path = ImageUtils.saveBitmap(bitmap, FileStorage.tempDir, "coverVideo.jpg_");
                            intent.putExtra("video_screenshot", cover_path);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("视频格式不正确，只支持MP4格式的视频");
                            return;
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * An empty id shows the top-level types and records a choice as parent type code and id; a
     * non-empty id fetches the columns of that parent and records only the chosen column's code.
     * Each fetch shows progress and closes it in onFinish.
     */
    private void showTypeDialog(String id){
        if(StringUtils.isEmpty(id)) {
            // The top-level categories are fetched once and cached in parentCategoryList. Columns are
            // fetched again every time, because they depend on the parent type.
            if(parentCategoryList==null){
                showProgress();
                ClientApi.getCategoryList(broadcastShowType, id, new ResultExtraActionAdapter.ErrorFinishAdapter<CategoryResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CategoryResult> response) {
                        // The cache is only set once a response arrives, so after a failed request
                        // the list stays null and the next tap fetches again.
                        parentCategoryList = response.getData().getList();
                        typeDialog =new CommBottomDialog(VideoPublishPrepareActivity.this);
                        typeDialog.init(response.getData().getList());
                        typeDialog.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, List data, int position) {
                                typeDialog.dismiss();
                                tvType.setText(parentCategoryList.get(position).getName());
                                // Must run before setParentType, because it compares the new code
                                // with the stored one; in the other order they would always match
                                // and an old column would survive.
                                clearSubTypeIfTypeChanges(parentCategoryList.get(position).getCode());
                                publishRequest.setParentType(parentCategoryList.get(position).getCode());
                                publishRequest.setParentTypeId(parentCategoryList.get(position).getId());
                            }
                        });
                        typeDialog.show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeProgress();
                    }
                });
            }else{
                typeDialog =new CommBottomDialog(this);
                typeDialog.init(parentCategoryList);
                typeDialog.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List data, int position) {
                        typeDialog.dismiss();
                        tvType.setText(parentCategoryList.get(position).getName());
                        clearSubTypeIfTypeChanges(parentCategoryList.get(position).getCode());
                        publishRequest.setParentType(parentCategoryList.get(position).getCode());
                        publishRequest.setParentTypeId(parentCategoryList.get(position).getId());
                    }
                });
                typeDialog.show();
            }

        }else{
            showProgress();
            ClientApi.getCategoryList(broadcastShowType, id, new ResultExtraActionAdapter.ErrorFinishAdapter<CategoryResult>() {
                @Override
                public void onSuccess(BaseResponse<CategoryResult> response) {
                    // Replaced on each fetch; the click handler reads this field, so positions
                    // refer to the list just shown.
                    subCategoryList = response.getData().getList();
                    typeDialog =new CommBottomDialog(VideoPublishPrepareActivity.this);
                    typeDialog.init(response.getData().getList());
                    typeDialog.setOnItemClickListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, List data, int position) {
                            typeDialog.dismiss();
                            tvSubType.setText(subCategoryList.get(position).getName());
                            // Only the column's code is stored, not its id.
                            publishRequest.setSubType(subCategoryList.get(position).getCode());
                        }
                    });
                    typeDialog.show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    closeProgress();
                }
            });

        }

    }

    @Override
    public void finish() {
        super.finish();
        // Cleared after super.finish so later getPublishRequest calls get an empty request instead
        // of this page's data.
        publishRequest = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so AnchorListEvent stops reaching this instance
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Choosing a different type clears a column chosen earlier, so the column always belongs to
     * the current type.
     */
    private void clearSubTypeIfTypeChanges(String code) {
        // A null code counts as a change. Example: with type "A" and a column chosen, picking "A"
        // again keeps the column, picking "B" clears it.
        if (code == null || !code.equals(publishRequest.getParentType())) {
            publishRequest.setSubType(null);
            tvSubType.setText("");
        }
    }
}
