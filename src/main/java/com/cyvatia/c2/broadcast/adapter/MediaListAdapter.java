/*
 * Lists ProductBean media items, audio or video, in item_audio_media rows showing name, type name,
 * status icons and a listener or viewer count. The adapter keeps one selected ProductBean, set
 * through setProductBean. Each bind compares the row's item with that selection to choose the
 * playing or not-playing icons. Changing the selection redraws every row, and row clicks go to the
 * inherited onHolderClickListener.
 */
package com.cyvatia.c2.broadcast.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.ProductBean;

import java.util.List;

public class MediaListAdapter extends BaseRcAdapter {

    private List<ProductBean> entityList;
    /**
     * The item shown as playing. It stays null until setProductBean is called, so until then no
     * row is marked.
     */
    private ProductBean productBean;

    public MediaListAdapter(Context context, List<ProductBean> entityList) {
        super(context);
        this.entityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_audio_media, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Every row gets the same selected bean, and init decides per row whether this item is the
        // one playing.
        viewHolder.init(productBean, entityList.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHolderClickListener != null) onHolderClickListener.onItemClick(viewHolder, v);
            }
        });
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
        // Moving the selection can change icons on both the old and the new row, so the whole list
        // is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_play_status)
        ImageView ivPlayStatus;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.iv_media_type)
        ImageView ivMediaType;
        @Bind(R.id.tv_play_count)
        TextView tvPlayCount;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        void init(ProductBean selectedBean, ProductBean item) {
            tvName.setText(item.getName());
            tvType.setText(item.getTypeName());
            // Only a format type equal to "1" counts as audio, and every other value takes the
            // video branch. A null format type throws here.
            if (item.getFormatType().equals("1")) {   // 音频格式

                // The match uses ProductBean.equals, so whether another instance of the same
                // product counts as playing depends on how that class defines equality.
                if (selectedBean != null && selectedBean.equals(item)) {
                    ivPlayStatus.setImageResource(R.drawable.icon_media_list_playing);
                    ivMediaType.setImageResource(R.drawable.icon_audio_playing);
                } else {
                    ivPlayStatus.setImageResource(R.drawable.icon_media_list_play_un);
                    ivMediaType.setImageResource(R.drawable.icon_audio_play_un);
                }
                // The play count is joined to a listeners suffix: a count of 12 gives "12人收听".
                tvPlayCount.setText(item.getPlayCount() + "人收听");

            } else {  // 视频格式
                if (selectedBean != null && selectedBean.equals(item)) {
                    ivPlayStatus.setImageResource(R.drawable.icon_media_list_playing);
                    // Video rows show the same media icon whether selected or not, and only the
                    // play-status icon changes.
                    ivMediaType.setImageResource(R.drawable.icon_video_play_un);
                } else {
                    ivPlayStatus.setImageResource(R.drawable.icon_media_list_play_un);
                    ivMediaType.setImageResource(R.drawable.icon_video_play_un);
                }
                // Video rows use a viewers suffix instead: a count of 12 gives "12人收看".
                tvPlayCount.setText(item.getPlayCount() + "人收看");
            }


        }

    }

}
