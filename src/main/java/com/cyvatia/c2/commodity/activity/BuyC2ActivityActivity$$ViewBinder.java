/*
 * Binds the views of BuyC2ActivityActivity's layout to its fields and sends clicks on the six
 * payment rows and the pay button to the activity's onClick. bind looks up each id in the source,
 * casts it to the field's type and stores it on the target. A missing view or a failed cast makes
 * ButterKnife throw, using the quoted description in its message. unbind clears only the fields
 * and leaves the click listeners on the views.
 */
package com.cyvatia.c2.commodity.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class BuyC2ActivityActivity$$ViewBinder<T extends BuyC2ActivityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for each lookup. For each layout row, the listener is
   * attached right after that row's cast, so the order of lookup and listener pairs must be kept
   * when adding rows.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_ticket, "field 'radioTicket'");
    target.radioTicket = finder.castView(view, R.id.radio_ticket, "field 'radioTicket'");
    view = finder.findRequiredView(source, R.id.layout_ticket, "field 'layoutTicket' and method 'onClick'");
    target.layoutTicket = finder.castView(view, R.id.layout_ticket, "field 'layoutTicket'");
    // DebouncingOnClickListener is ButterKnife's guard against repeated taps, so a quick double
    // tap on a row reaches onClick only once. Every row passes the clicked view itself, and the
    // activity tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_score, "field 'radioScore'");
    target.radioScore = finder.castView(view, R.id.radio_score, "field 'radioScore'");
    view = finder.findRequiredView(source, R.id.layout_score, "field 'layoutScore' and method 'onClick'");
    target.layoutScore = finder.castView(view, R.id.layout_score, "field 'layoutScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_yue, "field 'radioYue'");
    target.radioYue = finder.castView(view, R.id.radio_yue, "field 'radioYue'");
    view = finder.findRequiredView(source, R.id.layout_yue, "field 'layoutYue' and method 'onClick'");
    target.layoutYue = finder.castView(view, R.id.layout_yue, "field 'layoutYue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_wechat, "field 'radioWechat'");
    target.radioWechat = finder.castView(view, R.id.radio_wechat, "field 'radioWechat'");
    view = finder.findRequiredView(source, R.id.layout_wechat, "field 'layoutWechat' and method 'onClick'");
    target.layoutWechat = finder.castView(view, R.id.layout_wechat, "field 'layoutWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_ali, "field 'radioAli'");
    target.radioAli = finder.castView(view, R.id.radio_ali, "field 'radioAli'");
    view = finder.findRequiredView(source, R.id.layout_ali, "field 'layoutAli' and method 'onClick'");
    target.layoutAli = finder.castView(view, R.id.layout_ali, "field 'layoutAli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_yl, "field 'radioYl'");
    target.radioYl = finder.castView(view, R.id.radio_yl, "field 'radioYl'");
    view = finder.findRequiredView(source, R.id.layout_yl, "field 'layoutYl' and method 'onClick'");
    target.layoutYl = finder.castView(view, R.id.layout_yl, "field 'layoutYl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The image, name, price, ticket and remark views are display or input views only, so they get
    // fields but no listeners.
    view = finder.findRequiredView(source, R.id.iv_membertype, "field 'ivMembertype'");
    target.ivMembertype = finder.castView(view, R.id.iv_membertype, "field 'ivMembertype'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_member_price, "field 'ivMemberPrice'");
    target.ivMemberPrice = finder.castView(view, R.id.iv_member_price, "field 'ivMemberPrice'");
    view = finder.findRequiredView(source, R.id.tv_ticket, "field 'tvTicket'");
    target.tvTicket = finder.castView(view, R.id.tv_ticket, "field 'tvTicket'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    // The pay button has a click route but no field, so unbind has nothing of its own to clear.
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * All 18 bound fields are nulled so that the activity no longer holds the views. The listeners
   * set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.radioTicket = null;
    target.layoutTicket = null;
    target.radioScore = null;
    target.layoutScore = null;
    target.radioYue = null;
    target.layoutYue = null;
    target.radioWechat = null;
    target.layoutWechat = null;
    target.radioAli = null;
    target.layoutAli = null;
    target.radioYl = null;
    target.layoutYl = null;
    target.ivMembertype = null;
    target.tvName = null;
    target.tvPrice = null;
    target.ivMemberPrice = null;
    target.tvTicket = null;
    target.editRemark = null;
  }
}
