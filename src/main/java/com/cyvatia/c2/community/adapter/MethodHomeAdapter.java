/*
 * Builds a RecyclerView home list with a banner pager at position 0, a header of anchor users at
 * position 1, and one post row per ProductBean from position 2 on. getItemViewType picks the row
 * kind by position, onCreateViewHolder builds the matching holder, and onBindViewHolder dispatches
 * on the holder's class. The banner and anchor lists arrive later through their setters, and each
 * setter rebinds only its own row. The post list is held by reference from the constructor. The
 * role code decides the header's labels and which role the "more" screen is opened with.
 */
package com.cyvatia.c2.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.BannerBean;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.utils.BannerNavigator;
import com.cyvatia.c2._comm.widget.CommIndexImagePager;
import com.cyvatia.c2.broadcast.activity.AnchorUserMoreActivity;
import com.cyvatia.c2.community.activity.ExpertHomeZoonActivity;
import com.cyvatia.c2.community.activity.PostTextDetailActivity;
import com.cyvatia.c2.community.holder.MethodListHolder;

import java.util.List;

public class MethodHomeAdapter extends BaseRcAdapter {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; each must
     * stay distinct.
     */
    private final static int BANNER_HEADER = 1;
    private final static int USER_HEADER = 2;
    private final static int POST_LIST_TYPE = 3;
    private List<UserAnchorBean> anchorList;
    private List<BannerBean> bannerBeanList;
    private List<ProductBean> entityList;
    //role  根据角色判断使用文案

    private String code;

    /**
     * 创建对象
     *
     * @param context
     * @param entityList
     */

    public MethodHomeAdapter(Context context, List<ProductBean> entityList, String code) {
        // code is the role code later passed to ExpertHeaderHolder.init. Post rows index
        // entityList, which is shared with the caller.
        super(context);
        this.code = code;
        this.entityList = entityList;
    }

    public void setBannerBeanList(List<BannerBean> bannerBeanList) {
        this.bannerBeanList = bannerBeanList;
        // The banner always sits at position 0, so only that row is rebound.
        notifyItemChanged(0);
    }

    public void setAnchorList(List<UserAnchorBean> anchorList) {
        this.anchorList = anchorList;
        // The anchor header always sits at position 1.
        notifyItemChanged(1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case BANNER_HEADER:
                return new MethodBannerHolder(
                        new CommIndexImagePager(mContext));
            case USER_HEADER:
                return new ExpertHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_text_user_header, parent, false));
            case POST_LIST_TYPE:
                return new MethodListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_text_list, parent, false));
        }
        Log.d("error", "is null");
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MethodBannerHolder) {
            MethodBannerHolder methodBannerHolder = (MethodBannerHolder) holder;
            // Until setBannerBeanList runs, the list is null and the pager is left unbound; the
            // later notifyItemChanged(0) binds it.
            if (bannerBeanList != null) {
                methodBannerHolder.init(bannerBeanList);
            }
        } else if (holder instanceof ExpertHeaderHolder) {
            ExpertHeaderHolder expertHeaderHolder = (ExpertHeaderHolder) holder;
            if (anchorList != null) {
                expertHeaderHolder.init(anchorList, code);
            }
        } else if (holder instanceof MethodListHolder) {
            // The two header rows shift post indexes by two, so position 2 shows entityList[0] and
            // position 5 shows entityList[3].
            final ProductBean product = entityList.get(position - 2);
            MethodListHolder methodListHolder = (MethodListHolder) holder;
            methodListHolder.init(product);
            // The listener captures the product bound here, so it opens the post detail screen
            // with whatever bean this row showed at bind time.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PostTextDetailActivity.class);
                    intent.putExtra("CommBean", product);
                    mContext.startActivity(intent);
                }
            };
            methodListHolder.itemView.setOnClickListener(clickListener);

        }
    }

    @Override
    public int getItemCount() {
        // Two header rows are always counted, so an empty post list still shows the banner and the
        // anchor header.
        return entityList.size() + 2;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return BANNER_HEADER;
        } else if (position == 1) {
            return USER_HEADER;
        }
        return POST_LIST_TYPE;
    }

    static class MethodBannerHolder extends RecyclerView.ViewHolder {
        private CommIndexImagePager commIndexImagePager;

        /**
         * The view must be a CommIndexImagePager, and the call in onCreateViewHolder passes one.
         */
        MethodBannerHolder(View view) {
            super(view);
            commIndexImagePager = (CommIndexImagePager) view;
            commIndexImagePager.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0));
        }

        void init(List<BannerBean> list) {
            // Hands the pager and these banners to the shared BannerNavigator instance, which
            // populates the pager.
            BannerNavigator.getInstance().bindBanners(commIndexImagePager, list);
        }
    }

    static class ExpertHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tag_name)
        TextView tvTagName;
        @Bind(R.id.tv_more_user)
        TextView tvMoreUser;
        @Bind(R.id.layout_user)
        LinearLayout layoutUser;
        @Bind(R.id.tv_tag_product)
        TextView tvTagProduct;
        @Bind(R.id.tv_more)
        TextView tvMore;

        ExpertHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        private void init(final List<UserAnchorBean> anchors, final String roleCode) {
            // Clears the anchor views added by an earlier bind, so rebinding after setAnchorList
            // or after recycling does not stack duplicate rows.
            layoutUser.removeAllViews();

            View.OnClickListener anchorClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each anchor view carries its list index as a tag. One listener therefore
                    // serves every anchor and looks it up in the list captured for this bind. The
                    // profile screen is opened with showPost set to true.
                    int index = (int) v.getTag();
                    Intent intent = new Intent(v.getContext(), ExpertHomeZoonActivity.class);
                    intent.putExtra("CommBean", anchors.get(index));
                    intent.putExtra("showPost", true);
                    v.getContext().startActivity(intent);
                }
            };

            for (int i = 0; i < anchors.size(); i++) {
                View anchorView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_podcast_anchor, null);
                ImageView ivIcon = (ImageView) anchorView.findViewById(R.id.iv_icon);
                TextView tvName = (TextView) anchorView.findViewById(R.id.tv_name);
                TextView tvCount = (TextView) anchorView.findViewById(R.id.tv_count);

                UserAnchorBean bean = anchors.get(i);
                Glide.with(itemView.getContext()).load(bean.getHeadImage().getCompressImage()).into(ivIcon);
                tvName.setText(bean.getNickName());
                tvCount.setText(bean.getExpert());


                layoutUser.addView(anchorView);
                anchorView.setTag(i);
                anchorView.setOnClickListener(anchorClickListener);
            }

            tvMoreUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), AnchorUserMoreActivity.class);
                    // Role code "1" maps to role "2" on the more-users screen and every other code
                    // maps to "3"; the header labels below follow the same split.
                    if (roleCode.equals("1")) {
                        intent.putExtra("role", "2");
                    } else {
                        intent.putExtra("role", "3");

                    }
                    v.getContext().startActivity(intent);
                }
            });

            if (roleCode.equals("1")) {
                tvTagName.setText("热门专家");
                tvTagProduct.setText("热门方法");
            } else {
                tvTagName.setText("专业机构");
                tvTagProduct.setText("热门学堂");
            }
        }
    }
}
