/*
 * Connects a RegisterActivity instance to the views of its inflated layout. bind looks each id up
 * through the Finder, casts it to the type of the matching field and stores it on the target. For
 * the eight clickable views it also attaches a debouncing listener that forwards to the target's
 * single onClick handler, which tells the sources apart by view id. unbind clears the same field
 * references, and bind must run before any of these fields is read.
 */
package com.cyvatia.c2._comm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

/**
 * Generic in T so subclasses of RegisterActivity bind with the same code; fields are assigned
 * directly on the target, so they must stay non-private and their declared types must match the
 * views in the layout.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails at bind
   * time, and the quoted text names the field and, for clickable views, the handler in that
   * failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, and each setOnClickListener call acts on the view just
    // found, so a listener must stay directly after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.edit_baby_name, "field 'editBabyName'");
    target.editBabyName = finder.castView(view, R.id.edit_baby_name, "field 'editBabyName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // selector or on the register button reaches onClick once; every listener passes the view so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onClick'");
    target.tvBirth = finder.castView(view, R.id.tv_birth, "field 'tvBirth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_baby_nickname, "field 'editBabyNickname'");
    target.editBabyNickname = finder.castView(view, R.id.edit_baby_nickname, "field 'editBabyNickname'");
    view = finder.findRequiredView(source, R.id.iv_baby_image, "field 'ivBabyImage' and method 'onClick'");
    target.ivBabyImage = finder.castView(view, R.id.iv_baby_image, "field 'ivBabyImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.iv_pwd_visible, "field 'ivPwdVisible' and method 'onClick'");
    target.ivPwdVisible = finder.castView(view, R.id.iv_pwd_visible, "field 'ivPwdVisible'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_offline_vip, "field 'tvOfflineVip' and method 'onClick'");
    target.tvOfflineVip = finder.castView(view, R.id.tv_offline_vip, "field 'tvOfflineVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.edit_dad_name, "field 'editDadName'");
    target.editDadName = finder.castView(view, R.id.edit_dad_name, "field 'editDadName'");
    view = finder.findRequiredView(source, R.id.edit_mama_name, "field 'editMamaName'");
    target.editMamaName = finder.castView(view, R.id.edit_mama_name, "field 'editMamaName'");
    view = finder.findRequiredView(source, R.id.edit_email, "field 'editEmail'");
    target.editEmail = finder.castView(view, R.id.edit_email, "field 'editEmail'");
    // These two ids carry a tv prefix but are cast to the EditText types declared on the activity.
    view = finder.findRequiredView(source, R.id.tv_offline_vip_number, "field 'tvOfflineVipNumber'");
    target.tvOfflineVipNumber = finder.castView(view, R.id.tv_offline_vip_number, "field 'tvOfflineVipNumber'");
    view = finder.findRequiredView(source, R.id.tv_offline_vip_pwd, "field 'tvOfflineVipPwd'");
    target.tvOfflineVipPwd = finder.castView(view, R.id.tv_offline_vip_pwd, "field 'tvOfflineVipPwd'");
    // The field names differ from the ids here: the view with id checkbox becomes privacyCheckBox
    // and tv_privacy becomes privacyText.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'privacyCheckBox'");
    target.privacyCheckBox = finder.castView(view, R.id.checkbox, "field 'privacyCheckBox'");
    view = finder.findRequiredView(source, R.id.tv_privacy, "field 'privacyText'");
    target.privacyText = finder.castView(view, R.id.tv_privacy, "field 'privacyText'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = finder.castView(view, R.id.btn_register, "field 'registerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds its views after unbinding;
   * the click listeners set in bind are left on the views, and code touching these fields
   * afterwards gets a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.editBabyName = null;
    target.tvSex = null;
    target.tvBirth = null;
    target.editBabyNickname = null;
    target.ivBabyImage = null;
    target.editPwd = null;
    target.ivPwdVisible = null;
    target.editPhone = null;
    target.editCode = null;
    target.btnGetCode = null;
    target.tvOfflineVip = null;
    target.tvArea = null;
    target.editAddress = null;
    target.editDadName = null;
    target.editMamaName = null;
    target.editEmail = null;
    target.tvOfflineVipNumber = null;
    target.tvOfflineVipPwd = null;
    target.privacyCheckBox = null;
    target.privacyText = null;
    target.registerBtn = null;
  }
}
