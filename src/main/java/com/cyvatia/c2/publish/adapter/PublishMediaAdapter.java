/*
 * Shows published media items as a timeline list, one row per ProductBean from the list given to
 * the constructor. onBindViewHolder fills a row through ViewHolder.init, then compares its addTime
 * with the previous row's using the static getYearMonth and getDate, so repeated month and day
 * headers are hidden. One click listener per row either opens the item's playback screen or
 * deletes the item on the server and removes it from the shared list. When isMine is false, each
 * bound row has swiping turned off.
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
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.SwipeMenuLayout;
import com.cyvatia.c2.broadcast.activity.ChannelPlayDetailActivity;
import com.cyvatia.c2.broadcast.activity.PodcastPlayListActivity;
import com.cyvatia.c2.broadcast.activity.VideoPlayDetailActivity;

import java.util.List;

/**
 * 描述：发布的媒体列表
 */
public class PublishMediaAdapter extends BaseRcAdapter {
    /**
     * Starts false in the constructor; setMine changes it, and the change only affects rows bound
     * afterwards.
     */
    private boolean isMine;  //是否是我的，自己的才能够删除
    private ProductBean productBean;

    /**
     * Held by reference rather than copied, so a successful delete also removes the item from the
     * caller's list; positions and the item count are read from it directly.
     */
    private List<ProductBean> entityList;

    public PublishMediaAdapter(Context context, List<ProductBean> entityList) {
        super(context);
        this.isMine = false;
        this.entityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_published_media_center, parent, false);
        return new ViewHolder(view);
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Each row's header depends on the row above it: for an addTime of a-b-c, a row with the
        // same a年b月 as the previous row hides the month label, and a row that also has the same c
        // hides the day and red dot too; position 0 has no previous row and shows everything.
        ProductBean bean = entityList.get(position);
        ProductBean preBean = null;
        if (position > 0) {
            preBean = entityList.get(position - 1);
        }
        // init runs first and the branches below then set every header view explicitly, so a
        // recycled holder keeps no visibility from its last row.
        viewHolder.init(bean);
        if (preBean != null) {
            if (getYearMonth(preBean.getAddTime()).equals(getYearMonth(bean.getAddTime()))) {
                viewHolder.tvYearMonth.setVisibility(View.GONE);
                if (getDate(preBean.getAddTime()).equals(getDate(bean.getAddTime()))) {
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

        // With swiping off, the tvDelete menu behind the row can't be revealed.
        if (!isMine) {
            viewHolder.swipeMenuLayout.setSwipeEnable(false);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from bind time because rows
                // may have moved since then; a value outside the list, such as -1 while a change
                // is pending, makes the click do nothing.
                final int pos = viewHolder.getAdapterPosition();
                if (pos < 0 || pos > entityList.size() - 1) {
                    return;
                }

                final ProductBean bean = entityList.get(pos);
                if (v == viewHolder.layoutContent) {
                    // formatType "1" goes to PodcastPlayListActivity when showType is "2" and to
                    // ChannelPlayDetailActivity otherwise, formatType "2" goes to
                    // VideoPlayDetailActivity, and any other value starts nothing; each screen
                    // gets the bean under the key CommBean.
                    if (bean.getFormatType().equals("1")) {
                        if (bean.getShowType().equals("2")) {//多集
                            Intent intent = new Intent(mContext, PodcastPlayListActivity.class);
                            intent.putExtra("CommBean", bean);
                            mContext.startActivity(intent);
                        } else { //单集
                            Intent intent = new Intent(mContext, ChannelPlayDetailActivity.class);
                            intent.putExtra("CommBean", bean);
                            mContext.startActivity(intent);
                        }
                    } else if (bean.getFormatType().equals("2")) {
                        Intent intent = new Intent(mContext, VideoPlayDetailActivity.class);
                        intent.putExtra("CommBean", bean);
                        mContext.startActivity(intent);
                    }

                } else {
                    // Any click that isn't on layoutContent is treated as the delete button: the
                    // progress indicator is shown and the swipe menu closed before the request is
                    // sent.
                    showProgress();
                    viewHolder.swipeMenuLayout.smoothClose();
                    ClientApi.deleteProduct(bean.getId(), new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                        @Override
                        public void onSuccess(BaseResponse<CommResult> response) {
                            ToastUtils.showToast("您的作品已经成功删除");
                            // pos is the click-time position; removing at it and then rebinding
                            // every row lets the row that moves up recompute its month and day
                            // headers against its new neighbour.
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

        // Both views share one listener, which tells them apart by comparing v with layoutContent.
        viewHolder.layoutContent.setOnClickListener(listener);
        viewHolder.tvDelete.setOnClickListener(listener);

    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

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

        /**
         * Sets only the row's own text and cover; header visibility is decided afterwards by
         * onBindViewHolder. tvContent is hidden for media rows.
         */
        void init(ProductBean bean) {

            tvType.setVisibility(View.VISIBLE);
            tvType.setText(bean.getTypeName());
            tvTitle.setText(bean.getName());
            tvContent.setVisibility(View.GONE);
            tvYearMonth.setText(getYearMonth(bean.getAddTime()));
            tvDate.setText(getDate(bean.getAddTime()));
            tvLike.setText("（" + bean.getLikesCount() + "）");
            tvDiscussNum.setText("（" + bean.getCommentCount() + "）");
            // When there is no cover, the image view is cleared so a recycled holder shows nothing
            // from before.
            if (bean.getCover() != null) {
                Glide.with(itemView.getContext()).load(bean.getCover().getCompressImage()).into(ivCover);
            } else {
                Glide.with(itemView.getContext()).load((String) null).into(ivCover);
            }
        }
    }

    /**
     * Splits addTime on "-" and joins the first two parts with 年 and 月, so a-b-c gives a年b月;
     * without any "-" it returns an empty string, and two such rows then compare as the same
     * month.
     */
    static String getYearMonth(String addTime) {
        if (!addTime.contains("-")) return "";
        String[] str = addTime.split("-");
        return str[0] + "年" + str[1] + "月";
    }

    /**
     * Returns the third "-" part, so a-b-c gives c; any text after the day, up to a further dash,
     * stays in that part and takes part in the same-day comparison.
     */
    static String getDate(String addTime) {
        if (!addTime.contains("-")) return "";
        String[] str = addTime.split("-");
        return str[2];
    }

}
