/*
 * Collects a comment text and sends it via ClientApi.discuss for the item named by the intent's
 * style and productId extras. On success it posts that style/productId pair through EventPoster,
 * shows a toast and closes. One DiscussRequest is reused: initData fills in both ids, and each
 * send click only sets its content.
 */
package com.cyvatia.c2._comm.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.event.EventPoster;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.request.DiscussRequest;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;

public class CommentSubmitActivity extends BaseActivity{
    @Bind(R.id.edit_content)
    EditText editContent;

    /**
     * Created once per activity; initData must run before a send so that style and productId are
     * already set on it.
     */
    private DiscussRequest discussRequest = new DiscussRequest();
    private String style;
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_submit);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back,"评论",null);
        style = getIntent().getStringExtra("style");
        productId = getIntent().getStringExtra("productId");
        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);

        discussRequest.setStyle(style);
        discussRequest.setProductId(productId);
    }

    @OnClick(R.id.btn_send)
    public void onClick() {
        String content=editContent.getText().toString().trim();
        // Blank or whitespace-only input is ignored silently, with no toast and no request.
        if (!StringUtils.isEmpty(content)){
            showProgress("正在提交评论…");
            discussRequest.setContent(content);
            ClientApi.discuss(discussRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                @Override
                public void onSuccess(BaseResponse<CommResult> response) {
                    // Posts the same style and productId that were put in the request, before
                    // finish() closes this screen.
                    EventPoster.postStringPair(style,productId);
                    ToastUtils.showToast("评论成功");
                    finish();
                }

                @Override
                public void onFinish() {
                    // Dismisses the progress shown before the request; calling super first keeps
                    // the adapter's own finish handling.
                    super.onFinish();
                    closeProgress();
                }
            });
        }
    }
}
