/*
 * Connects a HeaderInfoAdapter to the header layout. Eighteen views are found by id, cast to their
 * widget types (including RoundedImageView, CircleProgressBar and CommIndexImagePager) and stored
 * in its fields. The QR code button is both stored and given a debounced listener that calls the
 * holder's no-argument onClick. A missing id or a wrong type makes bind throw partway through,
 * leaving the earlier fields already set. unbind nulls all nineteen fields but leaves the button's
 * listener attached. The tappable labels such as tv_channel get their listeners from the holder's
 * initData, not from here.
 */
package com.cyvatia.c2.home.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.CircleProgressBar;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;
import com.cyvatia.c2._comm.widget.CommIndexImagePager;

public class MainHomeHolder$HeaderInfoAdapter$$ViewBinder<T extends MainHomeHolder.HeaderInfoAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line makes two checks. findRequiredView throws if the id is not under source, and
    // castView throws if the found view is not the cast type. The quoted text names the field in
    // either error.
    target.layoutMainHomeHeader = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_main_home_header, "field 'layoutMainHomeHeader'"), R.id.layout_main_home_header, "field 'layoutMainHomeHeader'");
    target.ivUser = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'"), R.id.iv_user, "field 'ivUser'");
    target.tvNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
    target.ivSex = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'"), R.id.iv_sex, "field 'ivSex'");
    target.tvClass = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'"), R.id.tv_class, "field 'tvClass'");
    // animateScore later drives this view through its currentNum property, so this field has to be
    // set before that runs.
    target.circleProgressBar = (CircleProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.circleProgressBar, "field 'circleProgressBar'"), R.id.circleProgressBar, "field 'circleProgressBar'");
    target.tvChannel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_channel, "field 'tvChannel'"), R.id.tv_channel, "field 'tvChannel'");
    target.tvPodcast = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_podcast, "field 'tvPodcast'"), R.id.tv_podcast, "field 'tvPodcast'");
    target.tvRanking = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'"), R.id.tv_ranking, "field 'tvRanking'");
    target.commIndexPager = (CommIndexImagePager) finder.castView((View) finder.findRequiredView(source, R.id.comm_index_pager, "field 'commIndexPager'"), R.id.comm_index_pager, "field 'commIndexPager'");
    target.tvMember = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'"), R.id.tv_member, "field 'tvMember'");
    target.tvMemberDeadline = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_member_deadline, "field 'tvMemberDeadline'"), R.id.tv_member_deadline, "field 'tvMemberDeadline'");
    target.tvScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
    target.tvNextClass = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_next_class, "field 'tvNextClass'"), R.id.tv_next_class, "field 'tvNextClass'");
    target.tvTicketNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ticket_num, "field 'tvTicketNum'"), R.id.tv_ticket_num, "field 'tvTicketNum'");
    target.ivLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'");
    target.ivClass = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_class, "field 'ivClass'"), R.id.iv_class, "field 'ivClass'");
    target.tvMarket = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_market, "field 'tvMarket'"), R.id.tv_market, "field 'tvMarket'");
    View view;
    // The button is fetched once into view and used for both the field and the listener, which is
    // why the description mentions both.
    view = (View) finder.findRequiredView(source, R.id.btn_qr_code, "field 'btnQrCode' and method 'onClick'");
    target.btnQrCode = (Button) finder.castView(view, R.id.btn_qr_code, "field 'btnQrCode'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only fields are cleared. The anonymous listener on the QR button still holds target through
   * its captured reference.
   */
  @Override
  public void unbind(T target) {
    target.layoutMainHomeHeader = null;
    target.ivUser = null;
    target.tvNickname = null;
    target.ivSex = null;
    target.tvClass = null;
    target.circleProgressBar = null;
    target.tvChannel = null;
    target.tvPodcast = null;
    target.tvRanking = null;
    target.commIndexPager = null;
    target.tvMember = null;
    target.tvMemberDeadline = null;
    target.tvScore = null;
    target.tvNextClass = null;
    target.tvTicketNum = null;
    target.ivLogo = null;
    target.ivClass = null;
    target.tvMarket = null;
    target.btnQrCode = null;
  }
}
