/*
 * Shows the IM kit's conversation list inside this page. The constructor inflates view_comm and
 * binds its views. initData then swaps the kit's conversation fragment into the contentView
 * container, using the hosting activity's support fragment manager.
 */
package com.cyvatia.c2.home.viewholder;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BasePage;

public class ConversationHolder extends BasePage {
  
  protected ConversationHolder(Context mContext) {
    super(mContext, R.layout.view_comm);
    ButterKnife.bind(this, getRootView());
  }
  
  @Override
  protected void initData() {
    // The page is marked as initialised before the transaction is committed, with no network step
    // in between.
    hasInited = true;
    // mContext must be a BaseActivity, otherwise this cast throws ClassCastException.
    FragmentManager fm = ((BaseActivity) mContext).getSupportFragmentManager();
    Fragment fragment = AppConfig.getInstance().getIMKit().getConversationFragment();
    FragmentTransaction transaction = fm.beginTransaction();
    transaction.replace(R.id.contentView, fragment);
    transaction.commit();
  }
}
