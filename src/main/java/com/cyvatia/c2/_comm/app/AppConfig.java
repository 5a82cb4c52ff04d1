/*
 * Global holder for values the Application fills at start-up, plus helpers built on them. Static
 * fields hold app, device and screen data. Static getters build the image-picker config and, on
 * every call, parse the login and user-info responses stored as JSON in AppPrefs. A lazily created
 * instance owns the IM kit for the logged-in user and attaches push, contact and cross-app profile
 * listeners when logging in; getIMKit logs in on first use.
 */
package com.cyvatia.c2._comm.app;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.alibaba.mobileim.IYWTribePushListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactCacheUpdateListener;
import com.alibaba.mobileim.contact.IYWContactOperateNotifyListener;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.result.LoginResult;
import com.cyvatia.c2._comm.entity.result.UserInfoResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.utils.AppPrefs;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2.contact.contact.ContactCacheListener;
import com.cyvatia.c2.contact.contact.ContactOperateListener;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yuyh.library.imgsel.b.c;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppConfig {

    //================================================================================
    // 基本参数
    //================================================================================
    public static App getApp() {
        // Returns null until App.onCreate has run.
        return App.getInstance();
    }
    /**
     * Defaults to false; App reads it to turn on push debug output and leak detection.
     */
    public static boolean debug;
    public static String sessionKey;
    public static int sdkVersion;
    public static String channel;
    public static int versionCode;
    public static String versionName;
    /**
     * A single background thread, so tasks submitted here run one at a time in the order they were
     * submitted.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * deviceUuid, imei, imsi and macAddress are set by App.initDeviceInfo only when the
     * phone-state permission is held; otherwise they stay null.
     */
    public static String deviceUuid;
    public static String deviceModel;
    public static String osVersion;
    public static String imei;
    public static String imsi;
    public static String macAddress;

    public static String manufacturer;
    public static int screenWidth;
    public static int screenHeight;

    public static float density;

    //================================================================================
    // 图片选择器
    //================================================================================
    private static ImageLoader imageLoader;
    /**
     * Kept between calls, so settings from one call, such as the last maxNum, carry into the next
     * unless they are changed.
     */
    private static ImgSelConfig.Builder imgSelConfigBuilder;

    public static ImgSelConfig getImgSelConfig(int maxCount) {
        if (imageLoader == null) {
            // Runs once, just before the loader is first created.
            c.a(getApp());
            imageLoader = new ImageLoader() {

                @Override
                public void displayImage(Context context, String path, ImageView imageView) {
                    Glide.with(context).load(path).into(imageView);
                }

                @Override
                public void release() {
                    Glide.get(getApp()).clearMemory();
                    // release clears Glide's memory cache and then asks the VM to collect garbage.
                    System.gc();
                }
            };
        }

        if (imgSelConfigBuilder == null) {
            imgSelConfigBuilder = new ImgSelConfig.Builder(imageLoader)
                    .titleBgColor(0xffd82f2f)
                    .multiSelect(true)
                    .title("选择图片")
                    .backResId(R.drawable.btn_back)
                    .needCamera(true);
        }

        // A count of 1 switches to single select; other counts switch multi-select back on.
        if (maxCount == 1) {
            // The builder is shared, so single select keeps whatever maxNum an earlier call set:
            // getImgSelConfig(9) followed by getImgSelConfig(1) leaves maxNum at 9 with
            // multi-select off.
            imgSelConfigBuilder.multiSelect(false);
        } else {
            imgSelConfigBuilder.multiSelect(true);
            imgSelConfigBuilder.maxNum(maxCount);
        }
        // Each call builds a new config from the shared builder's current settings.
        return imgSelConfigBuilder.build();
    }

    //================================================================================
    // App用户相关
    //================================================================================

    public static LoginResult getLoginResult() {
        // The stored JSON is parsed again on every call; with nothing stored it returns a new
        // LoginResult instead of null.
        if (!StringUtils.isEmpty(AppPrefs.getLoginResult())) {
            // The TypeToken keeps the generic argument, so Gson builds a LoginResult for the data;
            // the raw BaseResponse still needs the cast back to LoginResult.
            return (LoginResult) ((BaseResponse) ClientApi.gson.fromJson(AppPrefs.getLoginResult(),
                    new TypeToken<BaseResponse<LoginResult>>() {}.getType())).getData();
        } else {
            return new LoginResult();
        }
    }

    public static UserInfoResult getUserInfoResult() {
        // Same pattern for the stored user info: it is parsed on each call, and a new object is
        // returned when nothing is stored.
        if (!StringUtils.isEmpty(AppPrefs.getMineInfoResult())) {
            return (UserInfoResult) ((BaseResponse) ClientApi.gson.fromJson(AppPrefs.getMineInfoResult(),
                    new TypeToken<BaseResponse<UserInfoResult>>() {}.getType())).getData();
        } else {
            return new UserInfoResult();
        }
    }

    //================================================================================
    // 聊天
    //================================================================================
    private static AppConfig instance;

    /**
     * The first call creates the instance; later calls return the same one.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    private YWIMKit imKit;
    /**
     * The listener objects are made once per instance, so the remove-then-add in each login
     * targets the same objects and never registers one twice.
     */
    private IYWContactOperateNotifyListener contactOperateListener = new ContactOperateListener();
    private IYWContactCacheUpdateListener contactCacheListener = new ContactCacheListener();
    private IYWTribePushListener tribePushListener = new IYWTribePushListener() {
        @Override
        public void onPushMessage(YWTribe tribe, List<YWMessage> messages) {
        }
    };

    /**
     * Opens the IM kit for the user id in the stored login result, then attaches the listeners.
     * Each attach step removes its listener before adding it, so calling this again after a new
     * login keeps one registration each.
     */
    public void loginIM() {
        LoginResult loginResult = AppConfig.getLoginResult();
        String userId = loginResult.getUserId();
        imKit = YWAPI.getIMKitInstance(userId, "YOUR_IM_APP_KEY");
        addTribeListener();
        addContactListeners();
        setCrossContactCallback();
        imKit.getUnreadCount();
    }

    /**
     * 获取IMKit对象
     */
    public YWIMKit getIMKit() {
        if (imKit == null) {
            // Only the first access logs in, using the login result stored at that moment; later
            // calls reuse that kit even if the stored login changes.
            loginIM();
        }

        return imKit;
    }

    private void addTribeListener() {
        if (imKit == null) {
            return;
        }
        IYWConversationService conversationService = imKit.getConversationService();
        // Removing first keeps the listener from being added twice when loginIM runs again.
        conversationService.removeTribePushListener(tribePushListener);
        conversationService.addTribePushListener(tribePushListener);
    }

    /**
     * 添加联系人事件监听
     */
    private void addContactListeners() {
        // Removal runs first so repeated logins do not stack listeners; both helpers do nothing
        // while imKit is null.
        removeContactListeners();
        if (imKit != null) {
            if (contactOperateListener != null)
                imKit.getContactService().addContactOperateNotifyListener(contactOperateListener);
            if (contactCacheListener != null)
                imKit.getContactService().addContactCacheUpdateListener(contactCacheListener);
        }
    }

    /**
     * 移除联系人事件监听
     */
    private void removeContactListeners() {
        if (imKit != null) {
            if (contactOperateListener != null)
                imKit.getContactService().removeContactOperateNotifyListener(contactOperateListener);
            if (contactCacheListener != null)
                imKit.getContactService().removeContactCacheUpdateListener(contactCacheListener);
        }
    }

    /**
     * 设置获取跨应用联系人信息的回调
     */
    private void setCrossContactCallback() {
        if (imKit == null) {
            return;
        }

        // The SDK gets profile data only for one fixed service user id; any other id gets null.
        imKit.getContactService().setCrossContactProfileCallback(new IYWCrossContactProfileCallback() {
            @Override
            public IYWContact onFetchContactInfo(String userId, String appkey) {
                // 只为客服账号提供联系人信息
                if (userId.equals("虫虫绘本俱乐部")) {
                    // The avatar path is the drawable resource id written as text, and the app key
                    // is the same one used to open the kit.
                    return new IYWContact() {
                        @Override
                        public String getAvatarPath() {
                            return String.valueOf(R.drawable.pic_1_service);
                        }

                        @Override
                        public String getAppKey() {
                            return "YOUR_IM_APP_KEY";
                        }

                        @Override
                        public String getShowName() {
                            return "示例书屋（客服）";
                        }

                        @Override
                        public String getUserId() {
                            return "虫虫绘本俱乐部";
                        }
                    };
                }
                return null;
            }

            @Override
            public Intent onShowProfileActivity(String userId, String appkey) {
                return null;
            }

            @Override
            public void updateContactInfo(Contact contact) {
            }
        });
    }
}
