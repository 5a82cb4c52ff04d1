/*
 * Lists published posts as a timeline. It reuses the media row layout and PublishMediaAdapter's
 * static getYearMonth and getDate to hide month and day headers that repeat the previous row.
 * onBindViewHolder fills a row through ViewHolder.init, sets the header visibility and installs
 * one listener on the content area and the delete button. A content click opens
 * PostTextDetailActivity with the bean. A delete click calls ClientApi.deletePosts and, on
 * success, removes the item from the list passed to the constructor. While isMine is false,
 * swiping to the delete button is turned off.
 */
package com.cyvatia.c2.publish.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.ImageItemBean;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.SwipeMenuLayout;
import com.cyvatia.c2.community.activity.PostTextDetailActivity;

import java.util.List;

/**
 * 描述：我发布的——帖子
 */
public class PublishPostTextAdapter extends BaseRcAdapter {
    /**
     * Starts false; setMine only affects rows bound after it is called.
     */
    private boolean isMine;  //是否是我的，自己的才能够删除
    /**
     * Kept by reference, so a removal after a delete also changes the caller's list.
     */
    private List<ProductBean> entityList;

    public PublishPostTextAdapter(Context context, List<ProductBean> entityList) {
        super(context);
        this.isMine = false;
        this.entityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; attachToRoot false leaves attaching the row to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_published_media_center, parent, false);
        return new ViewHolder(view);
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Same header rule as the media list: for an addTime of a-b-c, a row matching the previous
        // row's a年b月 hides the month label, and one that also matches c hides the day and red dot;
        // position 0 shows all four.
        ProductBean bean = entityList.get(position);
        ProductBean preBean = null;
        if (position > 0) {
            preBean = entityList.get(position - 1);
        }
        viewHolder.init(bean);
        if (preBean != null) {
            if (PublishMediaAdapter.getYearMonth(preBean.getAddTime()).equals(PublishMediaAdapter.getYearMonth(bean.getAddTime()))) {
                viewHolder.tvYearMonth.setVisibility(View.GONE);
                if (PublishMediaAdapter.getDate(preBean.getAddTime()).equals(PublishMediaAdapter.getDate(bean.getAddTime()))) {
                    viewHolder.layoutYearMonth.setVisibility(View.GONE);
                    viewHolder.tvRedPoint.setVisibility(View.GONE);
                    viewHolder.tvDate.setVisibility(View.GONE);
                } else {
                    viewHolder.layoutYearMonth.setVisibility(View.GONE);
                    viewHolder.tvRedPoint.setVisibility(View.VISIBLE);
                    viewHolder.tvDate.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.layoutYearMonth.setVisibility(View.VISIBLE);
                viewHolder.tvYearMonth.setVisibility(View.VISIBLE);
                viewHolder.tvDate.setVisibility(View.VISIBLE);
                viewHolder.tvRedPoint.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.layoutYearMonth.setVisibility(View.VISIBLE);
            viewHolder.tvYearMonth.setVisibility(View.VISIBLE);
            viewHolder.tvDate.setVisibility(View.VISIBLE);
            viewHolder.tvRedPoint.setVisibility(View.VISIBLE);
        }
        // With swiping disabled, the delete button behind the row can't be revealed.
        if (!isMine) {
            viewHolder.swipeMenuLayout.setSwipeEnable(false);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because rows may have shifted since binding; -1 or a stale
                // index past the end makes the click do nothing.
                final int pos = viewHolder.getAdapterPosition();
                if (pos < 0 || pos > entityList.size() - 1) return;

                final ProductBean bean = entityList.get(pos);
                if (v == viewHolder.layoutContent) {
                    Intent intent = new Intent(mContext, PostTextDetailActivity.class);
                    intent.putExtra("CommBean", bean);
                    mContext.startActivity(intent);
                } else {
                    // A click not on layoutContent is treated as delete: the progress indicator is
                    // shown and the menu closed before the request starts.
                    showProgress();
                    viewHolder.swipeMenuLayout.smoothClose();
                    ClientApi.deletePosts(bean.getId(), new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                        @Override
                        public void onSuccess(BaseResponse<CommResult> response) {
                            ToastUtils.showToast("您的帖子已经成功删除");
                            // pos is the click-time position; the full rebind that follows lets
                            // the next row recompute its headers against its new neighbour.
                            entityList.remove(pos);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Balances the showProgress call made before the request.
                            closeProgress();
                        }
                    });
                }
            }
        };

        // One listener serves both views; onClick tells them apart by comparing v with
        // layoutContent.
        viewHolder.layoutContent.setOnClickListener(listener);
        viewHolder.tvDelete.setOnClickListener(listener);

    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    /**
     * Has the same views as the media holder plus ivPlay, all filled by ButterKnife.bind in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_year_month)
        TextView tvYearMonth;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_red_point)
        TextView tvRedPoint;
        @Bind(R.id.layout_year_month)
        RelativeLayout layoutYearMonth;
        @Bind(R.id.layout_time_line)
        RelativeLayout layoutTimeLine;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_name)
        TextView tvType;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_like)
        TextView tvLike;
        @Bind(R.id.tv_discuss_num)
        TextView tvDiscussNum;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.iv_play)
        ImageView ivPlay;
        @Bind(R.id.swipeMenuLayout)
        SwipeMenuLayout swipeMenuLayout;
        @Bind(R.id.layout_content)
        View layoutContent;
        @Bind(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void init(ProductBean bean) {

            // INVISIBLE hides tvType but keeps its space in the layout. Unlike the media row,
            // tvContent is filled here and ivPlay is hidden.
            tvType.setVisibility(View.INVISIBLE);
            tvTitle.setText(bean.getTitle());
            tvContent.setText(bean.getContent());
            ivPlay.setVisibility(View.GONE);
            tvYearMonth.setText(PublishMediaAdapter.getYearMonth(bean.getAddTime()));
            tvDate.setText(PublishMediaAdapter.getDate(bean.getAddTime()));
            // Counts use full-width parentheses, so 12 likes show as （12）.
            tvLike.setText("（" + bean.getLikesCount() + "）");
            tvDiscussNum.setText("（" + bean.getCommentCount() + "）");
            // A cover takes priority. Otherwise the first attached image's original file is used.
            // With neither, the image view is cleared.
            if (bean.getCover() != null) {
                Glide.with(itemView.getContext()).load(bean.getCover().getCompressImage()).into(ivCover);
            } else if (bean.getImages() != null && bean.getImages().size() > 0) {
                ImageItemBean imageItemBean = bean.getImages().get(0);
                Glide.with(ivCover.getContext()).load(imageItemBean.getOriginalImage()).into(ivCover);
            } else {
                Glide.with(ivCover.getContext()).load((String) null).into(ivCover);
            }
        }
    }


}
