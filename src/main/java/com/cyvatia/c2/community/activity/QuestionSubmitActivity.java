/*
 * Screen where a user writes a question addressed to the user given by toUserId, picks up to three
 * images and publishes it after confirming the point cost. onCreate reads the target id and cost
 * from intent extras before initData fills the request, and chosen images come back through
 * onActivityResult into selectImageList. Publishing checks the title and content and shows a
 * confirm dialog. It then runs uploadImages, which sends the images one by one under a shared UUID
 * and ends in submitPost, and that posts the request and closes the screen on success. The upload
 * chain keeps its progress in uploadIndex, imageUuid, retry and hasSuccess, which the confirm
 * handler resets before each run.
 */
package com.cyvatia.c2.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.ImageEntry;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.entity.request.PublishPostRequest;
import com.cyvatia.c2._comm.entity.request.UploadRequest;
import com.cyvatia.c2._comm.entity.result.CategoryResult;
import com.cyvatia.c2._comm.entity.result.ProductDetailResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ImageUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.widget.CommWarnDialog;
import com.yuyh.library.imgsel.ImgSelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuestionSubmitActivity extends BaseActivity {

    @Bind(R.id.layout_id_img)
    LinearLayout layoutIdImg;
    @Bind(R.id.iv_add_image)
    ImageView ivAddImage;
    @Bind(R.id.edit_title)
    EditText editTitle;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.publicCheckbox)
    CheckBox publicCheckbox;

    /**
     * Upper bound on images per post: the add view hides once the list reaches it, and the
     * selector is asked only for the remaining slots.
     */
    private int maxImageNum = 3;
    private List<ImageEntry> selectImageList = new ArrayList<>(); // save selected images.
    /**
     * UUID shared by every image uploaded in one publish attempt and later sent as the post's
     * images value; when it is empty, uploadImages makes a new one.
     */
    private String imageUuid;

    private String toUserId;
    private UserAnchorBean toUser;
    /**
     * Reused across calls: it collects show status, target id, title, content and images before
     * addPosts sends it.
     */
    private PublishPostRequest publishPostRequest = new PublishPostRequest();
    /**
     * Keeps the UUID and type set for the first image, while only its file changes from image to
     * image.
     */
    private UploadRequest uploadRequest = new UploadRequest();
    private String postsScore; // 需要消耗的积分数

    /**
     * While true, the next failed upload of the current image is retried; the error handler clears
     * it before retrying and sets it back after a second failure.
     */
    private boolean retry = true; //是否重试标识
    /**
     * Set by any successful upload; submitPost refuses to publish when images were chosen but this
     * stayed false.
     */
    private boolean hasSuccess = false; //是否有图片上传成功


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_submit);

        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "咨询专家", null);

        // Both extras are read before initData, which copies toUserId into the request; postsScore
        // appears only in the confirm text.
        postsScore = getIntent().getStringExtra("postsScore");
        toUserId = getIntent().getStringExtra("toUserId");

        initData();
    }

    @Override
    protected void initData() {
        // The status starts at "0", and the listener below keeps it in step with the box: checked
        // gives "0", unchecked gives "1".
        publishPostRequest.setShowStatus("0");
        publishPostRequest.setToUserId(toUserId);
        publicCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    publicCheckbox.setText("公开");
                    publishPostRequest.setShowStatus("0");
                } else {
                    publicCheckbox.setText("不公开");
                    publishPostRequest.setShowStatus("1");
                }
            }
        });

        // Fetches details for toUserId and keeps the returned user in toUser when the call
        // succeeds.
        ClientApi.getProductDetail(toUserId, new ResultExtraActionAdapter.ErrorFinishAdapter<ProductDetailResult>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductDetailResult> response) {
                        toUser = response.getData().getUser();
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code IMAGE_SELECTOR must match the one passed to ImgSelActivity in onClick.
        if (requestCode == Constant.RequestCode.IMAGE_SELECTOR && resultCode == RESULT_OK && data != null) {
            // Each returned path is added as an image item through addImageItem, with a callback
            // that reacts to clicks on the item's delete view.
            List<String> mPathList = data.getStringArrayListExtra("result");
            for (int i = 0; i < mPathList.size(); i++) {
                addImageItem(layoutIdImg, selectImageList, mPathList.get(i), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After a delete click, this shows the add view again while fewer than
                        // maxImageNum images remain and hides it otherwise.
                        if (v.getId() == R.id.iv_del) {
                            if (selectImageList.size() < maxImageNum) {
                                ivAddImage.setVisibility(View.VISIBLE);
                            } else {
                                ivAddImage.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
            // With the new images in the list, the add view stays visible only while there is
            // room: 2 images out of 3 keep it, 3 hide it.
            if (selectImageList.size() < maxImageNum) {
                ivAddImage.setVisibility(View.VISIBLE);
            } else {
                ivAddImage.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_add_image, R.id.btn_publish})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_add_image:
                // Asks the selector only for the free slots, maxImageNum minus the current count:
                // for example 3 - 1 = 2 when one image is already chosen. The result returns
                // through onActivityResult.
                ImgSelActivity.startActivity(this, AppConfig.getImgSelConfig(maxImageNum - selectImageList.size()), Constant.RequestCode.IMAGE_SELECTOR);
                break;
            case R.id.btn_publish:
                // Title and content are trimmed into the request before the checks, so input made
                // only of whitespace counts as empty and stops with a toast.
                publishPostRequest.setTitle(editTitle.getText().toString().trim());
                publishPostRequest.setContent(editContent.getText().toString().trim());
                if (StringUtils.isEmpty(publishPostRequest.getTitle())) {
                    ToastUtils.showToast("请输入咨询标题");
                    return;
                }
                if (StringUtils.isEmpty(publishPostRequest.getContent())) {
                    ToastUtils.showToast("请输入咨询内容");
                    return;
                }

                // The confirm dialog states the point cost from the postsScore extra; any button
                // dismisses it, and only position 1 starts publishing.
                final CommWarnDialog dialog = new CommWarnDialog(this);
                dialog.init("发布咨询将消耗您" + postsScore + "积分，是否继续？");
                dialog.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View v, List entityList, int position) {
                        dialog.dismiss();
                        switch (position) {
                            case 1:   //confirm
                                // Images go through uploadImages first. With none, the post is
                                // sent at once with an empty images value, which submitPost
                                // accepts because its failure check needs a non-empty list.
                                if (null != selectImageList && selectImageList.size() > 0) {
                                    // Resets the upload state so a repeated publish attempt starts
                                    // at the first image with a fresh UUID, a cleared success flag
                                    // and retry enabled.
                                    uploadIndex = 0;
                                    imageUuid = null;
                                    hasSuccess = false;
                                    retry = true;
                                    uploadImages();
                                } else {
                                    //没有图片,直接发送消息
                                    submitPost("");
                                }
                                break;
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Index of the image being uploaded; it is reset to 0 whenever a new upload run starts.
     */
    private int uploadIndex = 0;

    /**
     * Uploads the image at uploadIndex, then continues from its callbacks: a success or a final
     * failure moves to the next index, and the last image calls submitPost. The chain is therefore
     * sequential, with one upload in flight at a time.
     */
    private void uploadImages() {
        // The UUID is made once per publish attempt, so retries and later images of it reuse it.
        if (StringUtils.isEmpty(imageUuid)) {
            imageUuid = StringUtils.randomAlphanumeric();
            uploadRequest.setFileUuid(imageUuid);
            uploadRequest.setType(Constant.UploadType.image);
        }
        ImageEntry imageEntry = selectImageList.get(uploadIndex);
        String compressedPath = ImageUtils.compressImage(imageEntry.getUrl(), imageEntry.getThumbUrl(), 75);
        // The compressed copy's path becomes the shared request's file, replacing the previous
        // image's file.
        uploadRequest.setFile(new File(compressedPath));
        // The progress count starts from one: at uploadIndex 1 of three images it shows (2/3).
        showProgress("正在上传图片(" + (uploadIndex + 1) + "/" + selectImageList.size() + ")");
        ClientApi.upload(uploadRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                hasSuccess = true; //至少有一次成功, 就认为正确的,
                //上传成功了, 我们继续, 直到上传完所有图片
                if (uploadIndex < selectImageList.size() - 1) {
                    uploadIndex++;
                    uploadImages();
                } else {
                    //发布咨询
                    submitPost(imageUuid);
                }
            }

            @Override
            public void onError(Throwable e, String errorInfo) {
                // A failure while retry is set tries the same index again; the next failure resets
                // retry and skips that image so the others still upload.
                if (retry) {
                    //第一次失败的时候,我们重试
                    retry = false;
                    uploadImages();
                } else {
                    retry = true;
                    //如果一张有问题, 还是要让其他的好用
                    if (uploadIndex < selectImageList.size() - 1) {
                        uploadIndex++;
                        uploadImages();
                    } else {
                        //发布咨询
                        submitPost(imageUuid);
                    }
                }

            }
        });
    }

    private void submitPost(String uuid) {
        // Stops with a message when every chosen image failed.
        if (selectImageList.size() > 0 && !hasSuccess) {
            //上传至少有一张图片, 但是全部失败了, 这时候就不让继续
            closeProgress();
            ToastUtils.showToast("图片上传失败，请重试");
            return;
        }
        // The uuid is the shared upload UUID, or empty when no images were chosen; the post goes
        // out even when only some of the images uploaded.
        publishPostRequest.setImages(uuid);
        showProgress("正在发布咨询");
        // On success this shows a toast and finishes the screen, and onFinish closes the progress
        // shown just above.
        ClientApi.addPosts(publishPostRequest, new ResultExtraActionAdapter<CategoryResult>() {
            @Override
            public void onSuccess(BaseResponse<CategoryResult> response) {
                ToastUtils.showToast("咨询成功");
                finish();
            }

            @Override
            public void onError(Throwable e, String errorInfo) {

            }

            @Override
            public void onFinish() {
                closeProgress();
            }
        });

    }


}
