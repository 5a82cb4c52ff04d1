/*
 * Shows the playback screen for one product passed in the intent extra "CommBean". A play holder
 * drives the controls and time display, a two-page pager shows a spinning disc and lyrics with
 * images, and a social holder fills the social area. When the play holder reports a new product,
 * its listener stores it in productBean and pushes the cover, lyrics, images, social data and
 * title into the other holders. When playback starts or pauses, the disc starts or stops spinning.
 * The share button sends the current product's name and share URL to a WeChat chat as a web page
 * link.
 */
package com.cyvatia.c2.broadcast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.interfaces.DataChangedListener;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.viewholder.BannerPagerHolder;
import com.cyvatia.c2.broadcast.viewholder.AudioDiscHolder;
import com.cyvatia.c2.broadcast.viewholder.AudioLrcImageHolder;
import com.cyvatia.c2.broadcast.viewholder.AudioPlayHolder;
import com.cyvatia.c2.broadcast.viewholder.AudioSocialHolder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ChannelPlayDetailActivity extends BaseActivity {
    /**
     * The play holder is created first in initData; the disc and lyric holders are only created at
     * its end, in initDetailPager.
     */
    private AudioPlayHolder audioPlayHolder;
    private AudioDiscHolder audioDiscHolder;
    private AudioLrcImageHolder audioLrcImageHolder;
    private AudioSocialHolder audioSocialHolder;
    @Bind(R.id.layout_audio_play_action)
    ConstraintLayout layoutAudioPlayAction;
    @Bind(R.id.layout_audio_time_status)
    LinearLayout layoutAudioTimeStatus;
    @Bind(R.id.layout_audio_play_social)
    ConstraintLayout layoutAudioPlaySocial;
    @Bind(R.id.banner_pager)
    ViewPager bannerPager;
    @Bind(R.id.point_lay)
    LinearLayout pointLay;
    /**
     * The product currently shown: set from the intent, then replaced by whatever either data
     * listener reports, and read by onShare.
     */
    private ProductBean productBean;
    private List<ProductBean> productList;
    /**
     * Pager pages in the order they are added: index 0 is the disc view, index 1 is the lyric
     * view.
     */
    private List<View> viewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_play_detail);
        // Binding has to come before initData, which hands the bound layouts to the holders;
        // before binding those fields are null.
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.app_name_c2),R.drawable.icon_share);
        // Read before initData because playProduct is given this bean.
        productBean = (ProductBean) getIntent().getSerializableExtra("CommBean");
        initData();
    }
    @OnClick(R.id.layout_right)
    public void onShare(){
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        // The name and play URL are URL-encoded into the query string. This throws if the extra
        // "CommBean" was absent, because productBean is then null.
        webpage.webpageUrl = "http://share.example/html/share/cchb_audio2.html?title=" + Uri.encode(productBean.getName())+"&audio_url="+Uri.encode(productBean.getSharePlayUrl());
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "虫虫电台";
        msg.description = productBean.getName();
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_launcher);
        // Scaled to 60 by 60 with filtering; at 4 bytes per pixel the buffer below is 60 × 60 × 4
        // = 14400 bytes.
        Bitmap thumb = Bitmap.createScaledBitmap(icon, 60, 60, true);
        // Thumbnail is sent as the raw pixel data of the scaled bitmap
        ByteBuffer buffer = ByteBuffer.allocate(thumb.getByteCount());
        thumb.copyPixelsToBuffer(buffer);
        msg.thumbData = buffer.array();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time in milliseconds makes the transaction id differ between
        // shares made at different moments.
        req.transaction = "webpage"+ System.currentTimeMillis();
        req.message = msg;
        // The SDK's session (chat) target rather than a timeline post.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
    @Override
    protected void initData() {
        audioPlayHolder = new AudioPlayHolder(this, layoutAudioPlayAction, layoutAudioTimeStatus);
        audioPlayHolder.init();
        audioPlayHolder.playProduct(productBean);
        audioPlayHolder.setDataChangedListener(new DataChangedListener() {
            @Override
            public void onChanged(Object t) {
                updateProductBean((ProductBean)t);
            }

            // Stores the new bean first so that onShare and the social holder see it, then
            // refreshes each holder that already exists. The title is only replaced when the name
            // is non-empty, so a nameless product keeps the previous title.
            public void updateProductBean(ProductBean productBean) {
                ChannelPlayDetailActivity.this.productBean = productBean;
                if (audioDiscHolder != null) {
                    audioDiscHolder.showImage(productBean.getCover());
                }

                if (audioLrcImageHolder != null) {
                    audioLrcImageHolder.setContent(productBean.getLyricContent());
                    audioLrcImageHolder.setImages(productBean.getLyricImage());
                }

                if (audioSocialHolder != null) {
                    audioSocialHolder.bindProduct(ChannelPlayDetailActivity.this.productBean);
                }

                if (!StringUtils.isEmpty(ChannelPlayDetailActivity.this.productBean.getName())) {
                    ChannelPlayDetailActivity.this.tvTitle.setText(ChannelPlayDetailActivity.this.productBean.getName());
                }
            }
        });
        audioPlayHolder.setPlayStatusListener(new AudioPlayHolder.PlayStatusListener() {
            @Override
            public void play() {
                audioDiscHolder.init();
                if (audioDiscHolder != null) {
                    audioDiscHolder.startSpin();
                }
            }

            @Override
            public void pause() {
                if (audioDiscHolder != null) {
                    audioDiscHolder.stopSpin();
                }

            }
        });
        this.audioSocialHolder = new AudioSocialHolder(this, this.layoutAudioPlaySocial);
        // Changes reported by the social holder only replace productBean; unlike the play holder's
        // listener, this one refreshes no other view.
        this.audioSocialHolder.setDataChangedListener(new DataChangedListener() {
            @Override
            public void onChanged(Object t) {
                updateProductBean((ProductBean)t);
            }
            public void updateProductBean(ProductBean productBean) {
                ChannelPlayDetailActivity.this.productBean = productBean;
            }
        });
        // Runs last, so the disc and lyric holders exist only after the play holder has been set
        // up and given the product.
        initDetailPager();
    }

    private void initDetailPager() {
        bannerPager.setBackgroundResource(R.drawable.bg_disc);
        BannerPagerHolder bannerPagerHolder = new BannerPagerHolder(this);
        audioDiscHolder = new AudioDiscHolder(this);
        audioLrcImageHolder = new AudioLrcImageHolder(this);
        viewList.add(audioDiscHolder.getRootView());
        viewList.add(audioLrcImageHolder.getRootView());
        bannerPagerHolder.setupPager(bannerPager, pointLay, viewList);
    }


    /**
     * Only delegates to the base class; no holder is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
