/*
 * Builds the "mine" tab: a user profile header plus a fixed 3-column grid of menu entries, each of
 * which starts another activity. initData fetches the user profile and fills the header from it.
 * Swipe-to-refresh and a true FlagEvent from EventBus both re-run initData. The constructor
 * registers with EventBus and onDestroy unregisters, so the two calls must stay paired. Header
 * clicks go through onClick, which uses the loaded userInfo for the QR code entry.
 */
package com.cyvatia.c2.home.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.event.EventModels;
import com.cyvatia.c2._comm.activity.MineQRCodeActivity;
import com.cyvatia.c2._comm.activity.SettingActivity;
import com.cyvatia.c2._comm.activity.SwitchAccountActivity;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.UserInfoBean;
import com.cyvatia.c2._comm.entity.result.UserInfoResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;
import com.cyvatia.c2.mine.activity.MineBabyActivity;
import com.cyvatia.c2.mine.activity.MineC2ActivityActivity;
import com.cyvatia.c2.mine.activity.MineCollectActivity;
import com.cyvatia.c2.mine.activity.MineInfoActivity;
import com.cyvatia.c2.mine.activity.MineMembershipActivity;
import com.cyvatia.c2.mine.activity.MineMsgActivity;
import com.cyvatia.c2.mine.activity.MineOrderActivity;
import com.cyvatia.c2.mine.activity.MineQuestionActivity;
import com.cyvatia.c2.mine.activity.MineWalletActivity;
import com.cyvatia.c2.mine.activity.UserFansActivity;
import com.cyvatia.c2.publish.activity.UserHomeZoonActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainMineHolder extends BasePage {
  
  /**
   * Stays null until the first successful profile request; only the QR code click reads it.
   */
  private UserInfoBean userInfo;
  
  @Bind(R.id.swipeRefreshLayout)
  MySwipeRefreshLayout swipeRefreshLayout;
  @Bind(R.id.recycleView)
  MyRecycleView recycleView;
  @Bind(R.id.tv_follow)
  TextView tvFollow;
  @Bind(R.id.tv_fans)
  TextView tvFans;
  @Bind(R.id.iv_user)
  RoundedImageView ivUser;
  @Bind(R.id.tv_nickname)
  TextView tvNickname;
  @Bind(R.id.tv_name)
  TextView tvName;
  @Bind(R.id.tv_class)
  TextView tvClass;
  
  public MainMineHolder(Context mContext) {
    super(mContext, R.layout.view_main_mine);
    ButterKnife.bind(this, getRootView());
    EventBus.getDefault().register(this);
    initTitle(R.drawable.icon_title_set, "我的", R.drawable.icon_mine_msg);
  }
  
  /**
   * Reloads the whole page only when the posted flag is true; a false flag is ignored.
   */
  @Subscribe
  public void onEventMainThread(EventModels.FlagEvent event) {
    if (event.getValue()) {
      initData();
    }
  }
  
  /**
   * Each call builds a fresh layout manager and menu adapter, sends a new profile request and sets
   * the refresh listener again. Refreshing therefore rebuilds the grid as well as the header.
   */
  @Override
  protected void initData() {
    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
    // Keeping the nested grid unfocusable stops it from taking focus inside the scrolling layout.
    recycleView.setFocusable(false);
    recycleView.setLayoutManager(layoutManager);
    recycleView.setAdapter(new MineMenuAdapter(mContext));
    
    ClientApi.getUserInfo(new ResultExtraActionAdapter.ErrorFinishAdapter<UserInfoResult>() {
      @Override
      public void onSuccess(BaseResponse<UserInfoResult> response) {
        // hasInited is set only on success, so a failed request leaves the page marked as not yet
        // loaded.
        hasInited = true;
        userInfo = response.getData().getUser();
        tvNickname.setText(userInfo.getNickName());
        tvName.setText(userInfo.getName());
        tvClass.setText(userInfo.getIntegralGrade());
        // The follow count comes from getFollowNum and the fans count from getToFollowNum.
        tvFollow.setText("关注：" + userInfo.getFollowNum());
        tvFans.setText("粉丝：" + userInfo.getToFollowNum());
        // Without a head image Glide is not called, so ivUser keeps whatever it showed before.
        if (userInfo.getHeadImage() != null) {
          Glide.with(mContext)
            .load(userInfo.getHeadImage().getCompressImage())
            .into(ivUser);
        }
      }
      
      @Override
      public void onFinish() {
        // The spinner is stopped here at the end of the request, after the base adapter's own
        // finish handling.
        super.onFinish();
        swipeRefreshLayout.setRefreshing(false);
      }
    });
    // The spinner is switched on after the request has been sent and stays on until onFinish turns
    // it off.
    swipeRefreshLayout.setRefreshing(true);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Clearing hasInited first makes the page count as not loaded until the new request
        // succeeds.
        hasInited = false;
        initData();
      }
    });
  }
  
  @OnClick({
    R.id.layout_left,
    R.id.layout_right,
    R.id.tv_follow,
    R.id.tv_fans,
    R.id.iv_user,
    R.id.tv_code,
    R.id.tv_switch_account,
  })
  public void onClick(View v) {
    // Fans and follow open the same UserFansActivity and differ only in the "type" extra they
    // pass.
    switch (v.getId()) {
      case R.id.layout_left:
        mContext.startActivity(new Intent(mContext, SettingActivity.class));
        break;
      case R.id.layout_right:
        mContext.startActivity(new Intent(mContext, MineMsgActivity.class));
        break;
      case R.id.tv_fans:
        Intent fansIntent = new Intent(mContext, UserFansActivity.class);
        fansIntent.putExtra("type", Constant.FansStyleType.fans);
        mContext.startActivity(fansIntent);
        break;
      case R.id.tv_follow:
        Intent followIntent = new Intent(mContext, UserFansActivity.class);
        followIntent.putExtra("type", Constant.FansStyleType.follow);
        mContext.startActivity(followIntent);
        break;
      case R.id.tv_switch_account:
        mContext.startActivity(new Intent(mContext, SwitchAccountActivity.class));
        break;
      case R.id.tv_code:
        // Before the profile has loaded, tapping the QR code does nothing. Once loaded, it opens
        // MineQRCodeActivity with type "2" and the profile bean as "CommBean".
        if (userInfo != null) {
          Intent intent = new Intent(mContext, MineQRCodeActivity.class);
          intent.putExtra("type", "2");
          intent.putExtra("CommBean", userInfo);
          mContext.startActivity(intent);
        }
        break;
    }
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistering after the base cleanup stops later FlagEvents from reaching this destroyed
    // page.
    EventBus.getDefault().unregister(this);
  }
  
  /**
   * Fixed menu adapter whose entries are not fetched from anywhere. Each item is one cell built
   * from the same index of two parallel arrays.
   */
  class MineMenuAdapter extends BaseRcAdapter {
    
    /**
     * nameArray and iconArray must keep the same order and length. Index i supplies the label, the
     * icon and the destination of switch case i in CommunityHolder.init.
     */
    String[] nameArray = {"宝宝信息", "我的信息", "我的会籍", "我的钱包", "我的日程", "我的订单", "我的发布", "我的咨询", "我的收藏"};
    int[] iconArray = {R.drawable.icon_mine_baby, R.drawable.icon_mine_info, R.drawable.icon_mine_membership, R.drawable.icon_mine_wallet, R.drawable.icon_mine_activity, R.drawable.icon_mine_order, R.drawable.icon_mine_product, R.drawable.icon_mine_question, R.drawable.icon_mine_collect};
    
    public MineMenuAdapter(Context mContext) {
      super(mContext);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new CommunityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_menu, parent, false));
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((CommunityHolder) holder).init(position);
    }
    
    @Override
    public int getItemCount() {
      // Hard-coded to the nine array entries; changing either array without changing this count
      // breaks onBindViewHolder with an index error or leaves entries unshown.
      return 9;
    }
    
    class CommunityHolder extends RecyclerView.ViewHolder {
      
      @Bind(R.id.iv_icon)
      ImageView ivIcon;
      @Bind(R.id.tv_name)
      TextView tvName;
      
      CommunityHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
      
      /**
       * Label and icon come from the bound position. The click destination is read from
       * getAdapterPosition when the tap happens, so NO_POSITION (-1) matches no case and the tap
       * is ignored. For example, position 6 shows the seventh label and opens
       * UserHomeZoonActivity.
       */
      void init(int position) {
        tvName.setText(nameArray[position]);
        ivIcon.setImageResource(iconArray[position]);
        itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            switch (getAdapterPosition()) {
              case 0:
                Intent intent = new Intent(mContext, MineBabyActivity.class);
                mContext.startActivity(intent);
                break;
              case 1:
                Intent infoIntent = new Intent(mContext, MineInfoActivity.class);
                mContext.startActivity(infoIntent);
                break;
              case 2:
                Intent membershipIntent = new Intent(mContext, MineMembershipActivity.class);
                mContext.startActivity(membershipIntent);
                break;
              case 3:
                Intent walletIntent = new Intent(mContext, MineWalletActivity.class);
                mContext.startActivity(walletIntent);
                break;
              case 4:
                Intent scheduleIntent = new Intent(mContext, MineC2ActivityActivity.class);
                mContext.startActivity(scheduleIntent);
                break;
              case 5:
                Intent orderIntent = new Intent(mContext, MineOrderActivity.class);
                mContext.startActivity(orderIntent);
                break;
              case 6:
                Intent postsIntent = new Intent(mContext, UserHomeZoonActivity.class);
                // The posts entry opens the logged-in user's own space, using the user id from the
                // stored login result.
                postsIntent.putExtra("userId", AppConfig.getLoginResult().getUserId());
                mContext.startActivity(postsIntent);
                break;
              case 7:
                Intent questionIntent = new Intent(mContext, MineQuestionActivity.class);
                mContext.startActivity(questionIntent);
                break;
              case 8:
                Intent collectIntent = new Intent(mContext, MineCollectActivity.class);
                mContext.startActivity(collectIntent);
                break;
            }
          }
        });
      }
    }
  }
  
}
