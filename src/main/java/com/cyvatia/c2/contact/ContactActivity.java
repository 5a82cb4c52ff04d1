/*
 * Hosts the contact screen: three pages (the IM conversation list, the IM contact list and a group
 * list) in a ViewPager under an IndicatorBar, plus a title-bar menu for scanning a QR code, adding
 * friends, showing one's own code, and joining or creating groups. onCreate sets the layout, binds
 * views through the generated ViewBinder and then calls initData, which needs those bound fields.
 * A scan started from the menu returns through onActivityResult, where the decoded text picks the
 * search screen to open. Creating a group shows two bottom popups, a full-screen backdrop and a
 * menu, and hidePopupWindow closes both.
 */
package com.cyvatia.c2.contact;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.gingko.model.tribe.YWTribeType;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.activity.MineQRCodeActivity;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BasePopupList;
import com.cyvatia.c2._comm.entity.PopupItem;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.permission.PermissionUtils;
import com.cyvatia.c2._comm.view.IndicatorBar;
import com.cyvatia.c2.contact.contact.FindContactActivity;
import com.cyvatia.c2.contact.tribe.EditTribeInfoActivity;
import com.cyvatia.c2.contact.tribe.SearchTribeActivity;
import com.cyvatia.c2.contact.tribe.TribeFragment;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends BaseActivity {
    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The order of this list fixes the adapter positions, and it must match the tab titles set in
     * initData.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private Fragment conversationFragment;
    private Fragment contactsFragment;
    private TribeFragment tribeFragment;
    /**
     * Both windows are created on first use in showPopupMenu and reused on later calls.
     */
    private PopupWindow mPopupBackground;
    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_indexpager);
        // Binding must come after setContentView so the ids resolve, and before initData, which
        // dereferences indicatorBar and viewpager.
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_contact), R.drawable.demo_tribe_info_icon);
        initData();
    }

    @Override
    protected void initData() {
        // The three tab titles are chat, contacts and groups, in that order; the bar and the
        // adapter both index by position, so this order must match fragmentList below.
        List<String> list = new ArrayList<>();
        list.add("聊天");
        list.add("联系人");
        list.add("群组");
        indicatorBar.setTitles(list, list.size());
        indicatorBar.setViewPager(viewpager);

        // The two IM pages come from the IM kit held by AppConfig; only the group page is created
        // here.
        conversationFragment = AppConfig.getInstance().getIMKit().getConversationFragment();
        contactsFragment = AppConfig.getInstance().getIMKit().getContactsFragment();
        tribeFragment = new TribeFragment();

        fragmentList.add(conversationFragment);
        fragmentList.add(contactsFragment);
        fragmentList.add(tribeFragment);
        viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the IM contact page's own title bar is hidden again each
        // time the activity comes back to the foreground.
        hideTitleBar();
    }

    private void hideTitleBar() {
        // Returns early if onStart runs before the views are bound.
        if (viewpager == null) {
            return;
        }
        // Posting lets pending layout run first; if the contact fragment still has no view,
        // nothing is hidden on this start.
        viewpager.post(new Runnable() {

            @Override
            public void run() {
                // Each id lookup is null-checked because these ids belong to the IM kit's layout
                // and may be absent from it.
                if (contactsFragment.getView() != null) {
                    if (contactsFragment.getView().findViewById(R.id.title_bar_layout) != null) {
                        contactsFragment.getView().findViewById(R.id.title_bar_layout).setVisibility(View.GONE);
                    }
                    if (contactsFragment.getView().findViewById(R.id.title_bar_shadow_view) != null) {
                        contactsFragment.getView().findViewById(R.id.title_bar_shadow_view).setVisibility(View.GONE);
                    }
                }
                viewpager.removeCallbacks(this);
            }
        });
    }

    /**
     * FragmentPagerAdapter keeps each page in the FragmentManager once it is added and calls
     * getItem only for a position with no existing fragment, so the list entries are handed over
     * as they are.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;

        MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, which is 0 to 2 here.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == Constant.RequestCode.CAPTURE_CODE) {
            if (data == null) return;
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            // result_type 1 carries decoded text and 2 means decoding failed; any other value is
            // ignored.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // Text with the app's scheme prefix is routed by the prefix extracted from it; any
                // other text is shown in a toast, and a null result is shown as the word null.
                if (result != null && result.contains("appscheme://app.example/")) {
                    String prefix = StringUtils.extractIdPrefix(result);
                    // A prefix other than these two opens nothing. Both branches pass the
                    // extracted id to a search screen, under different extra keys.
                    if (prefix.equals("searchPerson")) {
                        Intent it = new Intent(this,FindContactActivity.class);
                        it.putExtra("searchUserId",StringUtils.extractId(result));
                        startActivity(it);
                    } else if (prefix.equals("searchTribe")){
                        Intent it = new Intent(this, SearchTribeActivity.class);
                        it.putExtra("tribeId",StringUtils.extractId(result));
                        startActivity(it);
                    }
                } else {
                    Toast.makeText(this, String.valueOf(result), Toast.LENGTH_LONG).show();
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.layout_right)
    public void onClick() {
        // The order of these items sets the positions handled in onItemClick.
        List<PopupItem> popupItems = new ArrayList<>();
        popupItems.add(new PopupItem(0, "扫一扫"));
        popupItems.add(new PopupItem(0, "添加好友"));
        popupItems.add(new PopupItem(0, "二维码"));
        popupItems.add(new PopupItem(0, "加入群组"));
        popupItems.add(new PopupItem(0, "创建群组"));

        final BasePopupList popupList = new BasePopupList(this);
        // The list is a third of the screen wide and is shown a sixth of the screen to the left:
        // on a 1080 px screen it is 360 px wide and placed 180 px left of and 30 px above the
        // anchor's bottom-left corner.
        popupList.init(AppConfig.screenWidth / 3, popupItems);
        popupList.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, List list, int position) {
                // Positions follow the order of popupItems above; inserting an item shifts
                // every case.
                switch (position) {
                    case 0:
                        //扫描二维码
                        if (!PermissionUtils.hasPermissions(ContactActivity.this, new String[]{Manifest.permission.CAMERA})) {
                            ArrayList<String> permissions = new ArrayList<>();
                            permissions.add(Manifest.permission.CAMERA);
                            if (PermissionUtils.somePermissionPermanentlyDenied(ContactActivity.this, permissions)) {
                                PermissionUtils.newDialog(ContactActivity.this, 1).setMessage("请先授权相机权限").show();
                            } else {
                                PermissionUtils.requestPermissions(ContactActivity.this, 1, new String[]{Manifest.permission.CAMERA});
                            }
                        } else {
                            Intent intent = new Intent(ContactActivity.this, CaptureActivity.class);
                            // The scan result comes back to onActivityResult under CAPTURE_CODE.
                            startActivityForResult(intent, Constant.RequestCode.CAPTURE_CODE);
                        }
                        break;
                    case 1:
                        //添加好友
                        Intent findContacts = new Intent(ContactActivity.this, FindContactActivity.class);
                        startActivity(findContacts);
                        break;
                    case 2:
                        //我的二维码
                        Intent qrCode = new Intent(ContactActivity.this, MineQRCodeActivity.class);
                        // The type is passed as the string "2", not as an int.
                        qrCode.putExtra("type", "2");
                        startActivity(qrCode);
                        break;
                    case 3:
                        //加入群组
                        Intent it = new Intent(ContactActivity.this, SearchTribeActivity.class);
                        startActivity(it);
                        break;
                    case 4:
                        //创建群组
                        showPopupMenu(layoutRight);
                        break;
                    default:
                        break;
                }
                // Dismisses the list after every choice, including the default case.
                popupList.dismiss();
            }
        });
        popupList.showAsDropDown(ivRight, -AppConfig.screenWidth / 6, -30);
    }

    /**
     * Shows the full-screen backdrop first and then the menu over it, both at the bottom of the
     * anchor's window; a tap on the backdrop or on Cancel closes both.
     */
    public void showPopupMenu(View view) {
        View contentView = View.inflate(AppConfig.getApp(), R.layout.demo_popup_window_bg, null);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
            }
        });
        if (mPopupBackground == null) {
            mPopupBackground = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The backdrop must be shown before the menu so the menu stays on top and taps outside it
        // land on the backdrop.
        mPopupBackground.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        contentView = View.inflate(AppConfig.getApp(), R.layout.demo_popup_menu, null);
        TextView buttonCreateTribe = (TextView) contentView.findViewById(R.id.create_tribe);
        buttonCreateTribe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hidePopupWindow();
                Intent createIntent = new Intent(ContactActivity.this, EditTribeInfoActivity.class);
                createIntent.putExtra("tribe_op", "tribe_create");
                createIntent.putExtra("tribe_type", YWTribeType.CHATTING_TRIBE.toString());
                // Both create buttons open the same editor and differ only in the tribe type they
                // pass; request code 0 gets no handling in onActivityResult.
                startActivityForResult(createIntent, 0);
            }
        });
        TextView buttonCreateRoom = (TextView) contentView.findViewById(R.id.create_room);
        buttonCreateRoom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hidePopupWindow();
                Intent createIntent = new Intent(ContactActivity.this, EditTribeInfoActivity.class);
                createIntent.putExtra("tribe_op", "tribe_create");
                createIntent.putExtra("tribe_type", YWTribeType.CHATTING_GROUP.toString());
                startActivityForResult(createIntent, 0);
            }
        });
        TextView buttonCancel = (TextView) contentView.findViewById(R.id.cancel_button);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
            }
        });

        // Each call inflates fresh views and sets new listeners, but a window already built on an
        // earlier call keeps showing the views it was first built with.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The null checks let this run before showPopupMenu has created either window.
     */
    private void hidePopupWindow() {
        if (mPopupBackground != null) {
            mPopupBackground.dismiss();
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
