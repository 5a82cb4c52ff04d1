/*
 * Screen for writing an image-and-text post, where the user picks a category, an age group, a
 * visibility and up to maxImageNum images. Each choice is written straight into the shared
 * publishPostRequest, and the publish tap completes it with the trimmed title and content. Uploads
 * then run one image at a time under one shared uuid, each success or final failure starting the
 * next image, with uploadIndex, retry and hasSuccess carrying state between calls. submitPost ends
 * the chain by sending the post. initData also loads the user's children and presets the age group
 * from the default one.
 */
package com.cyvatia.c2.publish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.ImageEntry;
import com.cyvatia.c2._comm.entity.bean.CategoryBean;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.entity.request.PublishPostRequest;
import com.cyvatia.c2._comm.entity.request.UploadRequest;
import com.cyvatia.c2._comm.entity.result.CategoryResult;
import com.cyvatia.c2._comm.entity.result.UserAnchorResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter.ErrorFinishAdapter;
import com.cyvatia.c2._comm.utils.ImageUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.widget.CommBottomDialog;
import com.yuyh.library.imgsel.ImgSelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PostPublishActivity extends BaseActivity {


    @Bind(R.id.layout_id_img)
    LinearLayout layoutIdImg;
    @Bind(R.id.iv_add_image)
    ImageView ivAddImage;
    @Bind(R.id.edit_title)
    EditText editTitle;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_age_type)
    TextView tvAgeType;
    @Bind(R.id.publicCheckbox)
    CheckBox publicCheckbox;


    /**
     * Only picks the preset age label shown before the children list arrives; ageType itself stays
     * unset until a child or a dialog choice sets it.
     */
    private int age=5;
    private int maxImageNum=9;
    /**
     * Picked images in display order; addImageItem receives it together with layoutIdImg, and
     * uploadImages reads it by uploadIndex.
     */
    private List<ImageEntry> selectImageList =new ArrayList<>();
    private PublishPostRequest publishPostRequest=new PublishPostRequest();
    private UploadRequest uploadRequest=new UploadRequest();
    /**
     * True while the current image still has its one retry left; it is set back to true whenever
     * the chain moves past an image by skipping it.
     */
    private boolean retry=true;
    /**
     * Set once any image of the attempt uploads; submitPost checks it so that a post with selected
     * images is not sent when every upload failed.
     */
    private boolean hasSuccess=false;
    /**
     * Index of the image currently being uploaded. It only moves forward during an upload chain
     * and is reset to zero when publish is tapped again.
     */
    private int uploadIndex=0;
    /**
     * Created at the start of each publish attempt, so every image of that attempt shares one
     * uuid that the post references.
     */
    private String imageUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_image_text);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back,"发布图文",null);

        initData();
    }

    @Override
    protected void initData() {
        // Starts as public ("0"), matching the checked branch of the listener below; unchecking
        // the box switches it to "1".
        publishPostRequest.setShowStatus("0");
        tvAgeType.setText(Constant.ageRangeOptions[Constant.getAgeGroupIndex(age)]);

        publicCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    publicCheckbox.setText("公开");
                    publishPostRequest.setShowStatus("0");
                }else{
                    publicCheckbox.setText("不公开");
                    publishPostRequest.setShowStatus("1");
                }
            }
        });

        // The first child marked default wins and the loop returns there even when that child has
        // no age, so later children are never consulted.
        ClientApi.getBaby(new ErrorFinishAdapter<UserAnchorResult>() {
            @Override
            public void onSuccess(BaseResponse<UserAnchorResult> response) {
                for(int i=0;i<response.getData().getList().size();i++){
                    UserAnchorBean baby =response.getData().getList().get(i);
                    if (baby.isDefault()){
                        if (baby.getAge()!=null){
                            age = Integer.parseInt(baby.getAge());
                            // The age type sent to the server is one-based, while the index into
                            // ageRangeOptions is zero-based.
                            publishPostRequest.setAgeType(String.valueOf(Constant.getAgeGroupIndex(age)+1));
                            tvAgeType.setText(Constant.ageRangeOptions[Constant.getAgeGroupIndex(age)]);
                        }
                        return;
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code IMAGE_SELECTOR matches the ImgSelActivity launch in onClick.
        if (requestCode == Constant.RequestCode.IMAGE_SELECTOR && resultCode == RESULT_OK && data != null) {
            // The picker returns its chosen paths in the "result" extra. Each path becomes one
            // item, whose click listener re-runs the add-button check when the clicked view is
            // iv_del.
            final ArrayList<String> imgPathList = data.getStringArrayListExtra("result");
            for (int i=0;i<imgPathList.size();i++){
                addImageItem(layoutIdImg, selectImageList, imgPathList.get(i), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId()==R.id.iv_del){
                            if (selectImageList.size()<maxImageNum){
                                ivAddImage.setVisibility(View.VISIBLE);
                            }else{
                                ivAddImage.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
            // Example: with 7 images held the picker allows 2; picking both gives 9, which is not
            // below maxImageNum, so the add button is hidden.
            if (selectImageList.size()<maxImageNum){
                ivAddImage.setVisibility(View.VISIBLE);
            }else{
                ivAddImage.setVisibility(View.GONE);
            }
        }

    }

    @Override
    @OnClick({R.id.btn_publish,R.id.iv_add_image,R.id.tv_age_type,R.id.tv_type})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_publish:
                // Title and content are taken trimmed at tap time, so whitespace-only text counts
                // as empty. The checks run category, then title, then content, and the first one
                // that fails shows a toast and stops.
                publishPostRequest.setTitle(editTitle.getText().toString().trim());
                publishPostRequest.setContent(editContent.getText().toString().trim());
                if (StringUtils.isEmpty(publishPostRequest.getParentType())){
                    ToastUtils.showToast("请选择发布的版块类型");
                    return;
                }
                if (StringUtils.isEmpty(publishPostRequest.getTitle())){
                    ToastUtils.showToast("请输入一个标题");
                    return;
                }

                if (StringUtils.isEmpty(publishPostRequest.getContent())){
                    ToastUtils.showToast("请输入帖子内容");
                    return;
                }

                // Without images the post is sent directly with an empty images value. Otherwise
                // the upload state is reset first, because a previous attempt can leave
                // uploadIndex at its last image, retry false and hasSuccess true; that would skip
                // images or let a fully failed attempt past the guard in submitPost.
                if (selectImageList==null || selectImageList.size()<=0){
                    submitPost("");
                }else{
                    uploadIndex=0;
                    imageUuid=null;
                    hasSuccess=false;
                    retry=true;
                    uploadImages();
                }
                break;
            case R.id.iv_add_image:
                // The picker is capped at the number of images still allowed, so repeated picks
                // stay within maxImageNum.
                ImgSelActivity.startActivity(this,AppConfig.getImgSelConfig(maxImageNum-selectImageList.size()),Constant.RequestCode.IMAGE_SELECTOR);
                break;
            case R.id.tv_age_type:
                // A fresh dialog is built on each tap; the chosen position is stored one-based, so
                // the first option sends ageType "1".
                final CommBottomDialog dialog=new CommBottomDialog(this);
                dialog.init(Constant.ageRangeOptions);
                dialog.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, List list, int position) {
                        dialog.dismiss();
                        tvAgeType.setText(Constant.ageRangeOptions[position]);
                        publishPostRequest.setAgeType(String.valueOf(position+1));
                    }
                });
                dialog.show();
                break;
            case R.id.tv_type:
                showTypeDialog("");
                break;
        }
    }

    private List<CategoryBean> categoryList;
    CommBottomDialog typeDialog;
    /**
     * Shows the category chooser, and acts only on an empty postType. The first call fetches the
     * categories behind a progress indicator and caches them in categoryList; later calls build
     * the dialog from the cache. Either way a new typeDialog is built, whose choice sets the
     * label, the category code checked at publish, and the category id.
     */
    private void showTypeDialog(String postType) {
        if (StringUtils.isEmpty(postType)){
            if (categoryList == null) {
                showProgress();
                // categoryList is set only in onSuccess, so after a failed fetch the next tap
                // fetches again.
                ClientApi.getPostsCategoryList(new ErrorFinishAdapter<CategoryResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CategoryResult> response) {
                        categoryList = response.getData().getList();
                        typeDialog = new CommBottomDialog(PostPublishActivity.this);
                        typeDialog.init(response.getData().getList());
                        typeDialog.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, List list, int position) {
                                typeDialog.dismiss();
                                tvType.setText(categoryList.get(position).getName());
                                publishPostRequest.setParentType(categoryList.get(position).getCode());
                                publishPostRequest.setParentTypeId(categoryList.get(position).getId());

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
            } else {
                typeDialog = new CommBottomDialog(PostPublishActivity.this);
                typeDialog.init(categoryList);
                typeDialog.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, List list, int position) {
                        typeDialog.dismiss();
                        tvType.setText(categoryList.get(position).getName());
                        publishPostRequest.setParentType(categoryList.get(position).getCode());
                        publishPostRequest.setParentTypeId(categoryList.get(position).getId());

                    }
                });
                typeDialog.show();
            }
        }
    }


    /**
     * Uploads the image at uploadIndex and, through its callbacks, the rest, so only one upload
     * request is in flight at a time. The first call of an attempt stores the new uuid and the
     * upload type in the reused uploadRequest, where they stay for later images; each call swaps
     * in only the file.
     */
    private void uploadImages() {
        if (StringUtils.isEmpty(imageUuid)){
            imageUuid=StringUtils.randomAlphanumeric();
            uploadRequest.setFileUuid(imageUuid);
            uploadRequest.setType(Constant.UploadType.image);
        }
        ImageEntry selectImage = selectImageList.get(uploadIndex);
        // The compressed file's path is what gets uploaded, and the progress label counts from
        // one, e.g. the third of five images shows 3/5.
        String imgUrl =  ImageUtils.compressImage(selectImage.getUrl(), selectImage.getThumbUrl(), 75);
        uploadRequest.setFile(new File(imgUrl));
        showProgress("正在上传图片(" + (uploadIndex + 1) + "/" + selectImageList.size() + ")");
        ClientApi.upload(uploadRequest, new ErrorFinishAdapter<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                hasSuccess=true;
                if (uploadIndex < selectImageList.size() - 1) {
                    uploadIndex++;
                    uploadImages();
                } else {
                    submitPost(imageUuid);
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                // a failed upload is retried once, then skipped
                if (retry){
                    retry=false;
                    uploadImages();
                }else{
                    // Example with two images: the first fails, is retried and fails again, so
                    // retry returns to true and the chain moves to index 1. If that upload
                    // succeeds, hasSuccess is true and the post is sent with the uuid.
                    retry=true;
                    if (uploadIndex < selectImageList.size() - 1) {
                        uploadIndex++;
                        uploadImages();
                    } else {
                        submitPost(imageUuid);
                    }
                }
            }
        });
    }


    /**
     * imgUUid is either the attempt's uuid or an empty string when no images were picked.
     */
    private void submitPost(String imgUUid) {
        // images were selected but none of them could be uploaded
        if (selectImageList.size()>0 && !hasSuccess){
            // Closed here because the post request, whose onFinish closes the progress, is not
            // sent on this path.
            closeProgress();
            ToastUtils.showToast("图片上传失败，请重试");
            return;
        }
        publishPostRequest.setImages(imgUUid);

        showProgress("正在发布新贴");
        ClientApi.addPosts(publishPostRequest, new ResultExtraActionAdapter<CategoryResult>() {
            @Override
            public void onSuccess(BaseResponse<CategoryResult> response) {
                ToastUtils.showToast("发布新贴成功");
                finish();
            }

            @Override
            public void onFinish() {
                closeProgress();
            }

            @Override
            public void onError(Throwable e, String msg) {
            }
        });

    }
}
