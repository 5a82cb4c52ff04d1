/*
 * Lists products in a flat grid of the same cells the home adapter uses, with no header rows, so
 * each position maps straight to an entityList index. Tapping a cover opens the video detail
 * screen or the play list screen, depending on the product's format.
 */
package com.cyvatia.c2.broadcast.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2.broadcast.activity.PodcastPlayListActivity;
import com.cyvatia.c2.broadcast.activity.VideoPlayDetailActivity;

import java.util.List;

public class PodcastMoreAdapter extends BaseRcAdapter {

    /**
     * The caller's list is stored by reference, so the caller must notify the adapter after
     * changing it.
     */
    private List<ProductBean> entityList;

    public PodcastMoreAdapter(Context context, List<ProductBean> entityList) {
        super(context);
        this.entityList = entityList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and every row uses PodcastHomeAdapter's grid cell layout and
        // holder.
        return new PodcastHomeAdapter.PodcastListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_podcast_grid_list, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PodcastHomeAdapter.PodcastListHolder) {
            // No header offset applies here, unlike the position minus 2 used in the home adapter.
            final ProductBean product = entityList.get(position);
            final PodcastHomeAdapter.PodcastListHolder podcastListHolder = (PodcastHomeAdapter.PodcastListHolder) holder;
            podcastListHolder.init(product);
            // Rebuilt on each bind to capture this row's product. Format "2" goes to video detail,
            // "1" goes to the play list, and any other format does nothing.
            View.OnClickListener coverClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (product.getFormatType().equals("2")) {
                        Intent intent = new Intent(mContext, VideoPlayDetailActivity.class);
                        intent.putExtra("CommBean", product);
                    mContext.startActivity(intent);
                    }
                    if (product.getFormatType().equals("1")) {
                        Intent intent = new Intent(mContext, PodcastPlayListActivity.class);
                        intent.putExtra("CommBean", product);
                        mContext.startActivity(intent);
                    }
                }
            };
            podcastListHolder.ivCover.setOnClickListener(coverClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

}
