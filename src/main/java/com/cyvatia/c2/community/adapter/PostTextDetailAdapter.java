/*
 * Drives a RecyclerView for a post detail screen. Position 0 is a header that shows the post and
 * its author, and each later position shows one comment from the list given at construction.
 * getItemViewType picks the header or comment type by position, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder feeds the header the ProductDetailResult set through
 * setDetailData, and feeds each comment row the CommentBean at position minus one. The header
 * shows either plain text with an image grid or a WebView, and lets the user follow the author or
 * open an image preview or the author's page.
 */
package com.cyvatia.c2.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.activity.ImagePreviewActivity;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.CommentBean;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.ProductDetailResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;
import com.cyvatia.c2.publish.activity.UserHomeZoonActivity;

import java.io.Serializable;
import java.util.List;

/**
 * The comment list is kept by reference, not copied, so a caller that changes it must also notify
 * this adapter; the header has no slot in that list.
 */
public class PostTextDetailAdapter extends BaseRcAdapter {
    private static final int DETAIL_HEADER = 1;

    private static final int COMMENT_ITEM = 2;

    /**
     * Stays null until setDetailData is called; while it is null the header binds nothing.
     */
    private ProductDetailResult productDetailResult;

    private List<CommentBean> entityList;

    public PostTextDetailAdapter(Context context, List<CommentBean> entityList) {
        super(context);
        this.entityList = entityList;
    }

    /**
     * Only position 0 is refreshed, because the detail data feeds the header alone and the comment
     * rows are untouched.
     */
    public void setDetailData(ProductDetailResult productDetailResult){
        this.productDetailResult = productDetailResult;
        notifyItemChanged(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case DETAIL_HEADER:
                return new PostTextDetailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_text_detail_content, parent, false));
            case COMMENT_ITEM:
                return new CommentListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list, parent, false));
            // Only the two types from getItemViewType arrive here; any other value is logged and
            // falls through to return null.
            default:
                Log.d("error","is null");
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the position, decides which data is bound; a header bound before
        // setDetailData keeps whatever its views already show.
        if(holder instanceof PostTextDetailHolder){
            if(productDetailResult!=null) {
                (((PostTextDetailHolder) holder)).init(productDetailResult);
            }
        }else if(holder instanceof CommentListHolder){
            (((CommentListHolder) holder)).init(entityList.get(position-1));
        }
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per comment, so an empty comment list still gives a single
        // header row.
        return entityList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return DETAIL_HEADER;
        }else {
            return COMMENT_ITEM;
        }
    }

    static class PostTextDetailHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_user)
        RoundedImageView ivUser;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_class)
        TextView tvClass;
        @Bind(R.id.tv_follow)
        TextView tvFollow;

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;

        @Bind(R.id.imageGrid)
        GridView imageGrid;

        @Bind(R.id.webView)
        WebView webView;

        PostTextDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Author fields are set only when detail and its user exist, and post fields only when the
         * post has a non-empty type, so either half can be skipped on its own.
         */
        void init(ProductDetailResult detail) {
            if(detail!=null && detail.getUser()!=null) {
                tvName.setText(detail.getUser().getNickName());
                if (detail.getUser() != null) {
                    // getSexRes supplies a drawable resource that is placed to the right of the
                    // name.
                    tvName.setCompoundDrawablesWithIntrinsicBounds(0,0, detail.getUser().getSexRes(),0);
                }
                // The expert title takes precedence over the integral grade; when both are empty,
                // tvClass keeps its previous text.
                if (!StringUtils.isEmpty(detail.getUser().getExpert())) {
                    tvClass.setText(detail.getUser().getExpert());
                }else if (!StringUtils.isEmpty(detail.getUser().getIntegralGrade())) {
                    tvClass.setText(detail.getUser().getIntegralGrade());
                }

                if (detail.getUser().getHeadImage() != null) {
                    Glide.with(itemView.getContext()).load(detail.getUser().getHeadImage().getCompressImage()).into(ivUser);
                }

                // The label follows the follow flag held on the user object, which the click
                // handler below flips.
                if(detail.getUser().isFollow()){
                    tvFollow.setText("已关注");
                }else{
                    tvFollow.setText("+ 关注");
                }
                tvFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(detail.getUser()==null){
                            return;
                        }
                        // The same follow call is made whether or not the author is already
                        // followed. On success the label, toast and flag all switch to the
                        // opposite state, decided by the local flag, since the response body is
                        // not read.
                        ClientApi.follow(detail.getUser().getUserId(), new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                            @Override
                            public void onSuccess(BaseResponse<CommResult> response) {
                                if(detail.getUser().isFollow()){
                                    tvFollow.setText("+ 关注");
                                    ToastUtils.showToast("已成功取消关注");
                                    detail.getUser().setFollow(false);
                                }else{
                                    tvFollow.setText("已关注");
                                    ToastUtils.showToast("关注成功");
                                    detail.getUser().setFollow(true);
                                }
                            }
                        });
                    }
                });

                ivUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(detail.getUser()==null){
                            return;
                        }
                        Intent intent=new Intent(v.getContext(), UserHomeZoonActivity.class);
                        intent.putExtra("userId", detail.getUser().getUserId());
                        intent.putExtra("showPost", true);
                        v.getContext().startActivity(intent);
                    }
                });
            }
            if(detail!=null && detail.getPosts()!=null && !StringUtils.isEmpty(detail.getPosts().getType())) {
                tvTitle.setText(detail.getPosts().getTitle());

                // With type "2" the content string is loaded as a URL in the WebView; any other
                // non-empty type shows it as text, with the image grid below.
                if(detail.getPosts().getType().equals("2")){
                    webView.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.GONE);

                    loadUrlData(webView,detail.getPosts().getContent());
                }else{
                    webView.setVisibility(View.GONE);
                    tvContent.setVisibility(View.VISIBLE);

                    tvContent.setText(detail.getPosts().getContent());
                    initImageViews(detail.getPosts());
                }

                tvTime.setText(detail.getPosts().getAddTime());
            }
        }

        /**
         * The settings are applied before loadUrl so the first load uses them; a wide viewport
         * with overview mode fits the page to the view's width, and zoom stays off.
         */
        void loadUrlData(WebView webView,String url){
            WebSettings webSettings = webView.getSettings();
            webSettings.setDefaultTextEncodingName("UTF-8");
            /*页面内容自适应到webview*/
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            webSettings.setDisplayZoomControls(false);

            webView.loadUrl(url);
            // After the load starts, the WebView is sized to fill its parent in both directions.
            webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Deferring to super keeps the default WebViewClient result, which lets this WebView
            // load followed links itself.
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
        }

        /**
         * Hides the grid when the post has no images (null or empty list); otherwise it sets the
         * column count and binds one rounded, center-cropped image per entry.
         */
        private void initImageViews(final ProductBean productBean) {
            final Context context = itemView.getContext();
            if(productBean.getImages()!=null && productBean.getImages().size()!=0) {
                imageGrid.setVisibility(View.VISIBLE);
                final int total = productBean.getImages().size();
                int column = 3;
                // One image uses a single column, two or four use two (so four form a 2x2 block),
                // and any other count uses three; five images, for example, give a row of three
                // and a row of two.
                if (total == 1) {
                    column = 1;
                } else if (total == 2 || total == 4) {
                    column = 2;
                }

                // Copied into a final local so the anonymous adapter below can read it.
                final int columnCount = column;
                imageGrid.setNumColumns(column);

                com.cyvatia.c2._comm.base.BaseAdapter adapter = new com.cyvatia.c2._comm.base.BaseAdapter(context) {
                    @Override
                    public int getCount() {
                        return total;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        RoundedImageView roundedImageView = new RoundedImageView(context);
                        roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        roundedImageView.setCornerRadius(context.getResources().getDimensionPixelOffset(R.dimen.comm_space_xs));
                        // Cell height depends only on the column count and the screen width; with
                        // a 1080 px screen it is 540 for one column, 1080*2/5 = 432 for two, and
                        // 1080*8/27 = 320 for three, using integer division.
                        if (columnCount == 1) {
                            roundedImageView.setLayoutParams(new GridView.LayoutParams
                                    (GridView.LayoutParams.WRAP_CONTENT, AppConfig.screenWidth / 2));
                        } else if (columnCount == 2) {
                            roundedImageView.setLayoutParams(new GridView.LayoutParams
                                    (GridView.LayoutParams.WRAP_CONTENT, AppConfig.screenWidth * 2 / 5));
                        } else {
                            roundedImageView.setLayoutParams(new GridView.LayoutParams
                                    (GridView.LayoutParams.WRAP_CONTENT, AppConfig.screenWidth * 8 / 27));
                        }
                        Glide.with(context).load(productBean.getImages().get(position).getCompressImage()).into(roundedImageView);
                        return roundedImageView;
                    }
                };

                imageGrid.setAdapter(adapter);

                // Tapping a cell opens the preview at that index and passes the whole image list.
                imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(view.getContext(), ImagePreviewActivity.class);
                        intent.putExtra("Index", position);
                        // The cast needs the list from getImages to be Serializable at runtime;
                        // otherwise the tap throws a ClassCastException.
                        intent.putExtra("CommBeanList", (Serializable) productBean.getImages());
                        view.getContext().startActivity(intent);
                    }
                });
            }else {
                imageGrid.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Comment row holder, bound the same way as the header.
     */
    static class CommentListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_user)
        RoundedImageView ivUser;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_class)
        TextView tvClass;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;

        CommentListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void init(final CommentBean commentBean) {
            // A comment without a user shows an empty name.
            tvName.setText(commentBean.getUser() != null ? commentBean.getUser().getNickName() : null);
            tvContent.setText(commentBean.getContent());
            tvTime.setText(commentBean.getAddTime());
            // When there is no avatar, loading a null model clears the image left over from a
            // recycled row.
            if (commentBean.getUser() != null && commentBean.getUser().getHeadImage() != null) {
                Glide.with(itemView.getContext()).load(commentBean.getUser().getHeadImage().getCompressImage()).into(ivUser);
            } else {
                Glide.with(itemView.getContext()).load((String) null).into(ivUser);
            }
            if (commentBean.getUser() != null) {
                tvClass.setText(commentBean.getUser().getIntegralGrade());
            }
            // A new listener is set on every bind, so a tap uses this row's comment and not one
            // from an earlier binding.
            ivUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on rows whose user or user id is missing are ignored.
                    if (commentBean.getUser() == null || commentBean.getUser().getUserId() == null) {
                        return;
                    }
                    Intent intent = new Intent(v.getContext(), UserHomeZoonActivity.class);
                    intent.putExtra("userId", commentBean.getUser().getUserId());
                    intent.putExtra("showPost", true);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
