/*
 * Shows one video product: it plays the stream in a VideoView, keeps a 0–1000 seek bar and the
 * time labels in step with playback, and shows the author, the like, collect and follow state and
 * a comment list. onCreate reads the product from the intent, then initData sizes the player,
 * requests the product detail and author from the server and builds the comment list. Playback
 * starts once the server returns a play URL and the player reports it is prepared. A
 * self-reposting Runnable refreshes progress and hides the controls, which any touch or player
 * state change brings back through showActionBar. onClick handles every button, including a sleep
 * timer that closes the page and a WeChat share.
 */
package com.cyvatia.c2.broadcast.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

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
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2._comm.event.EventModels;
import com.cyvatia.c2._comm.activity.CommentSubmitActivity;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.ProductDetailResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.net.NetworkUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;
import com.cyvatia.c2._comm.widget.CommBottomDialog;
import com.cyvatia.c2.broadcast.viewholder.CommentListHolder;
import com.cyvatia.c2.publish.activity.UserHomeZoonActivity;

import java.nio.ByteBuffer;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoPlayDetailActivity extends BaseActivity {

    /**
     * These views are filled by the generated ViewBinder during ButterKnife.bind in onCreate and
     * cleared on unbind; they stay package-private because the binder assigns them directly.
     */
    @Bind(R.id.video_layout)
    RelativeLayout videoLayout;
    @Bind(R.id.videoView)
    VideoView videoView;
    @Bind(R.id.layout_audio_play_social)
    android.support.constraint.ConstraintLayout layoutAudioPlaySocial;
    @Bind(R.id.video_info_comment)
    ScrollView videoInfoComment;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.tv_current_time)
    TextView tvCurrentTime;
    @Bind(R.id.play_seekBar)
    android.support.v7.widget.AppCompatSeekBar playSeekBar;
    @Bind(R.id.tv_total_time)
    TextView tvTotalTime;
    @Bind(R.id.iv_play)
    ImageView ivPlay;
    @Bind(R.id.iv_play_pause)
    ImageView ivPlayPause;
    @Bind(R.id.layout_action)
    LinearLayout layoutAction;
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.iv_switch_screen)
    ImageView ivSwitchScreen;
    @Bind(R.id.layout_comment)
    LinearLayout layoutComment;
    @Bind(R.id.tv_like)
    TextView tvLike;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tv_clock)
    ImageView tvClock;


    @Bind(R.id.iv_user)
    RoundedImageView ivUser;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_class)
    TextView tvClass;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.tv_discuss)
    TextView tvDiscuss;

    /**
     * Starts as the object passed in the intent under "CommBean" and is replaced by the server
     * copy when the detail request succeeds; every click action reads whichever copy is current.
     */
    private ProductBean productBean;
    private ProductDetailResult productDetailResult;
    /**
     * Author of the video, null until a user detail request succeeds; the avatar and follow clicks
     * return early while it is null.
     */
    private UserAnchorBean userAnchorBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and bound before initTitle and initView touch the views, and the
        // EventBus registration here is undone in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.app_name_c2), R.drawable.icon_share);
        productBean = (ProductBean) getIntent().getSerializableExtra("CommBean");
        EventBus.getDefault().register(this);
        if (productBean != null) initView(productBean);
        initData();
    }

    @Override
    protected void initData() {
        if (productBean.getName() != null) tvTitle.setText(productBean.getName());
        showProgress();
        // The portrait player box is full width and three quarters of that in height; with a
        // screenWidth of 1080 the height is 1080 * 3 / 4 = 810 px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppConfig.screenWidth, AppConfig.screenWidth * 3 / 4);
        videoLayout.setLayoutParams(layoutParams);
        ClientApi.getProductDetail(productBean.getId(), new ResultExtraActionAdapter.ErrorFinishAdapter<ProductDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductDetailResult> model) {
                // From here on the server product replaces the intent one; initView is not rerun,
                // so the like and collect buttons keep the state drawn from the intent copy until
                // a click redraws them.
                productBean = model.getData().getProduct();
                // With a network the URI is set at once and preparation starts; without one the
                // play button is shown and the spinner hidden, so the user can start loading later
                // through iv_play.
                if (NetworkUtils.isNetworkConnected(VideoPlayDetailActivity.this)) {
                    ivPlay.setVisibility(View.GONE);
                    Uri uri = Uri.parse(productBean.getPlayUrl());
                    videoView.setVideoURI(uri);
                    videoView.requestFocus();
                    hasSetVideoUrl = true;
                } else {
                    ivPlay.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(productBean.getName()))
                    tvTitle.setText(productBean.getName());
                // The author can thus be requested twice, once here and once from the intent's
                // userId below; whichever response arrives last fills the header and
                // userAnchorBean.
                reqUserInfo(model.getData().getUser().getUserId());
            }

            @Override
            public void onFinish() {
                // closeProgress runs in onFinish, so the loading state ends whether the request
                // succeeded or failed.
                super.onFinish();
                closeProgress();
            }
        });
        if (productBean.getUserId() != null)
            reqUserInfo(productBean.getUserId());

        initVideoView();
        // The holder's root view is added to the layout before init, and the holder is kept so the
        // EventBus handler can reload it.
        commentListHolder = new CommentListHolder(this, productBean.getId());
        commentListHolder.setOrderType("1");
        layoutComment.addView(commentListHolder.getRootView());
        commentListHolder.init();
    }

    private void reqUserInfo(String userId) {
        // Stores the user in userAnchorBean before drawing it, so later follow and avatar clicks
        // act on the same object the header shows.
        ClientApi.getUserDetail(userId, new ResultExtraActionAdapter.ErrorFinishAdapter<ProductDetailResult>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductDetailResult> model) {
                        userAnchorBean = model.getData().getUser();
                        initUserInfo(userAnchorBean);
                    }
                }
        );
    }

    private CommentListHolder commentListHolder;

    private void initView(ProductBean product) {
        // Icons follow the praise and collect flags; a count text is only replaced when non-empty,
        // so an empty count keeps whatever the view showed before.
        if (product.isPraise()) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like_red, 0, 0, 0);
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like_grey, 0, 0, 0);
        }
        if (!StringUtils.isEmpty(product.getLikesCount())) tvLike.setText(product.getLikesCount());
        if (product.isCollect()) {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collect_yellow, 0, 0, 0);
        } else {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collect_grey, 0, 0, 0);
        }
        if (!StringUtils.isEmpty(product.getCollectCount()))
            tvCollect.setText(product.getCollectCount());
    }

    private void initUserInfo(UserAnchorBean userAnchorBean) {
        tvName.setText(userAnchorBean.getNickName());
        tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, userAnchorBean.getSexRes(), 0);
        // The class label prefers the anchor title and falls back to the integral grade; if both
        // are empty the previous text stays.
        if (!StringUtils.isEmpty(userAnchorBean.getAnchor())) {
            tvClass.setText(userAnchorBean.getAnchor());
        } else {
            if (!StringUtils.isEmpty(userAnchorBean.getIntegralGrade()))
                tvClass.setText(userAnchorBean.getIntegralGrade());
        }
        Glide.with(VideoPlayDetailActivity.this)
                .load(userAnchorBean.getHeadImage().getCompressImage())
                .into(ivUser);
        // Uses the same two labels that the follow click switches between.
        if (userAnchorBean.isFollow()) {
            tvFollow.setText("已关注");
        } else {
            tvFollow.setText("+ 关注");
        }
    }

    @Subscribe
    public void onEventMainThread(EventModels.StringPairEvent event) {
        // Only events for this product's id reload the comments; the null check covers an event
        // delivered before initData has created the holder.
        if (event.matches(productBean.getId())) {
            if (commentListHolder != null) {
                commentListHolder.reloadFor(productBean.getId());
            }
        }
    }


    /**
     * True once a URI has been handed to the VideoView; the error listener resets it, so the next
     * tap on iv_play sets the URI again.
     */
    private boolean hasSetVideoUrl = false;

    private void initVideoView() {
        // The seek bar works in thousandths of the duration, matching the scaling in setProgress
        // and onProgressChanged.
        playSeekBar.setMax(1000);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Preparation ends the loading state and starts playback automatically, then
                // starts the 500 ms refresh loop, which keeps reposting itself until onDestroy
                // removes it.
                ivPlay.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                ivPlayPause.setImageResource(R.drawable.icon_video_detail_pause);
                videoView.start();
                videoView.post(updateRunnable);
                showActionBar();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                // Returning false lets VideoView apply its default error handling after this
                // listener has reset the URL flag and shown the play button.
                hasSetVideoUrl = false;
                ivPlay.setVisibility(View.VISIBLE);
                closeProgress();
                showActionBar();
                return false;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end the play button returns; hasSetVideoUrl stays true, so a tap restarts
                // the same video without reloading it.
                ivPlay.setVisibility(View.VISIBLE);
                ivPlayPause.setImageResource(R.drawable.icon_video_detail_play);
                showActionBar();
            }
        });

        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch is not consumed; it only brings the controls back and
                // restarts their hide countdown.
                showActionBar();
                return false;
            }
        });

        playSeekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                // Ignored while loading and for programmatic changes: setProgress moves the bar
                // every 500 ms with fromUser false, and seeking on those updates would feed back
                // into playback.
                if (progressBar.getVisibility() == View.VISIBLE) return;
                if (!fromUser)
                    return;
                final long duration = videoView.getDuration();
                // Maps the 0–1000 bar back to milliseconds; with a 120000 ms video, progress 250
                // seeks to 120000 * 250 / 1000 = 30000 ms. The product is taken as a long so it
                // cannot overflow int.
                long newPosition = (duration * progress) / 1000L;
                videoView.seekTo((int) newPosition);
            }

        });
    }

    private void showActionBar() {
        // Resetting the start time restarts the hide countdown that updateRunnable checks.
        showStartTime = System.currentTimeMillis();
        layoutAction.setVisibility(View.VISIBLE);
        toolBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape switches the window to fullscreen, makes the status bar tint transparent and
        // gives the video box full width with a height of AppConfig.screenWidth.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            tintManager.setStatusBarTintResource(android.R.color.transparent);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppConfig.screenWidth);
            videoLayout.setLayoutParams(layoutParams);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            tintManager.setStatusBarTintResource(R.color.colorPrimaryDark);
            // Portrait clears fullscreen, restores the status bar tint and the 4:3 box sized as in
            // initData.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppConfig.screenWidth, AppConfig.screenWidth * 3 / 4);
            videoLayout.setLayoutParams(layoutParams);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * True while in the forced landscape mode; the back key leaves that mode before closing the
     * page.
     */
    private boolean isFull;

    private void switchFull() {
        if (isFull) {
            isFull = false;
            // The icon is only swapped when the requested orientation actually changes; the
            // comment entry is hidden in full screen and shown again in portrait.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ivSwitchScreen.setImageResource(R.drawable.iv_screen_full);
            }
            tvDiscuss.setVisibility(View.VISIBLE);
        } else {
            isFull = true;
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ivSwitchScreen.setImageResource(R.drawable.iv_screen_default);
            }
            tvDiscuss.setVisibility(View.GONE);
        }
        showActionBar();
    }


    /**
     * Time of the last showActionBar call, in milliseconds.
     */
    private long showStartTime = 0L;
    // Refreshes the progress every 500 ms and hides the controls after 5 s of playback
    private Runnable updateRunnable = new Runnable() {
        public void run() {
            setProgress();
            videoView.postDelayed(updateRunnable, 500);
            long currentShowEndTime = System.currentTimeMillis();
            // Both times are truncated to whole seconds before comparing, so the controls hide
            // once the difference reaches 6: shown at 10.0 s or at 10.9 s, they hide at 16.0 s,
            // and the 500 ms tick can add up to half a second.
            if (videoView.isPlaying() && (currentShowEndTime / 1000 - showStartTime / 1000 > 5)) {
                layoutAction.setVisibility(View.INVISIBLE);
                toolBar.setVisibility(View.INVISIBLE);
            }
        }
    };

    private int setProgress() {
        // Guards against a run after onDestroy has nulled videoView.
        if (videoView == null) {
            return 0;
        }
        int position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        if (duration > 0) {
            // Scales the position to the 0–1000 bar; 30000 ms of 120000 ms gives 1000 * 30000 /
            // 120000 = 250. It is skipped while the duration is 0 or less, so nothing divides by
            // zero, but the time labels are still updated.
            long pos = 1000L * position / duration;
            playSeekBar.setProgress((int) pos);
        }
        int percent = videoView.getBufferPercentage();
        // A buffer percentage of 0–100 times 10 fits the same 0–1000 range.
        playSeekBar.setSecondaryProgress(percent * 10);
        tvCurrentTime.setText(getTime(position));
        tvTotalTime.setText(getTime(duration));
        return position;
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here leaves the play/pause icon as it was; that button checks isPlaying, so its
        // next tap starts playback.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The refresh loop is removed and playback stopped while videoView is still set; nulling
        // it afterwards is why setProgress checks for null.
        videoView.removeCallbacks(updateRunnable);
        videoView.stopPlayback();
        videoView = null;
    }

    private String getTime(long millis) {
        // Each part gets a leading 0 and keeps its last two characters: 125000 ms gives minutes
        // "02" and seconds "05", shown as 02：05 with a full-width colon. Only two minute digits
        // are kept, so 100 minutes shows as 00.
        String minutes = "0" + String.valueOf(millis / (60 * 1000));
        String seconds = "0" + String.valueOf((millis / 1000) % 60);
        return minutes.substring(minutes.length() - 2, minutes.length()) + "：" + seconds.substring(seconds.length() - 2, seconds.length());
    }

    @Override
    @OnClick({
            R.id.iv_play,
            R.id.iv_play_pause,
            R.id.iv_switch_screen,
            R.id.layout_right,
            R.id.tv_like,
            R.id.tv_collect,
            R.id.tv_follow,
            R.id.tv_discuss,
            R.id.tv_clock,
            R.id.iv_user,
    })
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_play:
                // Without a URL there is nothing to play. If the URI is already set, playback
                // starts directly; otherwise the URI is set and the spinner shown, and onPrepared
                // starts playback when loading finishes.
                if (productBean == null || productBean.getPlayUrl() == null) return;
                if (hasSetVideoUrl) {
                    ivPlay.setVisibility(View.GONE);
                    videoView.start();
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    Uri uri = Uri.parse(productBean.getPlayUrl());
                    videoView.setVideoURI(uri);
                    videoView.requestFocus();
                    hasSetVideoUrl = true;
                }
                break;
            case R.id.iv_play_pause:
                // Does nothing until a URI has been set; the icon shows the action that the next
                // tap will take.
                if (hasSetVideoUrl) {
                    if (videoView.isPlaying()) {
                        ivPlayPause.setImageResource(R.drawable.icon_video_detail_play);
                        videoView.pause();
                    } else {
                        ivPlayPause.setImageResource(R.drawable.icon_video_detail_pause);
                        videoView.start();
                    }
                }
                break;
            case R.id.iv_switch_screen:
                switchFull();
                break;
            case R.id.tv_like:
                // The same request with type "1" serves both like and unlike; on success the local
                // flag is flipped and the icons redrawn, while the count text is left as it was.
                ClientApi.praises(productBean.getId(), "1", new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> model) {
                        if (productBean.isPraise()) {
                            ToastUtils.showToast("已成功取消点赞");
                            productBean.setPraise(false);
                        } else {
                            ToastUtils.showToast("点赞成功");
                            productBean.setPraise(true);
                        }
                        initView(productBean);
                    }
                });
                break;
            case R.id.iv_user:
                // Needs the loaded author; the profile page gets the user id under "userId".
                if (userAnchorBean == null || userAnchorBean.getUserId() == null) return;
                Intent intent = new Intent(VideoPlayDetailActivity.this, UserHomeZoonActivity.class);
                intent.putExtra("userId", userAnchorBean.getUserId());
                startActivity(intent);
                break;
            case R.id.tv_collect:
                // Works like the like button: one request, with the local flag flipped and the
                // icon redrawn on success.
                ClientApi.collect(productBean.getId(), "1", new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> model) {
                        if (productBean.isCollect()) {
                            ToastUtils.showToast("您已成功取消收藏");
                            productBean.setCollect(false);
                        } else {
                            ToastUtils.showToast("您已成功收藏");
                            productBean.setCollect(true);
                        }
                        initView(productBean);
                    }
                });
                break;
            case R.id.tv_follow:
                if (userAnchorBean == null) return;
                ClientApi.follow(userAnchorBean.getUserId(), new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> model) {
                        // The label is flipped on success from the state before the request; a
                        // failed request leaves it unchanged.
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
            case R.id.tv_discuss:
                // Opens the comment form for this product with style "1".
                Intent intentDiscuss = new Intent(VideoPlayDetailActivity.this, CommentSubmitActivity.class);
                intentDiscuss.putExtra("productId", productBean.getId());
                intentDiscuss.putExtra("style", "1");
                startActivity(intentDiscuss);
                break;
            case R.id.tv_clock:
                final CommBottomDialog dialog = new CommBottomDialog(VideoPlayDetailActivity.this);
                dialog.init(Constant.durationOptions);
                dialog.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View item, List datas, int position) {
                        dialog.dismiss();
                        // Any earlier timer is removed first, so only the latest choice is
                        // pending; a choice of 1800 seconds posts finishTask 1800 * 1000 = 1800000
                        // ms later.
                        long seconds = Constant.getDurationSeconds(position);
                        try {
                            tvClock.removeCallbacks(finishTask);
                        } catch (Exception e) {
                        }
                        tvClock.postDelayed(finishTask, seconds * 1000);
                    }
                });
                dialog.show();
                break;
            case R.id.layout_right:
                // Shares a web page to a WeChat chat.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                WXWebpageObject webpage = new WXWebpageObject();
                // Values go URL-encoded into the query string. A missing logged-in user in
                // AppConfig would fail here.
                webpage.webpageUrl = "http://share.example/html/share/video.html?title=" + Uri.encode(productBean.getName()) + "&video_url=" + Uri.encode(productBean.getSharePlayUrl()) + "&headicon=" + Uri.encode(AppConfig.getUserInfoResult().getUser().getHeadImage().getCompressImage()) + "&name=" + Uri.encode(AppConfig.getUserInfoResult().getUser().getNickName()) + "&sub_name=" + Uri.encode(AppConfig.getUserInfoResult().getUser().getIntegralGrade());
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "热门视频";
                msg.description = productBean.getName();
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_launcher);
                // The launcher icon is scaled to 60 x 60 and its raw pixels are copied into a
                // buffer sized by getByteCount, whose array becomes the message thumbnail.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 60, 60, true);
                ByteBuffer buffer = ByteBuffer.allocate(thumbBmp.getByteCount());//这个size就是你要存的byte数组的大小
                thumbBmp.copyPixelsToBuffer(buffer);
                msg.thumbData = buffer.array();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The timestamp makes each request's transaction tag distinct.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                // WXSceneSession sends the page to a chat rather than posting it to moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                break;
        }
    }

    // Closes the page once the chosen viewing time has elapsed
    Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            ToastUtils.showToast("已到设定收看时间");
            // finish closes the page; onDestroy then stops playback.
            finish();
        }
    };

    @Override
    public void onBackPressed() {
        // In full screen the back key first returns to portrait instead of leaving the page.
        if (isFull) switchFull();
        else super.onBackPressed();
    }
}
