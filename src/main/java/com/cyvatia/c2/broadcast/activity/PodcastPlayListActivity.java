/*
 * Runs a podcast player screen for the product passed in the "CommBean" extra, with an audio
 * control area, a social bar and a two-page pager holding a media list and a comment list.
 * onCreate binds views, reads the product, registers for events and then calls initData, which
 * builds the holders, wires their change callbacks and fetches the author's details. productBean
 * is state shared by all of these: the player and social callbacks replace it, and the comment
 * reload, share and comment actions read it. Tapping a list item either plays it here and reloads
 * comments, or pauses the player and opens the video screen. The share button builds a web page
 * from the current product, the logged-in user and the first list entries.
 */
package com.cyvatia.c2.broadcast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.event.EventModels;
import com.cyvatia.c2._comm.activity.CommentSubmitActivity;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BasePagerAdapter;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.ProductDetailResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.DataChangedListener;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.IndicatorBar;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;
import com.cyvatia.c2.broadcast.viewholder.AudioPlayHolder;
import com.cyvatia.c2.broadcast.viewholder.AudioSocialHolder;
import com.cyvatia.c2.broadcast.viewholder.CommentListHolder;
import com.cyvatia.c2.broadcast.viewholder.MediaListHolder;
import com.cyvatia.c2.publish.activity.UserHomeZoonActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PodcastPlayListActivity extends BaseActivity {
    @Bind(R.id.layout_audio_play_action)
    ConstraintLayout layoutAudioPlayAction;
    @Bind(R.id.layout_audio_time_status)
    LinearLayout layoutAudioTimeStatus;
    @Bind(R.id.layout_audio_play_social)
    ConstraintLayout layoutAudioPlaySocial;

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.iv_user)
    RoundedImageView ivUser;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_discuss)
    TextView tvDiscuss;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.tv_class)
    TextView tvClass;

    /**
     * Page order is fixed: index 0 holds the media list and index 1 the comment list.
     * onPageSelected and the tab titles rely on this order.
     */
    private List<View> viewList = new ArrayList<>();

    /**
     * The player callback can fire before initViewPager creates the list holders, so the callbacks
     * null-check these fields before using them.
     */
    private AudioPlayHolder audioPlayHolder;
    private AudioSocialHolder audioSocialHolder;
    private MediaListHolder mediaListHolder;
    private CommentListHolder commentListHolder;

    /**
     * Must be non-null when initData runs, which dereferences it with no check; the player and
     * social callbacks later replace it.
     */
    private ProductBean productBean;
    /**
     * Stays null until a user request succeeds; follow taps are ignored while it is null.
     */
    private UserAnchorBean userAnchorBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_play_list);
        // Binding comes first because initTitle and initData use the bound fields.
        ButterKnife.bind(this);

        initTitle(R.drawable.btn_back, getString(R.string.app_name_c2), R.drawable.icon_share);
        productBean = (ProductBean) getIntent().getSerializableExtra("CommBean");
        // Needed for onEventMainThread to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        initData();

    }

    @Override
    protected void initData() {
        audioPlayHolder = new AudioPlayHolder(this, layoutAudioPlayAction, layoutAudioTimeStatus);
        audioPlayHolder.init();
        audioPlayHolder.playProduct(productBean);
        audioPlayHolder.setDataChangedListener(new DataChangedListener() {
            @Override
            public void onChanged(Object data) {
                handleProductChanged((ProductBean) data);
            }
            // Runs when the player switches product. Title, name and avatar change only when the
            // new value is present, so an empty name keeps the earlier text.
            private void handleProductChanged(ProductBean product) {
                productBean = product;
                if (mediaListHolder != null) {
                    mediaListHolder.updateProductBean(productBean);
                }
                if (!StringUtils.isEmpty(productBean.getName())) {
                    tvTitle.setText(productBean.getName());
                }
                if (!StringUtils.isEmpty(productBean.getNickName())) {
                    tvName.setText(productBean.getNickName());
                }
                if (productBean.getHeadImage() != null && productBean.getHeadImage().getCompressImage() != null) {
                    Glide.with(PodcastPlayListActivity.this).load(productBean.getHeadImage().getCompressImage()).into(ivUser);
                }
                if(audioSocialHolder!=null)
                    audioSocialHolder.bindProduct(productBean);
                // Author details are requested only if none are loaded yet. Once any author is
                // loaded, later products reuse it and no new request is made.
                if (userAnchorBean == null) {
                    reqUserInfo(productBean.getUserId());
                }
            }
        });
        audioSocialHolder = new AudioSocialHolder(this, layoutAudioPlaySocial);
        audioSocialHolder.setDataChangedListener(new DataChangedListener() {
            @Override
            public void onChanged(Object data) {
                handleSocialChanged((ProductBean) data);
            }

            // A change from the social bar copies its flags onto the list's entry for the same
            // product.
            private void handleSocialChanged(ProductBean product) {
                productBean = product;
                if (mediaListHolder != null) {
                    mediaListHolder.updateListedBean(productBean);
                }
            }
        });
        // The pager is built first, so the media list already exists before any user request
        // returns.
        initViewPager();
        // With an empty user id no request is sent, and userAnchorBean stays null until a player
        // change triggers one.
        if (!StringUtils.isEmpty(productBean.getUserId())) {
            reqUserInfo(productBean.getUserId());
        }
    }

    private void reqUserInfo(String userId) {
        // Only the success path is handled here. The result replaces userAnchorBean and refreshes
        // the header.
        ClientApi.getUserDetail(userId, new ResultExtraActionAdapter.ErrorFinishAdapter<ProductDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductDetailResult> result) {
                userAnchorBean = result.getData().getUser();
                initUserInfo(userAnchorBean);
            }
        });
    }

    private void initUserInfo(UserAnchorBean user){
        // These fields are written unconditionally, and the avatar load below uses getHeadImage
        // with no null check, unlike handleProductChanged.
        tvName.setText(user.getNickName());
        tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, user.getSexRes(), 0);

        // The anchor label takes precedence over the grade; if both are empty, tvClass keeps its
        // previous text.
        if (!StringUtils.isEmpty(user.getAnchor())) {
            tvClass.setText(user.getAnchor());
        } else if (!StringUtils.isEmpty(user.getIntegralGrade())) {
            tvClass.setText(user.getIntegralGrade());
        }
        Glide.with(this).load(user.getHeadImage().getCompressImage()).into(ivUser);
        // The label shows the server's follow state; the follow tap toggles it from this flag.
        if(user.isFollow()){
            tvFollow.setText("已关注");
        }else {
            tvFollow.setText("+ 关注");
        }
    }

    @Subscribe
    public void onEventMainThread(EventModels.StringPairEvent event) {
        // Only events matching the current product id reload comments, and the reload uses that
        // same id.
        if (event.matches(productBean.getId())) {
            if (commentListHolder != null) {
                commentListHolder.reloadFor(productBean.getId());
            }
        }
    }

    private void initViewPager() {
        // Two titles, in the same order as the two pages added to viewList below.
        List<String> tabList = new ArrayList<>();
        tabList.add("节目");
        tabList.add("热评");
        indicatorBar.setTitles(tabList, tabList.size());
        indicatorBar.setViewPager(viewpager);

        // The media list is keyed by the product's user id, and the comment list by the product
        // id.
        mediaListHolder = new MediaListHolder(this, productBean.getUserId());
        commentListHolder = new CommentListHolder(this, productBean.getId());
        commentListHolder.setOrderType("1");

        // Each holder is initialised before its root view is taken for the pager.
        mediaListHolder.init();
        commentListHolder.init();

        viewList.add(mediaListHolder.getRootView());
        viewList.add(commentListHolder.getRootView());

        BasePagerAdapter viewAdapter = new BasePagerAdapter(PodcastPlayListActivity.this, viewList);
        viewpager.setAdapter(viewAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The comment button shows only on the comment page: index 0 hides it and any
                // other index shows it.
                if (position == 0) {
                    tvDiscuss.setVisibility(View.GONE);
                } else {
                    tvDiscuss.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mediaListHolder.setDataChangedListener(new DataChangedListener() {
            @Override
            public void onChanged(Object data) {
                // Unchecked cast: the media list must report a List of ProductBean, which becomes
                // the player's playlist.
                handlePlaylistChanged((List<ProductBean>) data);
            }

            private void handlePlaylistChanged(List<ProductBean> playlist) {
                if (audioPlayHolder != null) {
                    audioPlayHolder.setPlaylist(playlist);
                }
            }
        });

        mediaListHolder.setClickListener(new OnHolderClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view) {
                // getAdapterPosition can be -1 while the list is changing. The range check drops
                // such taps as well as stale positions beyond the current list.
                int position = holder.getAdapterPosition();
                if (position >= 0 && position < mediaListHolder.getProductList().size()) {
                    if (audioPlayHolder != null) {
                        ProductBean product = mediaListHolder.getProductList().get(position);
                        // Items with format type "1" play in place. Any other item pauses audio
                        // first so it does not keep playing behind the video screen.
                        if (product.getFormatType().equals("1")) {
                            audioPlayHolder.playProduct(product);
                            if (commentListHolder != null) {
                                commentListHolder.reloadFor(product.getId());
                            }
                        } else {
                            audioPlayHolder.setPaused(true);
                            Intent intent = new Intent(PodcastPlayListActivity.this, VideoPlayDetailActivity.class);
                            intent.putExtra("CommBean", product);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.layout_right, R.id.iv_user, R.id.tv_discuss, R.id.tv_follow})
    @Override
    public void onClick(View v) {
        // The base class handles its own controls first; the switch below covers only this
        // screen's four ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_right:
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                WXWebpageObject webpage = new WXWebpageObject();
                // JSON array of up to 21 playlist entries for the share page
                StringBuffer buffer = new StringBuffer();
                buffer.append("[");

                // Caps the share list. For example, 30 items give 21 entries and 5 items give 5.
                int maxCount = Math.min(21, mediaListHolder.getProductList().size());
                for (int i = 0; i < maxCount; i++) {
                    ProductBean item = mediaListHolder.getProductList().get(i);
                    // A comma goes before every entry except the first, so the result is a valid
                    // JSON array.
                    if (i > 0) {
                        buffer.append(",");
                    }
                    buffer.append("{");
                    buffer.append("\"name\":");
                    // Gson quotes and escapes each value, so names with quotes or commas do not
                    // break the array; a null value becomes the JSON literal null.
                    buffer.append(ClientApi.gson.toJson(item.getName()));
                    buffer.append(",");
                    buffer.append("\"type\":");
                    buffer.append(ClientApi.gson.toJson(item.getTypeName()));
                    buffer.append(",");
                    buffer.append("\"count\":");
                    buffer.append(ClientApi.gson.toJson(item.getPlayCount()));
                    buffer.append("}");
                }
                buffer.append("]");
                // Each value is URL-encoded. The header fields come from the logged-in user, not
                // from the product's author.
                webpage.webpageUrl = "http://share.example/html/share/cchb_audio.html?" +
                        "title=" + Uri.encode(productBean.getName()) + "&audio_url=" + Uri.encode(productBean.getSharePlayUrl()) +
                        "&headicon=" + Uri.encode(AppConfig.getUserInfoResult().getUser().getHeadImage().getCompressImage()) +
                        "&name=" + Uri.encode(AppConfig.getUserInfoResult().getUser().getNickName()) +
                        "&sub_name=" + Uri.encode(AppConfig.getUserInfoResult().getUser().getIntegralGrade()) +
                        "&audio_list=" + Uri.encode(buffer.toString());
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "会员播客";
                msg.description = productBean.getName();

                // The launcher icon is scaled to 60 by 60. Its raw pixels are copied into a buffer
                // sized by getByteCount and used as the thumbnail bytes.
                Bitmap thumb = BitmapFactory.decodeResource(PodcastPlayListActivity.this.getResources(), R.drawable.icon_launcher);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 60, 60, true);
                ByteBuffer buf = ByteBuffer.allocate(thumbBmp.getByteCount());
                thumbBmp.copyPixelsToBuffer(buf);
                msg.thumbData = buf.array();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The timestamp makes each transaction label distinct across taps.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                // The request targets a chat session rather than another share scene.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                break;
            case R.id.iv_user:
                // This branch alone checks productBean and its user id before use.
                if (productBean != null && productBean.getUserId() != null) {
                    Intent intent = new Intent(this, UserHomeZoonActivity.class);
                    intent.putExtra("userId", productBean.getUserId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_discuss:
                Intent intent = new Intent(this, CommentSubmitActivity.class);
                // Opens comment entry for the current product id with style "1".
                intent.putExtra("productId", productBean.getId());
                intent.putExtra("style", "1");
                startActivity(intent);
                break;
            case R.id.tv_follow:
                // Follow is ignored until author details have loaded.
                if (userAnchorBean == null) {
                    return;
                }
                // The same call serves follow and unfollow. On success, the flag's value before
                // the call decides the outcome: if it was true, the label becomes "+ 关注" and the
                // flag becomes false, and the reverse if it was false.
                ClientApi.follow(userAnchorBean.getUserId(), new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> result) {
                        if (userAnchorBean.isFollow()) {
                            tvFollow.setText("+ 关注");
                            ToastUtils.showToast("已成功取消关注");
                            userAnchorBean.setFollow(false);
                        } else {
                            tvFollow.setText("已关注");
                            ToastUtils.showToast("关注成功");
                            userAnchorBean.setFollow(true);
                        }
                    }
                });
                break;
        }
    }
}
