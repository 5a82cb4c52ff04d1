/*
 * Drives a podcast home list whose first two rows are headers and whose remaining rows are product
 * cells. getItemViewType maps position 0 to a paged category menu, position 1 to an anchor row and
 * every later position to a grid cell, and onBindViewHolder routes each holder to its own init.
 * The two header lists arrive after construction through setHeaderCategory and setAnchorList, each
 * of which stores its list and rebinds only its own row. The product list is held by reference
 * from the constructor. Tapping a cell cover, a menu item, an anchor or a link starts the matching
 * activity.
 */
package com.cyvatia.c2.broadcast.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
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
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;
import com.cyvatia.c2._comm.viewholder.BannerPagerHolder;
import com.cyvatia.c2.broadcast.activity.AnchorUserMoreActivity;
import com.cyvatia.c2.broadcast.activity.ColumnTypeActivity;
import com.cyvatia.c2.broadcast.activity.PodcastMoreActivity;
import com.cyvatia.c2.broadcast.activity.PodcastPlayListActivity;
import com.cyvatia.c2.broadcast.activity.VideoPlayDetailActivity;
import com.cyvatia.c2.publish.activity.UserHomeZoonActivity;

import java.util.ArrayList;
import java.util.List;

public class PodcastHomeAdapter extends BaseRcAdapter {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct.
     */
    private static final int PODCAST_HEADER = 1;
    private static final int PODCAST_HEADER_USER = 2;
    private static final int PODCAST_LIST_GRID = 3;
    /**
     * Stays null until setHeaderCategory is called, and while null the menu header is left
     * unbound.
     */
    private List<CategoryMenuBean> categoryMenuList;

    private List<UserAnchorBean> anchorList;
    /**
     * The caller's list is stored, not copied. Each element is shown two rows below its index.
     */
    private List<ProductBean> entityList;

    public PodcastHomeAdapter(Context context, List<ProductBean> entityList) {
        super(context);
        this.entityList = entityList;
    }

    /**
     * Rebinds only row 0, which always holds the menu header, so new categories are drawn without
     * touching the product rows.
     */
    public void setHeaderCategory(List<CategoryMenuBean> categoryList) {
        this.categoryMenuList = categoryList;
        notifyItemChanged(0);
    }

    /**
     * Rebinds row 1, the anchor header. A null list there gives an empty anchor row, because that
     * holder's loop checks for null.
     */
    public void setAnchorList(List<UserAnchorBean> anchorList) {
        this.anchorList = anchorList;
        notifyItemChanged(1);
    }

    /**
     * Each type inflates its own layout with attachToRoot false, leaving attachment to the
     * RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case PODCAST_HEADER:
                return new PodcastMenuHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_podcast_type_header, parent, false));
            case PODCAST_HEADER_USER:
                return new PodcastUserHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_podcast_user_header, parent, false));
            case PODCAST_LIST_GRID:
                return new PodcastListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_podcast_grid_list, parent, false));
            default:
                Log.d("error", "is null");
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PodcastMenuHolder) {
            PodcastMenuHolder holderHeader = (PodcastMenuHolder) holder;
            // Without this check, the menu init would read the size of a null list before
            // setHeaderCategory has run.
            if (categoryMenuList != null) {
                holderHeader.init(categoryMenuList);
            }
        } else if (holder instanceof PodcastUserHeaderHolder) {
            PodcastUserHeaderHolder holderHeader = (PodcastUserHeaderHolder) holder;
            // anchorList is passed even when it is null, because the holder handles that case
            // itself.
            holderHeader.init(anchorList);
        } else if (holder instanceof PodcastListHolder) {
            // Rows 0 and 1 are headers, so the product index is the position minus 2; for example,
            // position 5 shows entityList element 3.
            final ProductBean product = entityList.get(position - 2);
            final PodcastListHolder podcastListHolder = (PodcastListHolder) holder;
            podcastListHolder.init(product);
            // The listener is rebuilt on every bind so that it captures this row's product.
            // Setting it replaces any listener left on the recycled cell.
            View.OnClickListener coverClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Format "2" opens the video detail screen and "1" opens the play list screen,
                    // each receiving the product as the CommBean extra; any other format ignores
                    // the tap.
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
        // Both header rows are always counted, so an empty product list still shows the two
        // headers.
        return entityList.size() + 2;
    }

    /**
     * Position alone decides the type, which keeps the minus-2 offset in onBindViewHolder aligned
     * with the data.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return PODCAST_HEADER;
        } else if (position == 1) {
            return PODCAST_HEADER_USER;
        } else {
            return PODCAST_LIST_GRID;
        }
    }

    /**
     * Shows categories as swipeable pages of pageMenuCount items each in bannerPager, rebuilding
     * every page on each init call.
     */
    static class PodcastMenuHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.banner_pager)
        ViewPager bannerPager;
        @Bind(R.id.point_lay)
        LinearLayout pointLay;

        /**
         * Holds the pages built by the last init. It is cleared at the start of each call so a
         * rebind does not append duplicate pages.
         */
        List<View> viewList = new ArrayList<>();
        private int pageMenuCount = 3;

        PodcastMenuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Requires a non-null list, which onBindViewHolder checks first. An empty list produces
         * zero pages.
         */
        private void init(final List<CategoryMenuBean> categoryList) {
            viewList.clear();
            int pageCount;
            // This is ceiling division. 6 categories give 6 / 3 = 2 pages, while 7 give 7 / 3 + 1
            // = 3 pages, and the last page holds only category 6.
            if (categoryList.size() % pageMenuCount == 0) {
                pageCount = categoryList.size() / pageMenuCount;
            } else {
                pageCount = (categoryList.size() / pageMenuCount) + 1;
            }
            View.OnClickListener menuClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag holds the category's index in the list passed to this init call, set
                    // below when the item view is built.
                    CategoryMenuBean category = categoryList.get((int) view.getTag());
                    Intent intent = new Intent(view.getContext(), ColumnTypeActivity.class);
                    intent.putExtra("showType", "2");
                    intent.putExtra("code", category.getCode());
                    intent.putExtra("type", category.getType());
                    view.getContext().startActivity(intent);
                }
            };

            // Page i covers indices pageMenuCount * i up to the next pageMenuCount indices. Slots
            // past the end of the list are skipped, so the last page can be short.
            for (int i = 0; i < pageCount; i++) {
                LinearLayout linearLayout = new LinearLayout(itemView.getContext());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setWeightSum(pageMenuCount);
                for (int j = 0; j < pageMenuCount; j++) {
                    if (pageMenuCount * i + j < categoryList.size()) {
                        int position = pageMenuCount * i + j;
                        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_smart_menu, null);
                        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
                        CategoryMenuBean item = categoryList.get(position);
                        Glide.with(itemView.getContext())
                                .load(item.getCover().getCompressImage())// 加载图片
                                .into(ivIcon);
                        tvName.setText(item.getName());
                        tvCount.setText("共" + item.getNum() + "个");
                        // Each item takes an equal share of the screen width; for example, 1080 /
                        // 3 = 360 px, and integer division drops any remainder.
                        int itemWidth = AppConfig.screenWidth / pageMenuCount;
                        linearLayout.addView(view, new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

                        // Storing the index rather than the bean lets one shared listener serve
                        // every item on every page.
                        view.setTag(position);
                        view.setOnClickListener(menuClickListener);
                    }
                }
                viewList.add(linearLayout);
            }

            // Runs only after every page is built, handing the pager, pointLay and the finished
            // page list to BannerPagerHolder.setupPager.
            new BannerPagerHolder(itemView.getContext()).setupPager(bannerPager, pointLay, viewList);
            // Gives the pager full width and a fixed height from item_smart_menu_height, replacing
            // its layout params on each bind.
            bannerPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemView.getResources().getDimensionPixelOffset(R.dimen.item_smart_menu_height)));

        }
    }

    /**
     * Shows one tappable view per anchor plus two links to fuller lists; init clears and rebuilds
     * the row on every bind.
     */
    static class PodcastUserHeaderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_user)
        LinearLayout layoutUser;
        @Bind(R.id.tv_more_user)
        TextView tvMoreUser;
        @Bind(R.id.tv_more)
        TextView tvMore;

        PodcastUserHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        private void init(List<UserAnchorBean> anchorList) {
            // Removing the old children first keeps a rebind from showing the previous list's
            // anchors alongside the new ones.
            layoutUser.removeAllViews();

            // The listener below captures this list, so a tap indexes into the list from this bind
            // and not a later one.
            final List<UserAnchorBean> userList = anchorList;
            View.OnClickListener anchorClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    Intent intent = new Intent(view.getContext(), UserHomeZoonActivity.class);
                    intent.putExtra("CommBean", userList.get(position));
                    view.getContext().startActivity(intent);

                }
            };

            // The null check in the loop condition lets a null list produce an empty row, while
            // the two links below are still wired.
            for (int i = 0; anchorList != null && i < anchorList.size(); i++) {
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_podcast_anchor, null);

                ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
                UserAnchorBean user = anchorList.get(i);
                Glide.with(itemView.getContext())
                        .load(user.getHeadImage().getCompressImage())// 加载图片
                        .into(ivIcon);
                tvName.setText(user.getNickName());
                tvCount.setText("作品：" + user.getNum());
                layoutUser.addView(view);
                // The tag is the anchor's index, which anchorClickListener reads back to pick the
                // user passed as CommBean.
                view.setTag(i);
                view.setOnClickListener(anchorClickListener);

            }
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent moreIntent = new Intent(view.getContext(), PodcastMoreActivity.class);
                    view.getContext().startActivity(moreIntent);
                }
            });
            tvMoreUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent moreIntent = new Intent(view.getContext(), AnchorUserMoreActivity.class);
                    moreIntent.putExtra("role", "0");
                    view.getContext().startActivity(moreIntent);
                }
            });
        }
    }


    /**
     * Product cell used both here and by PodcastMoreAdapter, which creates it directly. Its fields
     * are filled when the constructor calls ButterKnife.bind.
     */
    static class PodcastListHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_cover)
        ImageView ivCover; // 图片
        @Bind(R.id.tv_name)
        TextView tvType;//类型
        @Bind(R.id.tv_content)
        TextView tvContent;//内容
        @Bind(R.id.iv_user)
        RoundedImageView ivUser;//头像
        @Bind(R.id.tv_time)
        TextView tvTime;//时间
        @Bind(R.id.tv_discuss_num)
        TextView tvDiscussNum;//评论
        @Bind(R.id.tv_like)
        TextView tvLikeNum;//喜欢

        PodcastListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The cover is loaded at original size, while the avatar uses the compressed image and is
         * cleared when there is no head image, so a recycled cell does not keep a previous avatar.
         */
        protected void init(ProductBean product) {
            tvContent.setText(product.getName());
            tvTime.setText(product.getAddTime());
            tvDiscussNum.setText(product.getCommentCount());
            tvLikeNum.setText(product.getLikesCount());

            Glide.with(ivCover.getContext())
                    .load(product.getCover().getOriginalImage())// 加载图片
                    .into(ivCover);

            // tvType is bound to the tv_name view and shows the product's type name, while the
            // product name goes to tvContent.
            tvType.setText(product.getTypeName());
            if (product.getHeadImage() != null) {
                Glide.with(ivCover.getContext())
                        .load(product.getHeadImage().getCompressImage())// 加载图片
                        .into(ivUser);
            } else {
                Glide.with(ivCover.getContext())
                        .load((String) null)
                        .into(ivUser);
            }
        }
    }

}
