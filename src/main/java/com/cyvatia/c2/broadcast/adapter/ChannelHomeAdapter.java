/*
 * Feeds a RecyclerView for a channel home page: position 0 is a paged category menu, position 1 is
 * a strip of anchor users, and every later position is a grid cell for one product.
 * getItemViewType picks the row kind from the position alone, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it, offsetting product positions by two. The
 * category and anchor lists arrive after construction through setters, and each setter refreshes
 * only its own header row. When the RecyclerView uses a GridLayoutManager, both headers span the
 * full width while each product takes one column.
 */
package com.cyvatia.c2.broadcast.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.CategoryMenuBean;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.viewholder.BannerPagerHolder;
import com.cyvatia.c2.broadcast.activity.AnchorUserMoreActivity;
import com.cyvatia.c2.broadcast.activity.ChannelMoreActivity;
import com.cyvatia.c2.broadcast.activity.ChannelPlayDetailActivity;
import com.cyvatia.c2.broadcast.activity.ColumnTypeActivity;
import com.cyvatia.c2.publish.activity.UserHomeZoonActivity;

import java.util.ArrayList;
import java.util.List;

public class ChannelHomeAdapter extends BaseRcAdapter {

    /**
     * The caller's product list is kept as a reference, so the adapter reads whatever that list
     * holds at bind time.
     */
    private List<ProductBean> entityList;

    /**
     * Both header lists stay null until their setters run.
     */
    private List<CategoryMenuBean> categoryMenuList;
    private List<UserAnchorBean> anchorList;

    /**
     * View type ids; CHANNEL_HEADER and CHANNEL_HEADER_USER are returned only for positions 0 and
     * 1.
     */
    private final static int CHANNEL_HEADER = 1;
    private final static int CHANNEL_HEADER_USER = 2;
    private final static int CHANNEL_LIST_GRID = 3;

    public ChannelHomeAdapter(Context context, List<ProductBean> dataList) {
        super(context);
        this.entityList = dataList;
    }

    /**
     * Stores the category list and redraws only row 0, which holds the paged menu.
     */
    public void setHeaderCategory(List<CategoryMenuBean> menuList) {
        this.categoryMenuList = menuList;
        notifyItemChanged(0);
    }

    /**
     * Stores the anchor list and redraws only row 1, which holds the anchor strip.
     */
    public void setAnchorList(List<UserAnchorBean> anchorList) {
        this.anchorList = anchorList;
        notifyItemChanged(1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type has its own layout; inflating with attachToRoot false leaves attaching
        // the row to the RecyclerView.
        switch (viewType) {
            case CHANNEL_HEADER:
                return new ChannelMenuHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_header, parent, false));
            case CHANNEL_HEADER_USER:
                return new PodcastUserHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_podcast_user_header, parent, false));
            case CHANNEL_LIST_GRID:
                return new ChannelListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_grid_list, parent, false));
        }
        Log.d("error", "is null");
        return null;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ChannelMenuHolder) {
            final ChannelMenuHolder headerHolder = (ChannelMenuHolder) holder;
            // Until setHeaderCategory runs, the menu is left unfilled, because
            // ChannelMenuHolder.init needs the list's size.
            if (categoryMenuList != null) {
                headerHolder.init(categoryMenuList);
            }

        } else if (holder instanceof PodcastUserHeaderHolder) {
            PodcastUserHeaderHolder headerHolder = (PodcastUserHeaderHolder) holder;
            // A null anchor list is accepted here: init then only clears the container and wires
            // the two "more" labels.
            headerHolder.init(anchorList);
        } else if (holder instanceof ChannelListHolder){

            // The two header rows come first, so adapter position 2 maps to product index 0; for
            // example, position 5 shows entityList.get(3).
            final ProductBean bean = entityList.get(position - 2);
            ChannelListHolder channelListHolder = (ChannelListHolder) holder;
            channelListHolder.init(bean);
            // A new listener is made on each bind and captures this row's product, so a recycled
            // holder opens the product it now shows; only the cover image reacts to taps.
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
        // Two header rows plus one row per product, so an empty product list still shows both
        // headers.
        return entityList.size() + 2;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes are set only for grids; other layout managers lay out the rows unchanged.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 2, positions 0 and 1 each take 2 spans, a full row, and
                    // every product takes 1, giving two products per row.
                    return getItemViewType(position) == CHANNEL_HEADER || getItemViewType(position) == CHANNEL_HEADER_USER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind depends only on the position, never on whether the header lists are loaded.
        if(position == 0) {
            return CHANNEL_HEADER;
        } else if (position == 1) {
            return CHANNEL_HEADER_USER;
        } else {
            return CHANNEL_LIST_GRID;
        }
    }
    /**
     * Header row listing anchor users in a container, plus links to more channels and to more
     * anchors.
     */
    static class PodcastUserHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_user)
        LinearLayout layoutUser;
        @Bind(R.id.tv_more_user)
        TextView tvMoreUser;
        @Bind(R.id.tv_more)
        TextView tvMore;

        PodcastUserHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        /**
         * Rebuilds the anchor entries from scratch on each bind; removeAllViews runs first so
         * repeated binds do not stack duplicate entries.
         */
        private void init(final List<UserAnchorBean> anchors) {
            layoutUser.removeAllViews();

            // One shared listener serves all entries: each entry's tag holds its index in anchors,
            // and the click reads it back to choose the user to open.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    Intent intent = new Intent(v.getContext(), UserHomeZoonActivity.class);
                    intent.putExtra("CommBean", anchors.get(position));
                    v.getContext().startActivity(intent);
                }
            };
            for (int i = 0; anchors != null && i < anchors.size(); i++) {
                View itemView = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.item_podcast_anchor, null);
                ImageView ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
                TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
                TextView tvCount = (TextView) itemView.findViewById(R.id.tv_count);
                UserAnchorBean entity = anchors.get(i);
                Glide.with(this.itemView.getContext()).load(entity.getHeadImage().getCompressImage()).into(ivIcon);
                tvName.setText(entity.getNickName());
                tvCount.setText("作品：" + entity.getNum());

                layoutUser.addView(itemView);

                // The tag is the loop index i, which lets the shared listener map a click back to
                // anchors.get(i).
                itemView.setTag(i);
                itemView.setOnClickListener(listener);
            }

            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), ChannelMoreActivity.class);
                    v.getContext().startActivity(intent);
                }
            });

            tvMoreUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), AnchorUserMoreActivity.class);
                    intent.putExtra("role", "1");
                    v.getContext().startActivity(intent);
                }
            });
        }

    }
    /**
     * Grid cell for one product; ChannelMoreAdapter reuses this holder and its layout, so changes
     * to its fields affect both adapters.
     */
    static class ChannelListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_name)
        TextView tvType;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_collect)
        TextView tvCollect;
        @Bind(R.id.tv_like)
        TextView tvLike;
        ChannelListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills the texts from the product and loads the original-size cover; it sets no click
         * handling, which the adapters add on ivCover.
         */
        protected void init(ProductBean entity) {
            tvContent.setText(entity.getName());
            tvPrice.setText(entity.getIntegral());
            tvCollect.setText(entity.getCollectCount());
            tvLike.setText(entity.getLikesCount());
            Glide.with(ivCover.getContext()).load(entity.getCover().getOriginalImage()).into(ivCover);
            tvType.setText(entity.getTypeName());
        }
    }

    /**
     * Header row that pages category entries through a ViewPager, pageMenuCount entries per page,
     * with indicator dots in pointLay.
     */
    static class ChannelMenuHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.banner_pager)
        ViewPager bannerPager;
        @Bind(R.id.point_lay)
        LinearLayout pointLay;
        /**
         * Pages built by the latest init; it is cleared at the start of each init so pages do not
         * pile up across binds.
         */
        List<View> viewList = new ArrayList<>();
        /**
         * Entries per page; it is also the layout weight sum and the divisor for each entry's
         * width.
         */
        private int pageMenuCount = 3;

        ChannelMenuHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void init(final List<CategoryMenuBean> menus) {
            viewList.clear();
            // Ceiling division: 7 menus at 3 per page gives 7 % 3 = 1, so 7 / 3 + 1 = 3 pages; 6
            // menus give exactly 2, and an empty list gives 0 pages.
            int pageCount = menus.size() % pageMenuCount == 0 ? menus.size() / pageMenuCount : menus.size() / pageMenuCount + 1;

            // Each entry's tag is its absolute index in menus, so a click opens that category with
            // its code and type.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int)v.getTag();
                    CategoryMenuBean entity = menus.get(position);
                    Intent intent = new Intent(v.getContext(), ColumnTypeActivity.class);
                    intent.putExtra("showType", "1");
                    intent.putExtra("code", entity.getCode());
                    intent.putExtra("type", entity.getType());
                    v.getContext().startActivity(intent);
                }
            };
            for (int i = 0; i < pageCount; i++) {
                LinearLayout linearLayout = new LinearLayout(itemView.getContext());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setWeightSum(pageMenuCount);
                // The second condition ends the last page early; with 7 menus, the third page
                // holds only index 6.
                for (int j = 0; j < pageMenuCount && i * pageMenuCount + j < menus.size(); j++) {
                    int position = i * pageMenuCount + j;
                    View itemView = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.item_smart_menu, null);
                    ImageView ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
                    TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
                    TextView tvCount = (TextView) itemView.findViewById(R.id.tv_count);
                    CategoryMenuBean entity = menus.get(position);
                    Glide.with(this.itemView.getContext()).load(entity.getCover().getCompressImage()).into(ivIcon);
                    tvName.setText(entity.getName());
                    tvCount.setText("共" + entity.getNum() + "个");
                    // Each entry is AppConfig.screenWidth / pageMenuCount wide, so a short last
                    // page leaves the rest of its row empty.
                    linearLayout.addView(itemView, new LinearLayout.LayoutParams(AppConfig.screenWidth / pageMenuCount, LinearLayout.LayoutParams.WRAP_CONTENT));

                    itemView.setTag(position);
                    itemView.setOnClickListener(listener);
                }

                viewList.add(linearLayout);
            }
            // A new BannerPagerHolder is made on each bind and given the freshly built pages and
            // the dot container.
            BannerPagerHolder pagerHolder = new BannerPagerHolder(itemView.getContext());
            pagerHolder.setupPager(bannerPager, pointLay, viewList);

            // The pager height is fixed to item_smart_menu_height; these RelativeLayout params
            // take effect only if the pager's parent is a RelativeLayout.
            bannerPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemView.getResources().getDimensionPixelOffset(R.dimen.item_smart_menu_height)));
        }
    }
}
