/*
 * Lists products in a plain RecyclerView with no header rows, reusing ChannelHomeAdapter's grid
 * cell holder and layout. Positions map one to one onto the product list, and tapping a cover
 * opens ChannelPlayDetailActivity with that product under the "CommBean" extra.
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
import com.cyvatia.c2.broadcast.activity.ChannelPlayDetailActivity;

import java.util.List;

public class ChannelMoreAdapter extends BaseRcAdapter {
	
	private List<ProductBean> entityList;
	public ChannelMoreAdapter(Context context, List<ProductBean> dataList) {
		super(context);
		this.entityList = dataList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same holder, so viewType is ignored.
        return new ChannelHomeAdapter.ChannelListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_grid_list, parent, false));
	}
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ChannelHomeAdapter.ChannelListHolder) {
			// Unlike the home adapter there is no offset: position 0 shows entityList.get(0).
			final ProductBean bean = entityList.get(position);
			ChannelHomeAdapter.ChannelListHolder channelListHolder = (ChannelHomeAdapter.ChannelListHolder) holder;
			channelListHolder.init(bean);
			// The listener is rebuilt on every bind so that a recycled holder opens the product it
			// now shows.
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, ChannelPlayDetailActivity.class);
					intent.putExtra("CommBean", bean);
					mContext.startActivity(intent);
				}
			};
			channelListHolder.ivCover.setOnClickListener(listener);
		}
	}

	@Override
	public int getItemCount() {
		return entityList.size();
    }

}
