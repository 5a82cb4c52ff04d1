/*
 * Shows the spinning disc cover on the audio player screen. initData posts rotateTask once, and
 * the task posts itself again every 30 ms only while spinning is true. So the loop goes on only if
 * startSpin has been called before the posted task runs. stopSpin ends the loop.
 */
package com.cyvatia.c2.broadcast.viewholder;

import android.content.Context;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.entity.bean.ImageItemBean;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

/**
 * 音频播放界面的唱片封面，播放时旋转
 */

public class AudioDiscHolder extends BasePage {
    @Bind(R.id.iv_cover)
    RoundedImageView ivCover;
    private float rotationAngle = 0;
    private boolean spinning = false;
    private Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            if (spinning){
                // At 0.3 degrees every 30 ms, the disc turns about 10 degrees a second, so one
                // full turn takes about 36 seconds. The angle is never wrapped.
                rotationAngle += 0.3f;
                ivCover.setRotation(rotationAngle);
                ivCover.postDelayed(this, 30);
            }
        }
    };

    public AudioDiscHolder(Context context) {
        super(context, R.layout.view_audio_play_disc);
        ButterKnife.bind(this, getRootView());
    }

    @Override
    protected void initData() {
        ivCover.post(rotateTask);
    }

    public void showImage(ImageItemBean cover) {
        if (cover != null && cover.getOriginalImage() != null){
            // Loads the cover image into ivCover.
            Glide.with(mContext).load(cover.getOriginalImage()).into(ivCover);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending rotateTask so the loop stops posting once the page is destroyed.
        ivCover.removeCallbacks(rotateTask);
    }

    public void startSpin() {
        spinning = true;
    }

    public void stopSpin() {
        spinning = false;
    }
}
