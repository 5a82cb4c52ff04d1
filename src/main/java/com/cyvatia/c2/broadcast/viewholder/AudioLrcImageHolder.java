/*
 * Shows either the text content in a scroll view or a pager of images with a counter, for the
 * audio player screen. setContent and setImages fill the two views. onClick, wired by the
 * generated binder, toggles which view is visible and swaps the button icon. initData does
 * nothing, so the views stay unfilled until those setters are called.
 */
package com.cyvatia.c2.broadcast.viewholder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.adapter.ImagePagerAdapter;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.entity.bean.ImageItemBean;

import java.util.List;

/**
 * 音频播放界面的文字内容与图片，可切换显示
 */
public class AudioLrcImageHolder extends BasePage {
    @Bind(R.id.image_pager)
    ViewPager imagePager;
    @Bind(R.id.tv_image_index)
    TextView tvImageIndex;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.iv_switch_mode)
    ImageView ivSwitchMode;

    public AudioLrcImageHolder(Context context) {
        super(context, R.layout.view_audio_play_lrc);
        ButterKnife.bind(this, getRootView());
    }

    @Override
    protected void initData() {
    }

    public void setContent(String content){
        tvContent.setText(content);
    }

    public void setImages(final List<ImageItemBean> imageList) {
        // A null list and an empty list are treated alike: the counter reads "0 / 0" and the pager
        // is hidden. The method returns before any adapter is set.
        if (imageList == null || imageList.size() == 0) {
            tvImageIndex.setText("0 / 0");
            imagePager.setVisibility(View.GONE);
            return;
        }
        // The counter starts at 1 because a newly set adapter opens on page 0.
        tvImageIndex.setText("1 / " + imageList.size());
        imagePager.setVisibility(View.VISIBLE);
        ImagePagerAdapter adapter = new ImagePagerAdapter(mContext, imageList);
        imagePager.setAdapter(adapter);
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position + 1 is added as numbers before the string is joined, so page index 2 of
                // 5 shows "3 / 5". The total comes from the captured imageList.
                tvImageIndex.setText(position + 1 + " / " + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.iv_switch_mode)
    public void onClick() {
        // The mode is read from the scroll view: if it is visible, the view switches to images,
        // and in any other state it switches to text. Each branch sets both views, so exactly one
        // is visible afterwards.
        if (scrollView.getVisibility() == View.VISIBLE){
            ivSwitchMode.setImageResource(R.drawable.audio_switch_text);
            scrollView.setVisibility(View.GONE);
            imagePager.setVisibility(View.VISIBLE);
        } else {
            ivSwitchMode.setImageResource(R.drawable.audio_switch_images);
            scrollView.setVisibility(View.VISIBLE);
            imagePager.setVisibility(View.GONE);
        }
    }
}
