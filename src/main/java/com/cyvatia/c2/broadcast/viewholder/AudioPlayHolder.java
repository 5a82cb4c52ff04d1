/*
 * Plays a playlist of audio products through one MediaPlayer, driving the previous, play and next
 * buttons, the time labels and the seek bar that the caller passes in. playProduct resets the
 * player and, when the play URL is empty, first fetches the product detail. loadProduct then sets
 * the data source and prepares asynchronously, and onPrepared starts playback and schedules
 * progressUpdater. progressUpdater reposts itself every second while playing and enforces the
 * audition limit, pausing and offering a paid exchange. isLoading is shared by the request
 * callbacks, player callbacks and click handler, and it blocks button clicks and user seeks while
 * a load is in flight.
 */
package com.cyvatia.c2.broadcast.viewholder;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.ProductDetailResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.DataChangedListener;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.widget.C2ProgressDialog;
import com.cyvatia.c2._comm.widget.CommWarnDialog;

import java.io.IOException;
import java.util.List;

public class AudioPlayHolder
        extends BasePage
        implements
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        View.OnClickListener {

    /**
     * Position of the playing product in playlist; -1 means it has not been located, which the
     * previous and next handlers treat as 0.
     */
    private int currentIndex = -1;
    /**
     * Product whose URL was last handed to the player; progressUpdater reads its audition length,
     * integral price and exchange flag.
     */
    private ProductBean currentProduct;

    private List<ProductBean> playlist;

    ImageView lastButton;
    ImageView playButton;
    ImageView nextButton;

    TextView currentTimeView;
    TextView totalTimeView;
    AppCompatSeekBar seekBar;

    /**
     * Created by initData on the first playProduct and set to null by onDestroy; the player
     * callbacks check for null so they ignore events that arrive after release.
     */
    private MediaPlayer mediaPlayer;

    private DataChangedListener<ProductBean> dataChangedListener;

    public AudioPlayHolder(Context context, View buttonView, View progressView) {
        super(context);
        lastButton = (ImageView) buttonView.findViewById(R.id.iv_last);
        playButton = (ImageView) buttonView.findViewById(R.id.iv_play);
        nextButton = (ImageView) buttonView.findViewById(R.id.iv_next);

        currentTimeView = (TextView) progressView.findViewById(R.id.tv_current_time);
        totalTimeView = (TextView) progressView.findViewById(R.id.tv_total_time);
        seekBar = (AppCompatSeekBar) progressView.findViewById(R.id.play_seekBar);
    }

    public void setPlaylist(List<ProductBean> playlist) {
        this.playlist = playlist;
    }

    /**
     * Scans the whole list with equals and keeps the last matching index; when nothing matches,
     * currentIndex keeps its previous value.
     */
    private void locateIndex(ProductBean bean) {
        if (playlist == null) {
            return;
        }
        for (int i = 0; i < playlist.size(); i++) {
            if (playlist.get(i).equals(bean)) {
                currentIndex = i;
            }
        }
    }

    /**
     * 当播放内容发生变化时，需调用此监听器
     */
    public void setDataChangedListener(DataChangedListener<ProductBean> dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    /** 手动暂停和播放 */
    public void setPaused(boolean pause) {
        // Each branch acts only on a real state change, so pausing a paused player or resuming a
        // playing one does nothing and calls no listener. Pausing removes the progress callback so
        // the labels freeze, and resuming reposts it one second out.
        if (pause) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                currentTimeView.removeCallbacks(progressUpdater);
                playButton.setImageResource(R.drawable.icon_play_detail);
                if (playStatusListener != null) {
                    playStatusListener.pause();
                }
            }
        } else {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                currentTimeView.postDelayed(progressUpdater, 1000 * 1);
                playButton.setImageResource(R.drawable.icon_play_pause);
                if (playStatusListener != null) {
                    playStatusListener.play();
                }
            }
        }
    }

    /**
     * Runs on the UI thread through currentTimeView's handler and reposts itself every 1000 ms; it
     * stops once the player is not playing, and setPaused and loadProduct also remove it.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                return;
            }
            currentTimeView.setText(formatTime(mediaPlayer.getCurrentPosition()));
            currentTimeView.postDelayed(progressUpdater, 1000 * 1);
            // The seek bar runs from 0 to 100, so 45000 ms into a 180000 ms track gives
            // 45000*100/180000 = 25.
            int currentProgress = mediaPlayer.getCurrentPosition() * 100 / mediaPlayer.getDuration();
            seekBar.setProgress(currentProgress);

            // The position is compared in whole seconds: with an audition of 30, the dialog fires
            // once the position passes 30999 ms, but only for a product with a positive integral
            // price that is not yet exchanged.
            if (mediaPlayer.getCurrentPosition() / 1000 > currentProduct.getAudition()
                    && Float.parseFloat(currentProduct.getIntegral()) > 0
                    && !currentProduct.isExchange()) {
                // Pausing removes this runnable, so the dialog is not shown again on the next
                // tick.
                setPaused(true);
                final CommWarnDialog warnDialog = new CommWarnDialog(mContext);
                warnDialog.init("试听时间已到，继续收听将消耗" + currentProduct.getIntegral() + "积分");
                warnDialog.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(
                            View view, List list, int position) {
                        warnDialog.dismiss();
                        // Only the item at position 1 starts the exchange; any other choice leaves
                        // playback paused.
                        if (position == 1) {
                            final C2ProgressDialog dialog = new C2ProgressDialog(mContext);
                            dialog.show();
                            ClientApi.exchange(
                                    currentProduct.getId(),
                                    "1",
                                    new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                                        @Override
                                        public void onSuccess(BaseResponse<CommResult> response) {
                                            ToastUtils.showToast("兑换成功");
                                            // Marking the product as exchanged keeps the audition
                                            // check from firing again once playback resumes.
                                            currentProduct.setIsExchange(true);
                                            setPaused(false);
                                        }

                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    }
                });
                warnDialog.show();
            }
        }
    };

    public void playProduct(ProductBean bean) {
        // Clears the previous track's progress and returns the player to idle so a new data source
        // can be set.
        seekBar.setProgress(0);
        mediaPlayer.reset();

        if (!hasInited) {
            initData();
        }

        locateIndex(bean);

        // A product without a play URL is fetched first, and isLoading stays true meanwhile so
        // clicks and seeks are ignored.
        if (StringUtils.isEmpty(bean.getPlayUrl())) {
            isLoading = true;
            ClientApi.getProductDetail(
                    bean.getId(),
                    new ResultExtraActionAdapter.ErrorFinishAdapter<ProductDetailResult>() {
                        @Override
                        public void onSuccess(BaseResponse<ProductDetailResult> response) {
                            // The holder may have been destroyed before the response arrived.
                            if (mediaPlayer == null) {
                                return;
                            }
                            ProductBean result = response.getData().getProduct();
                            if (response.getData().getUser() != null) {
                                result.setUserId(response.getData().getUser().getUserId());
                            }
                            // Puts the detailed product into the playlist in place of the old
                            // entry, so a later previous or next reuses it.
                            if (currentIndex >= 0
                                    && playlist != null
                                    && currentIndex < playlist.size() - 1) {
                                playlist.remove(currentIndex);
                                playlist.add(currentIndex, result);
                            }
                            loadProduct(result);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            isLoading = false;
                        }
                    });
        } else {
            loadProduct(bean);
        }
    }

    /**
     * Starts an asynchronous prepare that onPrepared or onError completes. setDataChangedListener
     * must have been called first, because the listener is notified here without a null check.
     */
    private void loadProduct(ProductBean product) {
        if (mediaPlayer == null) {
            return;
        }
        this.currentProduct = product;
        // Placeholder text until onPrepared knows the duration.
        currentTimeView.setText("--：--");
        totalTimeView.setText("--：--");
        try {
            // A failed setDataSource is logged and reported through onError; prepareAsync is
            // skipped.
            mediaPlayer.setDataSource(product.getPlayUrl());
        } catch (IOException e) {
            e.printStackTrace();
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        mediaPlayer.prepareAsync();
        // Drops any pending tick from the previous track; onPrepared posts a fresh one.
        currentTimeView.removeCallbacks(progressUpdater);

        dataChangedListener.onChanged(product);
        isLoading = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The updater is removed before release so it cannot run against a released player; the
        // null field is what the other callbacks test.
        currentTimeView.removeCallbacks(progressUpdater);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    protected void initData() {
        // Setting the flag makes initData run once, so playProduct never creates a second player.
        hasInited = true;

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);

        lastButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    // Maps the 0 to 100 bar back to milliseconds, so progress 50 on a 180000 ms
                    // track seeks to 90000. Only user drags seek, so the updater's own setProgress
                    // calls never reach seekTo, and the catch logs any exception from getDuration
                    // or seekTo.
                    int curPosition = progress * mediaPlayer.getDuration() / 100;
                    if (fromUser &&
                            !isLoading) {
                        mediaPlayer.seekTo(curPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Shows a failure toast, resets the player and clears isLoading so the buttons work again.
     * Because it returns false for an error raised by the player, Android then calls onCompletion,
     * which resets the play icon.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (this.mediaPlayer == null) {
            return false;
        }
        ToastUtils.showToast("播放失败");
        this.mediaPlayer.reset();
        playButton.setImageResource(R.drawable.icon_play_detail);
        isLoading = false;
        return false;
    }

    /**
     * Starts playback as soon as preparation finishes, shows the total duration and schedules the
     * first progress tick one second later.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (this.mediaPlayer == null) {
            return;
        }
        isLoading = false;
        this.mediaPlayer.start();
        playButton.setImageResource(R.drawable.icon_play_pause);
        totalTimeView.setText(formatTime(this.mediaPlayer.getDuration()));
        currentTimeView.postDelayed(progressUpdater, 1000 * 1);
        if (playStatusListener != null) {
            playStatusListener.play();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        if (this.mediaPlayer == null) {
            return;
        }
        // The buffered percentage uses the same 0 to 100 scale as the main progress.
        seekBar.setSecondaryProgress(percent);
    }

    /**
     * Only the icon is reset; the playlist does not advance on its own.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playButton.setImageResource(R.drawable.icon_play_detail);
    }

    @Override
    public void onClick(View v) {
        // Every button is ignored while a track or its detail is loading.
        switch (v.getId()) {
            case R.id.iv_last:
                if (isLoading) {
                    return;
                }
                if (playlist != null) {
                    // An unlocated index counts as the first item, so pressing previous reports
                    // the start of the list.
                    if (currentIndex < 0) {
                        currentIndex = 0;
                    }
                    if (currentIndex <= 0) {
                        ToastUtils.showToast("当前是第一首");
                        return;
                    } else {
                        currentIndex--;
                        seekBar.setProgress(0);
                        playProduct(playlist.get(currentIndex));
                    }
                }
                break;
            case R.id.iv_play:
                if (isLoading) {
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    setPaused(true);
                } else {
                    setPaused(false);
                }
                break;
            case R.id.iv_next:
                if (isLoading) {
                    return;
                }
                if (playlist != null) {
                    if (currentIndex < 0) {
                        currentIndex = 0;
                    }
                    // With a 3-item list, next advances from index 0 or 1 and stops at index 2.
                    if (currentIndex >= playlist.size() - 1) {
                        ToastUtils.showToast("当前是最后一首了");
                        return;
                    } else {
                        currentIndex++;
                        seekBar.setProgress(0);
                        playProduct(playlist.get(currentIndex));
                    }
                }
                break;
        }
    }


    /**
     * Pads minutes and seconds by prefixing 0 and keeping the last two characters, with a
     * full-width colon between them: 125000 ms gives 2 and 5, which becomes "02：05".
     */
    private String formatTime(long time) {
        String min = time / (1000 * 60) + "";
        String sec = time / 1000 % 60 + "";
        min = "0" + min;
        min = min.substring(min.length() - 2, min.length());
        sec = "0" + sec;
        sec = sec.substring(sec.length() - 2, sec.length());
        return min + "：" + sec;
    }

    /**
     * Optional and may be null; it is told about each start and each manual pause.
     */
    private PlayStatusListener playStatusListener;

    public void setPlayStatusListener(PlayStatusListener playStatusListener) {
        this.playStatusListener = playStatusListener;
    }

    /**
     * Receives play when playback starts or resumes, and pause when it is paused through
     * setPaused.
     */
    public interface PlayStatusListener {
        void play();
        void pause();
    }

}
