/*
 * Manages the signed-in account. It logs in through ClientApi, stores the user name, password and
 * token in AppPrefs, and on success registers the push channel and the IM session; logout clears
 * the token and tears these down. The listener passed to login is kept and fired once by the next
 * login result, then cleared. Accounts used before are kept in AppPrefs as a JSON list, newest
 * first, which getAccounts reads and saveAccount and removeAccount rewrite whole.
 */
package com.cyvatia.c2._comm.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.YWLoginParam;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.cyvatia.c2._comm.activity.LoginActivity;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.dbEntity.AccountDbBean;
import com.cyvatia.c2._comm.entity.result.LoginResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ResultExtraActionListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.MD5;

public class AccountManager {
    private static AccountManager instance = null;
    /**
     * Kept between login and the async response; success() or cancel() runs once on the next
     * result, then the field is set back to null.
     */
    private ResultExtraActionListener extraListener;

    private AccountManager() {
    }

    /**
     * Creates the single shared instance on the first call and returns it afterwards.
     */
    public static AccountManager getInstance() {
        if (null == instance) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * 登录
     * @param extraAction 补充动作
     */
    public void login(Context context, boolean isAuto, ResultExtraActionListener extraAction) {
        this.extraListener = extraAction;
        // Manual login clears the current session first, then opens LoginActivity; the stored
        // listener waits for a later loginWithCredentials result.
        if (!isAuto) {
            logout();
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            // Auto login replays the stored name and the stored, already hashed password;
            // onLoginResult keeps a 32-character password unchanged, so it is not hashed again.
            loginWithCredentials(AppPrefs.getUserName(), AppPrefs.getPwd(), new ResultExtraActionAdapter.ErrorFinishAdapter<LoginResult>() {
                @Override
                public void onSuccess(BaseResponse<LoginResult> result) {
                }
            });
        }
    }

    /**
     * 清除密码并注销
     */
    public void relogin() {
        // Passing false takes the branch that blanks the stored password and logs out; the null
        // arguments are not read there.
        onLoginResult(false, null, null, null);
    }

    /**
     * 登陆
     */
    public void loginWithCredentials(final String username, final String pwd, final ResultExtraActionAdapter<LoginResult> listener) {
        ClientApi.login(username, pwd, new ResultExtraActionAdapter<LoginResult>() {
            @Override
            public void onSuccess(BaseResponse<LoginResult> result) {
                // Session state is saved before any listener is told, so listeners can read the
                // new token from AppPrefs.
                onLoginResult(true, username, pwd, result.getData());
                listener.onSuccess(result);
                if (null != extraListener) {
                    extraListener.success();
                    extraListener = null;
                }
            }

            @Override
            public void onError(Throwable ex, String errorString) {
                listener.onError(ex, errorString);
                if (null != extraListener) {
                    extraListener.cancel();
                    extraListener = null;
                }
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        });

    }

    /**
     * 登陆结果保存
     */
    private void onLoginResult(boolean result, String username, String pwd, LoginResult userInfo) {
        if (result) {
            // 只保存MD5后的密码，登录时32位的密码视为已经过MD5处理
            pwd = pwd.length() == 32 ? pwd : MD5.md5(pwd);
            AppPrefs.setUserName(username);
            AppPrefs.setPwd(pwd);
            AppPrefs.setTokenId(userInfo.getTokenId());
            // Binds push delivery to the push id sent back by the server for this user.
            XGPushManager.registerPush(AppConfig.getApp(), userInfo.getPushId(), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    Logger.d(data.toString(), new Object[0]);
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    Logger.d(msg, new Object[0]);
                }
            });
            AnalyticsHelper.onEvent(username);

            //保存帐号信息
            AccountDbBean bean = new AccountDbBean(username, pwd, userInfo.getHeadImage().getCompressImage());
            saveAccount(bean);

            //登录IM
            AppConfig.getInstance().loginIM();
            // The IM user id and password come from AppConfig.getLoginResult(), not from userInfo.
            final String imPwd = AppConfig.getLoginResult().getImPwd();
            AppConfig.getInstance().getIMKit().getLoginService()
                    .login(YWLoginParam.createLoginParam(AppConfig.getLoginResult().getUserId(), imPwd), null);
        } else {
            AppPrefs.setPwd("");
            logout();
        }
    }

    /**
     * 注销
     */
    public void logout() {
        // The integral sync is started before the token is blanked.
        ClientApi.syncIntegral();
        AppPrefs.setTokenId("");

        ((NotificationManager) AppConfig.getApp().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

        // Registers push under the account "*" in place of the user's push id.
        XGPushManager.registerPush(AppConfig.getApp(), "*", new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Logger.d(data.toString(), new Object[0]);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Logger.d(msg, new Object[0]);
            }
        });

        AnalyticsHelper.onAppExit();

        //登出IM
        try {
            AppConfig.getInstance().getIMKit().getLoginService().logout(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<AccountDbBean> getAccounts() {
        String accountsJson = AppPrefs.getUserAccountInfo();
        // Missing or empty JSON gives a new empty list that callers can add to.
        if (StringUtils.isEmpty(accountsJson)) {
            return new ArrayList<AccountDbBean>();
        }
        return ClientApi.gson.fromJson(accountsJson, new TypeToken<List<AccountDbBean>>() {
        }.getType());
    }

    public void saveAccount(AccountDbBean account) {
        List<AccountDbBean> accounts = getAccounts();
        // An equal entry, judged by AccountDbBean.equals, is removed so the account appears once
        // at index 0; saving a into [b, a] gives [a, b].
        if (accounts.contains(account)) {
            accounts.remove(account);
        }
        accounts.add(0, account);
        String accountsJson = ClientApi.gson.toJson(accounts);
        AppPrefs.setUserAccountInfo(accountsJson);
    }

    public void removeAccount(String username) {
        List<AccountDbBean> accounts = getAccounts();
        // The probe sets only the user name, so whether it matches a stored entry depends on which
        // fields AccountDbBean.equals compares.
        AccountDbBean bean = new AccountDbBean(username, "", "");
        if (accounts.contains(bean)) {
            accounts.remove(bean);
        }
        // The list is written back even when nothing was removed.
        String accountsJson = ClientApi.gson.toJson(accounts);
        AppPrefs.setUserAccountInfo(accountsJson);
    }
}
