/*
 * Static typed getters and setters for app settings. Each one reads or writes a single key through
 * SharedPrefsHelper using the application context from AppConfig. Getters return a default when
 * the key is missing. For strings the default is "", so an unset key and an empty value look the
 * same. Callers such as AccountManager write and read through these pairs, and different callers
 * share data only by using the same key.
 */
package com.cyvatia.c2._comm.utils;

import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.utils.prefs.SharedPrefsHelper;

public class AppPrefs {
    /**
     * Holds the raw text that the caller passes in. Nothing here parses or checks it.
     */
    public static void setLoginResult(String result) {
        SharedPrefsHelper.putString(AppConfig.getApp(), "login_result", result);
    }

    public static String getLoginResult() {
        return SharedPrefsHelper.getString(AppConfig.getApp(), "login_result", "");
    }

    public static void setClientId(String clientId) {
        SharedPrefsHelper.putString(AppConfig.getApp(), "client_id", clientId);
    }

    public static String getClientId() {
        return SharedPrefsHelper.getString(AppConfig.getApp(), "client_id", "");
    }

    /**
     * AccountManager sets the token on login and resets it to "" on logout, so an empty result
     * also means no active session.
     */
    public static void setTokenId(String tokenId) {
        SharedPrefsHelper.putString(AppConfig.getApp(), "token_id", tokenId);
    }

    public static String getTokenId() {
        return SharedPrefsHelper.getString(AppConfig.getApp(), "token_id", "");
    }

    public static void setUserName(String username) {
        SharedPrefsHelper.putString(AppConfig.getApp(), "user_name", username);
    }

    public static String getUserName() {
        return SharedPrefsHelper.getString(AppConfig.getApp(), "user_name", "");
    }

    /**
     * The password is stored as the exact string given. relogin overwrites it with "".
     */
    public static void setPwd(String pwd) {
        SharedPrefsHelper.putString(AppConfig.getApp(), "pwd", pwd);
    }

    public static String getPwd() {
        return SharedPrefsHelper.getString(AppConfig.getApp(), "pwd", "");
    }

    public static void setLastCodeTime(long time) {
        SharedPrefsHelper.putLong(AppConfig.getApp(), "last_code_time", time);
    }

    /**
     * Returns 0 when nothing was stored, so an elapsed-time check against the current time treats
     * the first request as long past.
     */
    public static long getLastCodeTime() {
        return SharedPrefsHelper.getLong(AppConfig.getApp(), "last_code_time", 0L);
    }

    public static void setGetNotify(boolean getNotify) {
        SharedPrefsHelper.putBoolean(AppConfig.getApp(), "get_notify", getNotify);
    }

    /**
     * Notifications default to on until the user turns them off. isWarnMobileState below also
     * defaults to true.
     */
    public static boolean isGetNotify() {
        return SharedPrefsHelper.getBoolean(AppConfig.getApp(), "get_notify", true);
    }

    public static void setWarnMobileState(boolean warn) {
        SharedPrefsHelper.putBoolean(AppConfig.getApp(), "warn_mobile_state", warn);
    }

    public static boolean isWarnMobileState() {
        return SharedPrefsHelper.getBoolean(AppConfig.getApp(), "warn_mobile_state", true);
    }

    public static void setCommunityId(String communityId) {
        SharedPrefsHelper.putString(AppConfig.getApp(), "communityId", communityId);
    }

    public static String getCommunityId() {
        return SharedPrefsHelper.getString(AppConfig.getApp(), "communityId", "");
    }

    public static void setSplashImage(String image) {
        SharedPrefsHelper.putString(AppConfig.getApp(), "splash_image", image);
    }

    public static String getSplashImage() {
        return SharedPrefsHelper.getString(AppConfig.getApp(), "splash_image", "");
    }

    public static void setMineInfoResult(String result) {
        SharedPrefsHelper.putString(AppConfig.getApp(), "mine_info_result", result);
    }

    public static String getMineInfoResult() {
        return SharedPrefsHelper.getString(AppConfig.getApp(), "mine_info_result", "");
    }

    public static void setUrlInformation(String url) {
        SharedPrefsHelper.putString(AppConfig.getApp(), "url_information", url);
    }

    public static String getUrlInformation() {
        return SharedPrefsHelper.getString(AppConfig.getApp(), "url_information", "");
    }

    public static void setAppVersionCode(int code) {
        SharedPrefsHelper.putInt(AppConfig.getApp(), "app_version_code", code);
    }

    public static int getAppVersionCode() {
        // Returns 0 before any version is stored, which is lower than any real version code.
        return SharedPrefsHelper.getInt(AppConfig.getApp(), "app_version_code", 0);
    }

    public static void setUserAccountInfo(String account) {
        SharedPrefsHelper.putString(AppConfig.getApp(), "user_account_info", account);
    }

    /**
     * Holds the JSON array of saved accounts that AccountManager writes. "" means no history.
     */
    public static String getUserAccountInfo() {
        return SharedPrefsHelper.getString(AppConfig.getApp(), "user_account_info", "");
    }
}
