/*
 * Shows like and collect state and counts for one product and handles three buttons. Like and
 * collect toggle the product's state on the server, and the clock button schedules the hosting
 * Activity to close after a chosen delay. bindProduct stores the product and paints the buttons,
 * and each successful toggle flips the local flag, notifies the DataChangedListener and repaints.
 * Until a product is bound, every click is ignored.
 */
package com.cyvatia.c2.broadcast.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.DataChangedListener;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.widget.CommBottomDialog;

import java.util.List;

public class AudioSocialHolder extends BasePage {

    private DataChangedListener<ProductBean> dataChangedListener;

    @Bind(R.id.tv_like)
    TextView tvLike;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tv_clock)
    ImageView tvClock;

    /**
     * The request callbacks change this product's flags in place, so the listener sees the same
     * object that was bound.
     */
    private ProductBean product;

    public AudioSocialHolder(Context context, View view) {
        super(context, view);
        ButterKnife.bind(this, getRootView());
    }

    @Override
    protected void initData() {

    }

    /**
     * Paints the buttons at once from the product's current flags and counts.
     */
    public void bindProduct(ProductBean product) {
        this.product = product;
        refreshButtons(product);
    }

    public void setDataChangedListener(DataChangedListener<ProductBean> dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    @OnClick({
            R.id.tv_like,
            R.id.tv_collect,
            R.id.tv_clock
    })
    public void onClick(View view) {
        if (product == null) {
            return;
        }
        switch (view.getId()) {
            // The same request is sent to like and to unlike. The toast and the new flag come from
            // the state before the call, so a liked product becomes unliked once the request
            // succeeds. Local state changes only in onSuccess.
            case R.id.tv_like:
                // 点赞
                ClientApi.praises(
                        product.getId(),
                        "1",
                        new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                            @Override
                            public void onSuccess(BaseResponse<CommResult> response) {
                                if (product.isPraise()) {
                                    ToastUtils.showToast("已成功取消点赞");
                                    product.setPraise(false);
                                } else {
                                    ToastUtils.showToast("点赞成功");
                                    product.setPraise(true);
                                }
                                if (dataChangedListener != null) {
                                    dataChangedListener.onChanged(product);
                                }
                                refreshButtons(product);
                            }
                        });
                break;
            // Works like the like toggle, flipping isCollect when the request succeeds.
            case R.id.tv_collect:
                // 收藏
                ClientApi.collect(
                        product.getId(),
                        "1",
                        new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                            @Override
                            public void onSuccess(BaseResponse<CommResult> response) {
                                if (product.isCollect()) {
                                    ToastUtils.showToast("您已成功取消收藏");
                                    product.setCollect(false);
                                } else {
                                    ToastUtils.showToast("您已成功收藏");
                                    product.setCollect(true);
                                }
                                if (dataChangedListener != null) {
                                    dataChangedListener.onChanged(product);
                                }
                                refreshButtons(product);
                            }
                        });
                break;
            case R.id.tv_clock:
                // 定时关闭页面
                final CommBottomDialog bottomDialog = new CommBottomDialog(mContext);
                // Offers the choices in Constant.durationOptions, and the chosen position is
                // turned back into seconds below.
                bottomDialog.init(Constant.durationOptions);
                bottomDialog.setOnItemClickListener(
                        new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, List list, int position) {
                                bottomDialog.dismiss();
                                // position is the chosen item from Constant.durationOptions, turned
                                // into a delay in seconds.
                                long seconds = Constant.getDurationSeconds(position);

                                try {
                                    // Cancels the timer from any earlier choice so only the latest
                                    // delay counts.
                                    tvClock.removeCallbacks(finishTask);
                                } catch (Exception e) {
                                    // do nothing
                                }
                                // If getDurationSeconds returns 600, the Activity closes 600000 ms
                                // later; the long product avoids int overflow for long delays.
                                tvClock.postDelayed(finishTask, seconds * 1000);
                            }
                        });
                bottomDialog.show();

        }
    }

    /**
     * Requires mContext to be an Activity, because the cast fails for any other context.
     */
    Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            ToastUtils.showToast("已到设定收听时间");
            ((Activity) mContext).finish();
        }
    };

    /**
     * Uses a red or grey like icon and a yellow or grey collect icon depending on the flags, sets
     * each as the left drawable, then shows the counts.
     */
    private void refreshButtons(ProductBean product) {
        if (product.isPraise()) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like_red, 0, 0, 0);
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like_grey, 0, 0, 0);
        }
        tvLike.setText(product.getLikesCount());

        if (product.isCollect()) {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_collect_yellow,
                    0,
                    0,
                    0);
        } else {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collect_grey, 0, 0, 0);
        }
        tvCollect.setText(product.getCollectCount());
    }
}
