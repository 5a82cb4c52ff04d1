/*
 * Shows search results as colored rows in a RecyclerView, each with a cover, title, time range,
 * store, favourite icon and a description section. Only the row whose position equals selectIndex
 * shows that section, and the default of -1 matches no position, so every row starts collapsed.
 * Taps on the info area or the favourite icon are not handled here. They are forwarded, with the
 * holder and the tapped view, to the onHolderClickListener held by the base adapter.
 */
package com.cyvatia.c2.c2activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

import java.util.List;

public class SearchResultAdapter extends BaseRcAdapter {

    private List<ProductBean> entityList;
    /**
     * Row background colors are picked by position modulo 7, so the divisor in onBindViewHolder
     * must match this array's length.
     */
    private int[] colors = {-1984286, -873559, -5185613, -3947294,
            -410734, -7164681, -873559};
    private int selectIndex = -1;//默认没有选择

    public SearchResultAdapter(Context context, List<ProductBean> entityList) {
        super(context);
        this.entityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_c2_search_result, parent, false));
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchResultHolder) {
            ProductBean bean = entityList.get(position);
            SearchResultHolder viewHolder = (SearchResultHolder) holder;

            // One listener serves both views, and passing the holder and the view lets the
            // receiver tell which one was tapped and read the holder's current position. With no
            // listener set, taps do nothing.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHolderClickListener != null) {
                        onHolderClickListener.onItemClick(holder, v);
                    }
                }
            };
            viewHolder.layoutInfo.setOnClickListener(listener);
            viewHolder.ivCollect.setOnClickListener(listener);

            // Visibility is set in both branches because a recycled row keeps whatever state its
            // previous item left.
            if (position == selectIndex) {
                viewHolder.layoutMore.setVisibility(View.VISIBLE);
            } else {
                viewHolder.layoutMore.setVisibility(View.GONE);
            }

            //设置颜色
            viewHolder.layoutInfo.setBackgroundColor(colors[position % 7]);

            viewHolder.init(bean);
        }
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    /**
     * The class is non-static so init can use the adapter's mContext for Glide. Its fields stay
     * package-private so the view binder in this package can assign them.
     */
    class SearchResultHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_info)
        LinearLayout layoutInfo;
        @Bind(R.id.iv_cover)
        RoundedImageView ivCover;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_store)
        TextView tvStore;
        @Bind(R.id.layout_more)
        RelativeLayout layoutMore;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.iv_collect)
        ImageView ivCollect;

        public SearchResultHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void init(ProductBean bean) {
            tvTitle.setText(bean.getName());
            // The period is the start and end values joined by '~'. The favourite icon is red when
            // the item is collected and grey otherwise.
            tvTime.setText(bean.getStartTime() + "~" + bean.getEndTime());
            tvStore.setText(bean.getStoreName());
            if (bean.isCollect()) {
                ivCollect.setImageResource(R.drawable.icon_like_red);
            } else {
                ivCollect.setImageResource(R.drawable.icon_like_grey);
            }
            // The cover is loaded only when there is at least one image; otherwise it is cleared,
            // so a recycled row does not keep the previous item's cover.
            if (bean.getImages() != null && bean.getImages().size() > 0) {
                Glide.with(mContext).load(bean.getImages().get(0).getCompressImage()).into(ivCover);
            } else {
                Glide.with(mContext).load((String) null).into(ivCover);
            }
            tvDesc.setText(bean.getIntro());
        }
    }
}
