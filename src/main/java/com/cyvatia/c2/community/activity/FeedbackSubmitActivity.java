/*
 * Collects feedback text and picked images, uploads the images one at a time, then posts the
 * feedback with the images' shared file id. A publish tap trims and checks the text, resets the
 * upload state and starts uploadImages. uploadImages sends the image at uploadIndex, and each of
 * its callbacks either calls uploadImages again for the next image or hands off to submitPost.
 * uploadIndex, retry, hasSuccess and imageUuid carry state across these asynchronous callbacks, so
 * each step reads what the previous one left. With no images chosen, publishing goes straight to
 * submitPost with an empty id.
 */
package com.cyvatia.c2.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.cyvatia.c2._comm.entity.request.PublishPostRequest;
import com.cyvatia.c2._comm.entity.request.UploadRequest;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ImageUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.yuyh.library.imgsel.ImgSelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackSubmitActivity extends BaseActivity {

    @Bind(R.id.iv_add_image)
    ImageView ivAddImage;
    @Bind(R.id.layout_id_img)
    LinearLayout layoutIdImg;
    @Bind(R.id.edit_content)
    EditText editContent;

    /**
     * This is the cap on images. The picker is asked for maxImageNum minus the images already
     * chosen, and the add icon hides once the list reaches the cap. For example, with 1 image
     * chosen the picker allows 2 more.
     */
    private int maxImageNum = 3;
    /**
     * These are the images shown in layoutIdImg, and they are uploaded in this list's order.
     */
    private List<ImageEntry> selectImageList = new ArrayList<>();
    /**
     * The same request is reused across publish taps: each tap overwrites its content, and its
     * images field is set just before the feedback call.
     */
    private PublishPostRequest publishPostRequest = new PublishPostRequest();
    /**
     * This is the shared file id for the current publish attempt. When it is null or empty, the
     * next upload makes a fresh id.
     */
    private String imageUuid;
    private UploadRequest uploadRequest = new UploadRequest();
    /**
     * This is true while the current image still has its one retry left. It goes back to true on
     * each publish tap and when moving past a failed image.
     */
    private boolean retry = true;
    /**
     * This is set once any image of the current attempt uploads. submitPost will not post feedback
     * that has images chosen unless it is set.
     */
    private boolean hasSuccess = false;
    /**
     * Index into selectImageList of the image being uploaded; it starts at 0 for each publish
     * attempt and only moves forward within it.
     */
    private int uploadIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_feedback_submit);
        initTitle(R.drawable.btn_back, getString(R.string.title_feedback), null);
        ButterKnife.bind(this);
        initData();
    }


    @Override
    protected void initData() {
        setAutoHideInput(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IMAGE_SELECTOR is the request code passed to ImgSelActivity.startActivity below; the two must stay
        // equal.
        if (requestCode == Constant.RequestCode.IMAGE_SELECTOR && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The picker returns the chosen file paths under the "result" key, and each path
                // becomes one image row in layoutIdImg.
                List<String> pathList = data.getStringArrayListExtra("result");
                for (int i = 0; i < pathList.size(); i++) {
                    addImageItem(layoutIdImg, selectImageList, pathList.get(i), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The per-image listener reacts only to the delete button, re-checking
                            // the cap so the add icon reappears once the list drops below
                            // maxImageNum.
                            if (view.getId() == R.id.iv_del) {
                                if (selectImageList.size() < maxImageNum) {
                                    ivAddImage.setVisibility(View.VISIBLE);
                                } else {
                                    ivAddImage.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }
                // After adding the batch, show the add icon only if more images may still be
                // picked. For example, 2 of 3 keeps it visible and 3 of 3 hides it.
                if (selectImageList.size() < maxImageNum) {
                    ivAddImage.setVisibility(View.VISIBLE);
                } else {
                    ivAddImage.setVisibility(View.GONE);
                }
            }
        }

    }

    @OnClick({R.id.iv_add_image, R.id.btn_publish})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The picker is told how many more images may be picked, maxImageNum minus those
            // already chosen. Its result comes back in onActivityResult.
            case R.id.iv_add_image:
                // 选择照片
                ImgSelActivity.startActivity(this, AppConfig.getImgSelConfig(maxImageNum - selectImageList.size()), Constant.RequestCode.IMAGE_SELECTOR);
                break;
            case R.id.btn_publish:
                // 发布反馈
                publishPostRequest.setContent(editContent.getText().toString().trim());
                // Blank or whitespace-only text stops here, before any upload starts.
                if (StringUtils.isEmpty(publishPostRequest.getContent())) {
                    ToastUtils.showToast("请输入反馈内容");
                    return;
                }
                // Resetting these four fields makes each tap a fresh attempt: uploads start at the
                // first image under a new uuid with a full retry, and successes from earlier taps
                // do not count.
                if (selectImageList != null && selectImageList.size() > 0) {
                    uploadIndex = 0;
                    imageUuid = null;
                    hasSuccess = false;
                    retry = true;
                    uploadImages();
                } else {
                    submitPost("");
                }
                break;
        }

    }

    /**
     * 上传照片
     */
    private void uploadImages() {


        // The uuid is created once per publish attempt and reused for every image of it, so its
        // uploads are grouped under the same file id that is later sent as the post's images field.
        if (StringUtils.isEmpty(imageUuid)) {
            imageUuid = StringUtils.randomAlphanumeric();
            uploadRequest.setFileUuid(imageUuid);
            uploadRequest.setType(Constant.UploadType.image);
        }

        // uploadIndex is in range here because it starts at 0 only when the list is non-empty, and
        // the callbacks advance it only while it is below size - 1.
        final ImageEntry imageEntry = selectImageList.get(uploadIndex);

        // Each image is compressed through ImageUtils before upload, and the compressed file
        // replaces the one the previous image left on the shared uploadRequest.
        String compressedPath = ImageUtils.compressImage(imageEntry.getUrl(), imageEntry.getThumbUrl(), 75);
        uploadRequest.setFile(new File(compressedPath));
        // The progress text uses a 1-based count, so the second of three images reads (2/3).
        showProgress("正在上传图片(" + (uploadIndex + 1) + "/" + selectImageList.size() + ")");
        ClientApi.upload(uploadRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // A success marks the attempt as having at least one uploaded image. It then moves
                // to the next index or, after the last image, posts with the shared uuid.
                hasSuccess = true;
                if (uploadIndex < selectImageList.size() - 1) {
                    uploadIndex++;
                    uploadImages();
                } else {
                    submitPost(imageUuid);
                }
            }

            @Override
            public void onError(Throwable ex, String msg) {
                // 有错误时重传一次才进行下一张
                if (retry) {
                    // On an image's first failure, spend the retry and upload the same index
                    // again.
                    retry = false;
                    uploadImages();
                } else {
                    // On the second failure, give up on this image, restore the retry for the next
                    // one, and carry on as after a success. For example, with 3 images where the
                    // second fails twice, the third is still uploaded, and the post goes out
                    // because the first image set hasSuccess.
                    retry = true;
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
     * Posts the feedback with imageFileId as its images field. It receives an empty id when no
     * images were chosen, and imageUuid after the last upload.
     */
    private void submitPost(String imageFileId) {
        // If images were chosen but none uploaded, nothing is posted: the progress dialog is
        // closed and a message shown.
        if (selectImageList.size() > 0) {
            if (!hasSuccess) {
                closeProgress();
                ToastUtils.showToast("图片上传失败，请重试");
                return;
            }
        }
        publishPostRequest.setImages(imageFileId);
        showProgress("正在发布反馈");
        ClientApi.feedback(publishPostRequest, new ResultExtraActionAdapter<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showToast("发布反馈成功");
                // On success the screen closes. Otherwise finish is not called, so the text and
                // images stay in place for another publish tap.
                finish();
            }

            @Override
            public void onError(Throwable ex, String msg) {

            }

            @Override
            public void onFinish() {
                closeProgress();
            }
        });
    }
}
