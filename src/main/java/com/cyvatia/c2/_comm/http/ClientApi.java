/*
 * Turns each backend operation into a static method that builds xUtils RequestParams, sends them
 * asynchronously and reports back through a ResultExtraActionListener. createParams gives every
 * request its base URL, the stored token and the device identifiers, and optionally a block of
 * hardware details. When a reply arrives, most callbacks first pass the raw body to
 * handleResponse, which accepts only code "200" and otherwise shows a toast, may start the login
 * flow and calls onError. Accepted bodies are parsed by the shared Gson into a BaseResponse of the
 * endpoint's result type. Transport failures go to handleError or straight to onError, and
 * onFinished then calls listener.onFinish.
 */
package com.cyvatia.c2._comm.http;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.request.ActivateMemberRequest;
import com.cyvatia.c2._comm.entity.request.C2ActivityRequest;
import com.cyvatia.c2._comm.entity.request.DiscussRequest;
import com.cyvatia.c2._comm.entity.request.PayParameterRequest;
import com.cyvatia.c2._comm.entity.request.ProductListRequest;
import com.cyvatia.c2._comm.entity.request.PublishPostRequest;
import com.cyvatia.c2._comm.entity.request.PublishRequest;
import com.cyvatia.c2._comm.entity.request.RegisterRequest;
import com.cyvatia.c2._comm.entity.request.UploadRequest;
import com.cyvatia.c2._comm.entity.result.AreaResult;
import com.cyvatia.c2._comm.entity.result.BannerResult;
import com.cyvatia.c2._comm.entity.result.CalendarResult;
import com.cyvatia.c2._comm.entity.result.CategoryMenuResult;
import com.cyvatia.c2._comm.entity.result.CategoryResult;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.CommentResult;
import com.cyvatia.c2._comm.entity.result.CommunityGroupResult;
import com.cyvatia.c2._comm.entity.result.EvaluateResult;
import com.cyvatia.c2._comm.entity.result.GoodsDetailResult;
import com.cyvatia.c2._comm.entity.result.GoodsResult;
import com.cyvatia.c2._comm.entity.result.InformationResult;
import com.cyvatia.c2._comm.entity.result.LocationResult;
import com.cyvatia.c2._comm.entity.result.LoginResult;
import com.cyvatia.c2._comm.entity.result.MarketImageResult;
import com.cyvatia.c2._comm.entity.result.MembershipResult;
import com.cyvatia.c2._comm.entity.result.MembershipTypeResult;
import com.cyvatia.c2._comm.entity.result.MsgResult;
import com.cyvatia.c2._comm.entity.result.OrderResult;
import com.cyvatia.c2._comm.entity.result.ProductDetailResult;
import com.cyvatia.c2._comm.entity.result.ProductPayResult;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.entity.result.ScoreRecordResult;
import com.cyvatia.c2._comm.entity.result.SignUpResult;
import com.cyvatia.c2._comm.entity.result.TicketResult;
import com.cyvatia.c2._comm.entity.result.UpdateResult;
import com.cyvatia.c2._comm.entity.result.UserAnchorResult;
import com.cyvatia.c2._comm.entity.result.UserInfoResult;
import com.cyvatia.c2._comm.entity.result.WalletDetailResult;
import com.cyvatia.c2._comm.interfaces.ResultExtraActionListener;
import com.cyvatia.c2._comm.utils.AccountManager;
import com.cyvatia.c2._comm.utils.AppManager;
import com.cyvatia.c2._comm.utils.AppPrefs;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.utils.net.NetworkUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.MD5;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The class has no instances and no per-request fields. Each method builds its own RequestParams
 * and its own anonymous callback that captures the caller's listener. The only state that
 * concurrent requests share here is the gson field, plus whatever AppPrefs and AppConfig hold at
 * the moment createParams reads them.
 */
public class ClientApi {
    /**
     * One Gson instance is reused by every callback to turn accepted response bodies into
     * BaseResponse objects. The field is public and not final, so other classes can read or
     * replace it, and a replacement affects every endpoint parsed after that point.
     */
    public static Gson gson = new Gson();

    /**
     * Shorthand for requests without hardware details. It behaves exactly like passing false to
     * the three-argument overload, which deleteMessage and updatePwd do explicitly.
     */
    private static RequestParams createParams(String host, String url) {
        return createParams(host, url, false);
    }

    /**
     * Builds the part shared by all endpoints: base URL plus path, the session token in two
     * places, client and device identifiers as query parameters, and a ten-second connect timeout.
     * The values are read from AppPrefs and AppConfig at the moment of the call and are not
     * cached, so a token saved after login takes effect on the very next request. When
     * isDeviceInfo is true, seven more hardware and system fields are appended.
     */
    private static RequestParams createParams(String host, String url, boolean isDeviceInfo) {
        // The system property wins over the host argument for every endpoint, including the
        // separate host that syncIntegral uses. With the property unset the URL is host followed
        // by url; with it set to some base B, login goes to B followed by login's own path.
        // Nothing is inserted between the two parts, so every url argument has to start with a
        // slash.
        RequestParams params = new RequestParams(System.getProperty("c2.server", host) + url); // c2.server: replacement backend
        // The token is sent both as a tokenId header and as a tokenId query parameter. login
        // removes the parameter by this same name right after this method returns, so the two
        // names have to stay in step.
        params.addHeader("tokenId", AppPrefs.getTokenId());
        params.addQueryStringParameter("tokenId", AppPrefs.getTokenId());
        // clientId comes from AppPrefs together with the token. Unlike the AppConfig fields below,
        // it gets no empty-string fallback here.
        params.addQueryStringParameter("clientId", AppPrefs.getClientId());
        // A null or empty identifier becomes an empty string, so the key is always present. For
        // example, a device with no stored UUID sends uuidString with no value instead of leaving
        // the key out. imei and channel use the same pattern on the next two lines.
        params.addQueryStringParameter("uuidString", TextUtils.isEmpty(AppConfig.deviceUuid) ? "" : AppConfig.deviceUuid);
        params.addQueryStringParameter("imei", TextUtils.isEmpty(AppConfig.imei) ? "" : AppConfig.imei);
        params.addQueryStringParameter("channel", TextUtils.isEmpty(AppConfig.channel) ? "" : AppConfig.channel);
        // The version code is sent in its String.valueOf text form, so code 57 becomes version=57.
        params.addQueryStringParameter("version", String.valueOf(AppConfig.versionCode));
        // macAddress is the only identifier in this block that is passed as it stands, without the
        // empty-string fallback used on the lines around it.
        params.addQueryStringParameter("macString", AppConfig.macAddress);
        // 10000 ms is ten seconds and limits only the connect phase. Methods can change it after
        // this call: upload sets 15000 ms, and because that call comes later it replaces this
        // value.
        params.setConnectTimeout(10000);
        // The hardware fields are added only when a caller passes true: start, upload, login,
        // forgetPwd, register, addProduct, addPosts, withdraw, feedback, checkUpdate,
        // getInformation, getLocation, checkIn and syncIntegral. All other endpoints carry only
        // the common block above.
        if (isDeviceInfo) {
            // imsi, brand, model and sysVersion use the same empty fallback as the common block,
            // so a device that reports no IMSI still sends the key with an empty value.
            params.addQueryStringParameter("imsi", TextUtils.isEmpty(AppConfig.imsi) ? "" : AppConfig.imsi);
            params.addQueryStringParameter("brand", TextUtils.isEmpty(AppConfig.manufacturer) ? "" : AppConfig.manufacturer);
            params.addQueryStringParameter("model", TextUtils.isEmpty(AppConfig.deviceModel) ? "" : AppConfig.deviceModel);
            // Whatever number AppConfig holds for density is sent in its String.valueOf form, with
            // no rounding or scaling here.
            params.addQueryStringParameter("size", String.valueOf(AppConfig.density));
            // Width and height are joined with an asterisk, so a 1080 by 2340 screen sends
            // resolution=1080*2340.
            params.addQueryStringParameter("resolution", "" + AppConfig.screenWidth + "*" + AppConfig.screenHeight);
            // The network type is queried from NetworkUtils with the application context each time
            // a request is built. It therefore describes the connection at call time, not at
            // startup.
            params.addQueryStringParameter("net", String.valueOf(NetworkUtils.getNetworkType(AppConfig.getApp())));
            params.addQueryStringParameter("sysVersion", TextUtils.isEmpty(AppConfig.osVersion) ? "" : AppConfig.osVersion);
        }
        return params;
    }

    /**
     * 启动接口
     */
    public static void start(final ResultExtraActionListener<CommResult> listener) {
        // Startup call that sends the full hardware block and no endpoint-specific fields, and
        // delivers a CommResult. Unlike most endpoints, a transport failure here shows no toast;
        // the listener only receives networkError.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/client/start", true);
        // post() queues the request and returns at once. Every callback below runs later, after
        // the server answers or the connection fails, so the log line after this call is written
        // before any reply exists.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // handleResponse returns true only for code "200". When it returns false it has
                // already shown a toast and called listener.onError, so this branch must not call
                // onSuccess. This order also means the body is parsed into a typed object only
                // after its code is known to be good.
                if (handleResponse(result, listener)) {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime, so
                    // Gson builds the data part as a CommResult. Passing plain BaseResponse.class
                    // would lose the type argument and leave nested objects as generic maps.
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are printed and forwarded as networkError ("-2") without a
                // toast. Endpoints that call handleError instead also show a message chosen by the
                // exception type.
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            // Cancellation is ignored here. The listener gets neither onSuccess nor onError, only
            // the onFinish that onFinished sends.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls this once the request has ended, after the success or error
                // callback has run. That makes listener.onFinish the single place where callers
                // learn the request is over, whatever the outcome, for example to stop a loading
                // indicator.
                listener.onFinish();
            }
        });
        // This runs right after the request is queued, so it logs the outgoing request and not the
        // answer. Response bodies are logged inside handleResponse.
        Logger.d(params.toString());
    }

    /**
     * 获取字典接口
     */
    public static void getDic(final ResultExtraActionListener<AreaResult> listener) {
        // Same shape as start but without hardware fields. The dictionary arrives as an
        // AreaResult, the same type getArea returns, and transport failures reach the listener
        // without a toast.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/client/getDic");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<AreaResult> response = gson.fromJson(result, new TypeToken<BaseResponse<AreaResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 修改密码接口，用户修改自身的密码更新使用的接口。
     */
    public static void updatePwd(String oldPwd, String pwd, final ResultExtraActionListener<CommResult> listener) {
        // Both the old and the new password are sent as MD5.md5 digests, never as typed. login
        // treats a 32-character value as an existing digest, but this method has no such rule, so
        // a value that is already a digest is hashed a second time.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/updatePwd", false);
        params.addQueryStringParameter("oldPwd", MD5.md5(oldPwd));
        params.addQueryStringParameter("password", MD5.md5(pwd));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures go through handleError, which shows a toast for connection,
                // timeout or other IO problems and then reports networkError.
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        // Most endpoints log params.toString(), but this one logs params.getUri(). login,
        // forgetPwd, register and activateMember do the same.
        Logger.d(params.getUri());
    }

    /**
     * 文件上传接口。
     */
    public static void upload(UploadRequest uploadRequest, final ResultExtraActionListener<String> listener) {
        // The upload sends the hardware block, with type and fileUuid in the query string. The
        // file itself goes in a body part named image.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/client/upload", true);
        // This comes after createParams so that it replaces the 10000 ms set there with 15000 ms
        // (15 * 1000).
        params.setConnectTimeout(15 * 1000);
        params.addQueryStringParameter("type", uploadRequest.getType());
        params.addQueryStringParameter("fileUuid", uploadRequest.getFileUuid());
        // Only the File reference is stored here. The request runs after this method returns, so
        // the file is read while the body is being sent and must still exist at that point.
        params.addBodyParameter("image", uploadRequest.getFile());
        // Switches the body to multipart form encoding, so the image part is sent as a file upload
        // alongside the query-string fields.
        params.setMultipart(true);
        // This is a ProgressCallback rather than a CommonCallback, so xUtils also reports waiting,
        // start and byte-level progress. Of those extra events, only progress is passed on to the
        // listener.
        x.http().post(params, new Callback.ProgressCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    // The data part of an accepted reply is parsed as a plain String. The listener
                    // receives whatever text the server put there, with no further decoding in
                    // this method.
                    BaseResponse<String> response = gson.fromJson(result, new TypeToken<BaseResponse<String>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // As in start, upload failures skip handleError, so no toast appears and any
                // message to the user is up to the listener.
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }

            // Queue and start events are dropped, so callers see only progress updates and the
            // final outcome.
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Progress is forwarded unchanged, and for an upload isDownloading is false. For
                // example, with total 2,000,000 and current 500,000, a caller computing current *
                // 100 / total would show 25 percent.
                listener.onLoading(total, current, isDownloading);
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取手机验证码接口，获取验证码使用的接口。
     */
    public static void getCode(String mobile, String type, final ResultExtraActionListener<CommResult> listener) {
        // The mobile number goes through StringUtils.base64Encode before it is sent, the same
        // treatment that login, forgetPwd and register give it. type is sent as supplied.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/client/getCode");
        params.addQueryStringParameter("mobile", StringUtils.base64Encode(mobile));
        params.addQueryStringParameter("type", type);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 登录接口，用户登录使用的接口
     */
    public static void login(String name, String pwd, final ResultExtraActionListener<LoginResult> listener) {
        // Login sends the hardware block and the mobile number through StringUtils.base64Encode,
        // but no tokenId query parameter.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/login", true);
        params.removeParameter("tokenId"); // 登录接口不带tokenId
        params.addQueryStringParameter("mobile", StringUtils.base64Encode(name));
        // 32位的密码视为已经过MD5处理
        if (!StringUtils.isEmpty(pwd) && pwd.length() == 32) {
            // How the length rule plays out: a 32-character digest stored from an earlier login is
            // sent unchanged, while an eight-character typed password goes to MD5.md5 below. A
            // typed password of exactly 32 characters also takes this branch and is sent as typed.
            params.addQueryStringParameter("password", pwd);
        } else {
            // A null or empty password also lands here, so it is passed to MD5.md5 rather than
            // skipped.
            params.addQueryStringParameter("password", MD5.md5(pwd));
        }
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    // The raw JSON body is stored before parsing and before the listener runs, so
                    // code that reads AppPrefs inside onSuccess already sees the new login data.
                    // This happens only for code "200".
                    AppPrefs.setLoginResult(result);
                    BaseResponse<LoginResult> response = gson.fromJson(result, new TypeToken<BaseResponse<LoginResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
                // This call sits outside the if, so it runs on every reply that arrives, including
                // ones handleResponse rejected, and only after the listener's onSuccess has
                // returned. It reads the user name from AppPrefs at that moment.
                syncIntegral(); // 同步积分
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures during login go through handleError and its toasts.
                // syncIntegral is not called in that case, because it is only reached from
                // onSuccess.
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.getUri());
    }

    /**
     * 忘记密码接口，用户忘记密码后重置密码使用的接口。
     */
    public static void forgetPwd(String mobile, String pwd, String code, final ResultExtraActionListener<CommResult> listener) {
        // Password reset sends the mobile through StringUtils.base64Encode, the new password as an
        // MD5.md5 digest, and the verification code as typed, together with the hardware block.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/forgetPwd", true);
        params.addQueryStringParameter("mobile", StringUtils.base64Encode(mobile));
        params.addQueryStringParameter("password", MD5.md5(pwd));
        params.addQueryStringParameter("code", code);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.getUri());
    }

    /**
     * 注册接口，用户注册使用的接口。
     */
    public static void register(RegisterRequest registerRequest, final ResultExtraActionListener<LoginResult> listener) {
        // Every field of the request is sent, with null replaced by an empty string, so the server
        // always receives the full set of keys. Only mobile and password are transformed: mobile
        // through StringUtils.base64Encode and password through MD5.md5.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/register", true);
        params.addQueryStringParameter("mobile", registerRequest.getMobile() != null ? StringUtils.base64Encode(registerRequest.getMobile()) : "");
        // A null password is sent as an empty string rather than being hashed, unlike login, which
        // hashes whatever it receives.
        params.addQueryStringParameter("password", registerRequest.getPassword() != null ? MD5.md5(registerRequest.getPassword()) : "");
        params.addQueryStringParameter("name", registerRequest.getName() != null ? (registerRequest.getName()) : "");
        params.addQueryStringParameter("nickName", registerRequest.getNickName() != null ? (registerRequest.getNickName()) : "");
        params.addQueryStringParameter("sex", registerRequest.getSex() != null ? (registerRequest.getSex()) : "");
        params.addQueryStringParameter("birthday", registerRequest.getBirthday() != null ? (registerRequest.getBirthday()) : "");
        params.addQueryStringParameter("code", registerRequest.getCode() != null ? registerRequest.getCode() : "");
        params.addQueryStringParameter("fatherName", registerRequest.getFatherName() != null ? (registerRequest.getFatherName()) : "");
        params.addQueryStringParameter("motherName", registerRequest.getMotherName() != null ? (registerRequest.getMotherName()) : "");
        params.addQueryStringParameter("email", registerRequest.getEmail() != null ? registerRequest.getEmail() : "");
        params.addQueryStringParameter("districtCode", registerRequest.getDistrictCode() != null ? registerRequest.getDistrictCode() : "");
        params.addQueryStringParameter("address", registerRequest.getAddress() != null ? registerRequest.getAddress() : "");
        // Here the image UUID is sent under fileUuid, whereas updateUser, addBaby and updateBaby
        // send the same getter under headImage.
        params.addQueryStringParameter("fileUuid", registerRequest.getImageUuid() != null ? registerRequest.getImageUuid() : "");
        params.addQueryStringParameter("type", registerRequest.getType() != null ? registerRequest.getType() : "");
        params.addQueryStringParameter("number", registerRequest.getNumber() != null ? registerRequest.getNumber() : "");
        // pwd is sent as given, unlike password above. Together with number, type and member, it
        // uses the same keys that activateMember sends.
        params.addQueryStringParameter("pwd", registerRequest.getPwd() != null ? registerRequest.getPwd() : "");
        params.addQueryStringParameter("member", registerRequest.getMember() != null ? registerRequest.getMember() : "");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    // A successful registration is parsed as a LoginResult. Unlike login, the raw
                    // body is not stored in AppPrefs and syncIntegral is not triggered.
                    BaseResponse<LoginResult> response = gson.fromJson(result, new TypeToken<BaseResponse<LoginResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.getUri());
    }

    /**
     * 修改个人信息接口，用户修改自己的信息时使用的接口。
     */
    public static void updateUser(RegisterRequest registerRequest, final ResultExtraActionListener<LoginResult> listener) {
        // The profile update sends only the parent names, email, district, address, avatar and
        // nickname. Any other RegisterRequest fields are ignored, and null values become empty
        // strings.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/updateUser");
        params.addQueryStringParameter("fatherName", registerRequest.getFatherName() != null ? (registerRequest.getFatherName()) : "");
        params.addQueryStringParameter("motherName", registerRequest.getMotherName() != null ? (registerRequest.getMotherName()) : "");
        params.addQueryStringParameter("email", registerRequest.getEmail() != null ? registerRequest.getEmail() : "");
        params.addQueryStringParameter("districtCode", registerRequest.getDistrictCode() != null ? registerRequest.getDistrictCode() : "");
        params.addQueryStringParameter("address", registerRequest.getAddress() != null ? registerRequest.getAddress() : "");
        // The avatar UUID goes under headImage here, the key that addBaby and updateBaby also use.
        params.addQueryStringParameter("headImage", registerRequest.getImageUuid() != null ? registerRequest.getImageUuid() : "");
        params.addQueryStringParameter("nickName", registerRequest.getNickName() != null ? (registerRequest.getNickName()) : "");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    // Profile updates come back as a LoginResult. The login data stored in
                    // AppPrefs is not touched by this method.
                    BaseResponse<LoginResult> response = gson.fromJson(result, new TypeToken<BaseResponse<LoginResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 添加宝贝信息接口，添加宝贝信息时使用的接口。
     */
    public static void addBaby(RegisterRequest registerRequest, final ResultExtraActionListener<LoginResult> listener) {
        // Adding a child reuses RegisterRequest and sends only name, nickname, sex, birthday, and
        // the avatar under headImage. Each field becomes an empty string when null.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/addBaby");
        params.addQueryStringParameter("name", registerRequest.getName() != null ? (registerRequest.getName()) : "");
        params.addQueryStringParameter("nickName", registerRequest.getNickName() != null ? (registerRequest.getNickName()) : "");
        params.addQueryStringParameter("sex", registerRequest.getSex() != null ? (registerRequest.getSex()) : "");
        params.addQueryStringParameter("birthday", registerRequest.getBirthday() != null ? (registerRequest.getBirthday()) : "");
        params.addQueryStringParameter("headImage", registerRequest.getImageUuid() != null ? registerRequest.getImageUuid() : "");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<LoginResult> response = gson.fromJson(result, new TypeToken<BaseResponse<LoginResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 修改宝贝信息接口，修改宝贝信息时使用的接口。
     */
    public static void updateBaby(RegisterRequest registerRequest, final ResultExtraActionListener<LoginResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/updateBaby");
        // updateBaby adds id, which picks the child record, and isDefault to the same five fields
        // that addBaby sends. A null id is sent as an empty string rather than rejected here.
        params.addQueryStringParameter("id", registerRequest.getId() != null ? (registerRequest.getId()) : "");
        params.addQueryStringParameter("isDefault", registerRequest.getIsDefault() != null ? (registerRequest.getIsDefault()) : "");
        params.addQueryStringParameter("name", registerRequest.getName() != null ? (registerRequest.getName()) : "");
        params.addQueryStringParameter("nickName", registerRequest.getNickName() != null ? (registerRequest.getNickName()) : "");
        params.addQueryStringParameter("sex", registerRequest.getSex() != null ? (registerRequest.getSex()) : "");
        params.addQueryStringParameter("birthday", registerRequest.getBirthday() != null ? (registerRequest.getBirthday()) : "");
        params.addQueryStringParameter("headImage", registerRequest.getImageUuid() != null ? registerRequest.getImageUuid() : "");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<LoginResult> response = gson.fromJson(result, new TypeToken<BaseResponse<LoginResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取分类接口
     */
    public static void getCategory(String showType, final ResultExtraActionListener<CategoryMenuResult> listener) {
        // The category menu is requested for one showType, which is added to the query string
        // directly with no null fallback.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/product/getCategory");
        params.addQueryStringParameter("showType", showType);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CategoryMenuResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CategoryMenuResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取栏目接口
     */
    public static void getColumn(String code, String showType, int pageNo, final ResultExtraActionListener<CategoryMenuResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/product/getColumn");
        params.addQueryStringParameter("code", code);
        // getColumn sends its showType argument under the key type, not showType as getCategory
        // does. code and pageNo complete the request.
        params.addQueryStringParameter("type", showType);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CategoryMenuResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CategoryMenuResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取留言列表接口
     */
    public static void getDiscuss(String productId, String style, int pageNo, final ResultExtraActionListener<CommentResult> listener) {
        // The comment list for one item. style is the same key that praises, collect and discuss
        // use for their type argument.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/unify/getDiscuss");
        params.addQueryStringParameter("productId", productId);
        params.addQueryStringParameter("style", style);
        // Pages are sent as decimal text, so page 3 becomes pageNo=3. Nothing here checks that
        // pageNo is positive.
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommentResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommentResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取分类下的资源列表
     */
    public static void getClassifyProduct(String showType, String type, String kw, int pageNo, final ResultExtraActionListener<ProductResult> listener) {
        // Paged search within a category. showType, type and the keyword kw are sent as given, and
        // pageNo as decimal text.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/product/getClassifyProduct");
        params.addQueryStringParameter("showType", showType);
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取帖子列表接口
     */
    public static void getPosts(String sortType, String code, String userId, String kw, int pageNo, final ResultExtraActionListener<ProductResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/posts/getPosts");
        // The community comes from AppPrefs at call time, not from an argument. Switching the
        // stored community before calling changes the communityId that is sent.
        params.addQueryStringParameter("communityId", AppPrefs.getCommunityId());
        // sortType, code, userId and kw are added after communityId and sent as given, with no
        // null fallback.
        params.addQueryStringParameter("sortType", sortType);
        params.addQueryStringParameter("code", code);
        params.addQueryStringParameter("userId", userId);
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取咨询帖子接口
     */
    public static void getConsultPosts(String userId, int pageNo, final ResultExtraActionListener<ProductResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/posts/getConsultPosts");
        // userId is sent as toUserId, the same key addPosts uses for a post's addressee.
        params.addQueryStringParameter("toUserId", userId);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 按排序方式获取帖子接口
     */
    public static void getSortedPosts(String content, final ResultExtraActionListener<ProductResult> listener) {
        // Same endpoint as getPosts, but with only sortType and a fixed pageType. No pageNo, kw or
        // communityId is sent.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/posts/getPosts");
        params.addQueryStringParameter("sortType", content);
        // pageType is always the literal "1" here. getActivityByCity is the only other method that
        // sends a pageType, and there it comes from the caller.
        params.addQueryStringParameter("pageType", "1");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }


    /**
     * 获取资源列表接口
     */
    public static void getProduct(ProductListRequest productListRequest, String kw, int pageNo, final ResultExtraActionListener<ProductResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/product/getProduct");
        // kw and pageNo come from arguments and are added as given. Every field taken from
        // productListRequest is replaced by an empty string when null.
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("showType", productListRequest.getShowType() != null ? productListRequest.getShowType() : "");
        params.addQueryStringParameter("type", productListRequest.getType() != null ? productListRequest.getType() : "");
        params.addQueryStringParameter("code", productListRequest.getCode() != null ? productListRequest.getCode() : "");
        params.addQueryStringParameter("userId", productListRequest.getUserId() != null ? productListRequest.getUserId() : "");
        params.addQueryStringParameter("ageType", productListRequest.getAgeType() != null ? productListRequest.getAgeType() : "");
        params.addQueryStringParameter("languageType", productListRequest.getLanguageType() != null ? productListRequest.getLanguageType() : "");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取资源详情接口，获取资源详情页面详细信息的接口。
     */
    public static void getProductDetail(String id, final ResultExtraActionListener<ProductDetailResult> listener) {
        // Detail lookup by id. The answer is parsed as a ProductDetailResult, the same type used
        // for user, post and activity details.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/product/getProductDetail");
        params.addQueryStringParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductDetailResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductDetailResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取用户详情接口
     */
    public static void getUserDetail(String userId, final ResultExtraActionListener<ProductDetailResult> listener) {
        // User details come from the unify path and, like product details, are returned as a
        // ProductDetailResult.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/unify/getUserDetail");
        params.addQueryStringParameter("userId", userId);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductDetailResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductDetailResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 帖子详情
     */
    public static void getPostsDetail(String id, final ResultExtraActionListener<ProductDetailResult> listener) {
        // Post details share ProductDetailResult with getProductDetail; only the path differs.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/posts/getPostsDetail");
        params.addQueryStringParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductDetailResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductDetailResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }


    /**
     * 获取资源分类列表
     */
    public static void getCategoryList(String showType, String parentId, final ResultExtraActionListener<CategoryResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/product/getCategoryList");
        params.addQueryStringParameter("showType", showType);
        // parentId is sent under the key id, alongside showType.
        params.addQueryStringParameter("id", parentId);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CategoryResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CategoryResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 社区分类
     */
    public static void getPostsCategoryList(final ResultExtraActionListener<CategoryResult> listener) {
        // Post categories take no arguments beyond the common parameters. The result type is the
        // CategoryResult that getCategoryList also returns.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/posts/getCategoryList");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CategoryResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CategoryResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 宝贝列表
     */
    public static void getBaby(final ResultExtraActionListener<UserAnchorResult> listener) {
        // Lists the user's children with no arguments. The result type is UserAnchorResult, shared
        // with getUserByRole and getFans.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getBaby");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<UserAnchorResult> response = gson.fromJson(result, new TypeToken<BaseResponse<UserAnchorResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 按角色获取用户列表接口
     */
    public static void getUserByRole(String showType, String role, String kw, int pageNo, final ResultExtraActionListener<UserAnchorResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/unify/getUser");
        // showType is sent under the key type. role, kw and pageNo keep their own names.
        params.addQueryStringParameter("type", showType);
        params.addQueryStringParameter("role", role);
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<UserAnchorResult> response = gson.fromJson(result, new TypeToken<BaseResponse<UserAnchorResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 发布资源接口
     */
    public static void addProduct(PublishRequest publishRequest, final ResultExtraActionListener<CommResult> listener) {
        // Publishing sends the hardware block plus ten fields from PublishRequest. Each becomes an
        // empty string when null, so every key reaches the server.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/product/addProduct", true);
        params.addQueryStringParameter("name", publishRequest.getName() != null ? (publishRequest.getName()) : "");
        params.addQueryStringParameter("showType", publishRequest.getShowType() != null ? (publishRequest.getShowType()) : "");
        params.addQueryStringParameter("parentType", publishRequest.getParentType() != null ? (publishRequest.getParentType()) : "");
        params.addQueryStringParameter("subType", publishRequest.getSubType() != null ? (publishRequest.getSubType()) : "");
        params.addQueryStringParameter("formatType", publishRequest.getFormatType() != null ? (publishRequest.getFormatType()) : "");
        params.addQueryStringParameter("cover", publishRequest.getCover() != null ? (publishRequest.getCover()) : "");
        params.addQueryStringParameter("playUrl", publishRequest.getPlayUrl() != null ? (publishRequest.getPlayUrl()) : "");
        params.addQueryStringParameter("ageType", publishRequest.getAgeType() != null ? (publishRequest.getAgeType()) : "");
        params.addQueryStringParameter("languageType", publishRequest.getLanguageType() != null ? (publishRequest.getLanguageType()) : "");
        // Only the cover and playUrl strings are sent. No file is uploaded by this call.
        params.addQueryStringParameter("showStatus", publishRequest.getShowStatus() != null ? (publishRequest.getShowStatus()) : "");

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 发布帖子
     */
    public static void addPosts(PublishPostRequest request, final ResultExtraActionListener<CategoryResult> listener) {
        // Post publishing sends title, content, images, showStatus, parentType, toUserId and
        // ageType with the same null-to-empty rule. The reply is parsed as a CategoryResult rather
        // than a CommResult.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/posts/addPosts", true);
        params.addQueryStringParameter("title", request.getTitle() != null ? request.getTitle() : "");
        params.addQueryStringParameter("content", request.getContent() != null ? request.getContent() : "");
        // images is one string field, so the request holds all images in whatever joined form the
        // caller built.
        params.addQueryStringParameter("images", request.getImages() != null ? request.getImages() : "");
        params.addQueryStringParameter("showStatus", request.getShowStatus() != null ? request.getShowStatus() : "");
        params.addQueryStringParameter("parentType", request.getParentType() != null ? request.getParentType() : "");
        params.addQueryStringParameter("toUserId", request.getToUserId() != null ? request.getToUserId() : "");
        params.addQueryStringParameter("ageType", request.getAgeType() != null ? request.getAgeType() : "");

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CategoryResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CategoryResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 兑换接口
     */
    public static void exchange(String id, String type, final ResultExtraActionListener<CommResult> listener) {
        // id and type are passed as given. A successful exchange reports only a CommResult.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/exchange");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("type", type);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 删除资源接口，用户删除自己发布的资源的接口。
     */
    public static void deleteProduct(String id, final ResultExtraActionListener<CommResult> listener) {
        // Deletes by id. The caller's identity is sent only through the tokenId header and query
        // parameter added by createParams.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/product/delProduct");
        params.addQueryStringParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 删除帖子
     */
    public static void deletePosts(String id, final ResultExtraActionListener<CommResult> listener) {
        // Same pattern as deleteProduct, on the posts path. Only the id is sent besides the common
        // parameters.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/posts/delPosts");
        params.addQueryStringParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 点赞接口，用户点赞资源接口。
     */
    public static void praises(String productId, String type, final ResultExtraActionListener<CommResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/unify/praises");
        params.addQueryStringParameter("productId", productId);
        // praises and collect send their type argument under the key style, the name that
        // getDiscuss and discuss also use.
        params.addQueryStringParameter("style", type);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 收藏接口，用户收藏资源接口。
     */
    public static void collect(String productId, String type, final ResultExtraActionListener<CommResult> listener) {
        // Mirrors praises on a different path: productId, plus type sent as style.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/unify/collect");
        params.addQueryStringParameter("productId", productId);
        params.addQueryStringParameter("style", type);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 留言和回复留言接口，用户的在资源下留言和回复留言的接口。
     */
    public static void discuss(DiscussRequest discussRequest, final ResultExtraActionListener<CommResult> listener) {
        // All four discussion fields come from DiscussRequest, and each becomes an empty string
        // when null.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/unify/discuss");
        params.addQueryStringParameter("productId", discussRequest.getProductId() != null ? (discussRequest.getProductId()) : "");
        params.addQueryStringParameter("content", discussRequest.getContent() != null ? (discussRequest.getContent()) : "");
        // A null discussId becomes an empty string, so one method serves both a new comment and a
        // reply that names the comment it answers.
        params.addQueryStringParameter("discussId", discussRequest.getDiscussId() != null ? (discussRequest.getDiscussId()) : "");
        params.addQueryStringParameter("style", discussRequest.getStyle() != null ? (discussRequest.getStyle()) : "");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 关注接口，关注其他用户的接口。
     */
    public static void follow(String userId, final ResultExtraActionListener<CommResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/follow");
        // The target user goes under followUserId. The current user is identified only by the
        // token that createParams adds.
        params.addQueryStringParameter("followUserId", userId);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取收藏接口，用户查看自己收藏的资源。
     */
    public static void getMyCollect(String type, String kw, int pageNo, final ResultExtraActionListener<ProductResult> listener) {
        // type, kw and pageNo are sent as given, and the saved items come back as a ProductResult.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getMyCollect");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 我的订单接口，个人中心，我的订单。
     */
    public static void getMyOrder(String type, int pageNo, final ResultExtraActionListener<OrderResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getMyOrder");
        // String.valueOf on a String reference returns the same text, but a null type becomes the
        // four characters "null" rather than an empty value.
        params.addQueryStringParameter("type", String.valueOf(type));
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<OrderResult> response = gson.fromJson(result, new TypeToken<BaseResponse<OrderResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取我的资讯接口，用户查看自己的资讯的接口。
     */
    public static void getMyConsult(String kw, int pageNo, final ResultExtraActionListener<ProductResult> listener) {
        // Only kw and pageNo are sent; the list is parsed as a ProductResult.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getMyConsult");
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 我的会员接口，个人中心，我的会员
     */
    public static void getMember(String type, String kw, int pageNo, final ResultExtraActionListener<MembershipResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getMember");
        // type is added directly here. A null is passed to addQueryStringParameter unchanged,
        // unlike getMyOrder, which turns it into "null".
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<MembershipResult> response = gson.fromJson(result, new TypeToken<BaseResponse<MembershipResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 激活会员接口，用户输入会员卡号和密码激活会员身份。
     */
    public static void activateMember(ActivateMemberRequest activateMemberRequest, final ResultExtraActionListener<MembershipResult> listener) {
        // Card activation sends type, number, pwd, member, storeId and posNum, with null values
        // becoming empty strings. pwd is sent as typed, not hashed.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/activateMember");
        params.addQueryStringParameter("type", activateMemberRequest.getType() != null ? (activateMemberRequest.getType()) : "");
        params.addQueryStringParameter("number", activateMemberRequest.getNumber() != null ? (activateMemberRequest.getNumber()) : "");
        params.addQueryStringParameter("pwd", activateMemberRequest.getPwd() != null ? (activateMemberRequest.getPwd()) : "");
        params.addQueryStringParameter("member", activateMemberRequest.getMember() != null ? (activateMemberRequest.getMember()) : "");
        // storeId and posNum are sent even when they are empty, so every activation request
        // carries the same six keys.
        params.addQueryStringParameter("storeId", activateMemberRequest.getStoreId() != null ? (activateMemberRequest.getStoreId()) : "");
        params.addQueryStringParameter("posNum", activateMemberRequest.getPosNum() != null ? (activateMemberRequest.getPosNum()) : "");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<MembershipResult> response = gson.fromJson(result, new TypeToken<BaseResponse<MembershipResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.getUri());
    }

    /**
     * 获取商城商品接口，获取商品列表
     */
    public static void getCommodity(String type, String order, int pageNo, final ResultExtraActionListener<GoodsResult> listener) {
        // type, order and pageNo are sent as given, and the product list comes back as a
        // GoodsResult.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/commodity/getCommodity");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("order", order);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<GoodsResult> response = gson.fromJson(result, new TypeToken<BaseResponse<GoodsResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取商品详情接口。
     */
    public static void getCommodityDetail(String commodityId, final ResultExtraActionListener<GoodsDetailResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/commodity/getCommodityDetail");
        // commodityId goes through String.valueOf, so a null id is sent as the text "null", as in
        // getMyOrder.
        params.addQueryStringParameter("commodityId", String.valueOf(commodityId));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<GoodsDetailResult> response = gson.fromJson(result, new TypeToken<BaseResponse<GoodsDetailResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取兑换接口，获取兑换列表
     */
    public static void getExchange(int pageNo, final ResultExtraActionListener<GoodsResult> listener) {
        // Only a page number is sent. The list uses the same GoodsResult type as getCommodity.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/commodity/getExchange");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<GoodsResult> response = gson.fromJson(result, new TypeToken<BaseResponse<GoodsResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取兑换详情接口，获取兑换详情。
     */
    public static void getExchangeDetail(String exchangeId, final ResultExtraActionListener<GoodsDetailResult> listener) {
        // One exchange record by exchangeId. Its details share GoodsDetailResult with
        // getCommodityDetail.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/commodity/getExchangeDetail");
        params.addQueryStringParameter("exchangeId", exchangeId);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<GoodsDetailResult> response = gson.fromJson(result, new TypeToken<BaseResponse<GoodsDetailResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 钱包明细接口，用户钱包明细接口。
     */
    public static void getMyWallet(int pageNo, final ResultExtraActionListener<WalletDetailResult> listener) {
        // Paged wallet history. Page numbers are sent as decimal text and the entries come back as
        // a WalletDetailResult.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getMyWallet");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<WalletDetailResult> response = gson.fromJson(result, new TypeToken<BaseResponse<WalletDetailResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取我的账户接口
     */
    public static void getMyAccount(final ResultExtraActionListener<WalletDetailResult> listener) {
        // No arguments. The account summary is parsed into the same WalletDetailResult type that
        // getMyWallet uses.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getMyAccount");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<WalletDetailResult> response = gson.fromJson(result, new TypeToken<BaseResponse<WalletDetailResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 活动报名接口，活动报名接口。
     */
    public static void enroll(String activityId, String payType, String volumeId, String member, String name, final ResultExtraActionListener<ProductPayResult> listener) {
        // The argument names do not match the keys: member is sent as content, and name as
        // userNum, next to activityId, payType and volumeId.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/activity/enroll");
        params.addQueryStringParameter("activityId", activityId);
        params.addQueryStringParameter("payType", payType);
        params.addQueryStringParameter("volumeId", volumeId);
        params.addQueryStringParameter("content", member);
        params.addQueryStringParameter("userNum", name);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductPayResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductPayResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 取消活动报名接口，取消活动报名接口。
     */
    public static void cancelEnroll(String activityId, final ResultExtraActionListener<CommResult> listener) {
        // Only activityId is sent. A successful cancellation reports a CommResult.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/activity/cancelEnroll");
        params.addQueryStringParameter("activityId", activityId);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 活动签到接口，活动签到接口。
     */
    public static void signUp(String activityId, String name, final ResultExtraActionListener<SignUpResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/activity/signUp");
        params.addQueryStringParameter("activityId", activityId);
        // name is sent as userNum, the same key that enroll uses.
        params.addQueryStringParameter("userNum", name);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<SignUpResult> response = gson.fromJson(result, new TypeToken<BaseResponse<SignUpResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取支付参数接口
     */
    public static void propertyParameter(PayParameterRequest request, final ResultExtraActionListener<ProductPayResult> listener) {
        // Payment parameters: seven fields from PayParameterRequest, each an empty string when
        // null. The reply is a ProductPayResult, like enroll's.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/commodity/propertyParameter");
        params.addQueryStringParameter("payType", request.getPayType() != null ? request.getPayType() : "");
        params.addQueryStringParameter("type", request.getType() != null ? request.getType() : "");
        // price is a String and is sent without parsing or rounding.
        params.addQueryStringParameter("price", request.getPrice() != null ? request.getPrice() : "");
        params.addQueryStringParameter("member", request.getMember() != null ? request.getMember() : "");
        params.addQueryStringParameter("commodityId", request.getCommodityId() != null ? request.getCommodityId() : "");
        params.addQueryStringParameter("activityId", request.getActivityId() != null ? request.getActivityId() : "");
        // giveMobile is sent as given, not through StringUtils.base64Encode as the login mobile
        // is.
        params.addQueryStringParameter("giveMobile", request.getGiveMobile() != null ? request.getGiveMobile() : "");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductPayResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductPayResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 我的积分接口
     */
    public static void getMyScore(int pageNo, final ResultExtraActionListener<ScoreRecordResult> listener) {
        // Paged score history; only pageNo is added to the common parameters.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getMyScore");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ScoreRecordResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ScoreRecordResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }


    /**
     * 我的活动接口，个人中心，我的活动。
     */
    public static void getMyActivity(String type, int pageNo, final ResultExtraActionListener<ProductResult> listener) {
        // type and pageNo select the user's activities, which come back as a ProductResult.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getMyActivity");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 我的现金券接口，个人中心，现金券
     */
    public static void getVolume(String type, String activityId, int pageNo, final ResultExtraActionListener<TicketResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getVolume");
        params.addQueryStringParameter("type", type);
        // activityId is sent alongside type and pageNo. It is added directly, with no null
        // fallback.
        params.addQueryStringParameter("activityId", activityId);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<TicketResult> response = gson.fromJson(result, new TypeToken<BaseResponse<TicketResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 我的信息接口，个人中心，我的消息
     */
    public static void getMyMessage(String type, int pageNo, final ResultExtraActionListener<MsgResult> listener) {
        // Paged messages filtered by type, parsed as a MsgResult.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getMyMessage");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<MsgResult> response = gson.fromJson(result, new TypeToken<BaseResponse<MsgResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 我的秘密接口，个人中心，我的秘密
     */
    public static void getMySecret(String type, int pageNo, final ResultExtraActionListener<ProductResult> listener) {
        // type and pageNo only; the items share the ProductResult type used by most list
        // endpoints.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getMySecret");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取粉丝接口，获取自己的粉丝或者关注的人接口。
     */
    public static void getFans(String type, String userId, int pageNo, final ResultExtraActionListener<UserAnchorResult> listener) {
        // type, userId and pageNo are sent as given. The users come back as a UserAnchorResult.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getFans");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("userId", userId);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<UserAnchorResult> response = gson.fromJson(result, new TypeToken<BaseResponse<UserAnchorResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取Banner接口，获取轮播图Banner的接口。
     */
    public static void getBanner(String showType, final ResultExtraActionListener<BannerResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/unify/getBanner");
        // showType is sent under the key type, as in getColumn and getUserByRole.
        params.addQueryStringParameter("type", showType);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<BannerResult> response = gson.fromJson(result, new TypeToken<BaseResponse<BannerResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取区域信息接口，获取区域信息的接口。
     */
    public static void getArea(String type, String districtCode, String districtType, final ResultExtraActionListener<AreaResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/unify/getArea");
        params.addQueryStringParameter("type", type);
        // The parameter names shift here: districtCode is sent as provinceCode, and districtType
        // as cityCode.
        params.addQueryStringParameter("provinceCode", districtCode);
        params.addQueryStringParameter("cityCode", districtType);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<AreaResult> response = gson.fromJson(result, new TypeToken<BaseResponse<AreaResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // No toast here. Failures reach the listener directly as networkError, the same
                // handling that start and getDic use.
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取会员类型接口。
     */
    public static void getMemberType(String type, final ResultExtraActionListener<MembershipTypeResult> listener) {
        // Membership types for one type value; failures are reported without a toast.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/client/memberType");
        params.addQueryStringParameter("type", type);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<MembershipTypeResult> response = gson.fromJson(result, new TypeToken<BaseResponse<MembershipTypeResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取活动列表接口，获取活动列表的接口。
     */
    public static void getActivity(C2ActivityRequest c2ActivityRequest, int pageNo, final ResultExtraActionListener<ProductResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/activity/getActivity");
        // pageNo comes first, followed by eleven filters from C2ActivityRequest, each an empty
        // string when null, so the request always has twelve keys beyond the common ones.
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        params.addQueryStringParameter("type", c2ActivityRequest.getType() != null ? (c2ActivityRequest.getType()) : "");
        params.addQueryStringParameter("provinceCode", c2ActivityRequest.getProvinceCode() != null ? (c2ActivityRequest.getProvinceCode()) : "");
        params.addQueryStringParameter("cityCode", c2ActivityRequest.getCityCode() != null ? (c2ActivityRequest.getCityCode()) : "");
        params.addQueryStringParameter("dateStr", c2ActivityRequest.getDateStr() != null ? (c2ActivityRequest.getDateStr()) : "");
        params.addQueryStringParameter("startTime", c2ActivityRequest.getStartTime() != null ? (c2ActivityRequest.getStartTime()) : "");
        params.addQueryStringParameter("endTime", c2ActivityRequest.getEndTime() != null ? (c2ActivityRequest.getEndTime()) : "");
        params.addQueryStringParameter("storeId", c2ActivityRequest.getStoreId() != null ? (c2ActivityRequest.getStoreId()) : "");
        params.addQueryStringParameter("ageType", c2ActivityRequest.getAgeType() != null ? (c2ActivityRequest.getAgeType()) : "");
        params.addQueryStringParameter("sortType", c2ActivityRequest.getSortType() != null ? (c2ActivityRequest.getSortType()) : "");
        params.addQueryStringParameter("isCollect", c2ActivityRequest.getIsCollect() != null ? (c2ActivityRequest.getIsCollect()) : "");
        params.addQueryStringParameter("isSignUp", c2ActivityRequest.getIsSignUp() != null ? (c2ActivityRequest.getIsSignUp()) : "");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 按城市获取活动列表接口。
     */
    public static void getActivityByCity(String cityCode, String type, String pageType, final ResultExtraActionListener<ProductResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/activity/getActivity");
        // Same endpoint as getActivity, but null arguments are turned into empty strings inline,
        // and a pageType is sent instead of pageNo.
        params.addQueryStringParameter("cityCode", cityCode == null ? "" : cityCode);
        params.addQueryStringParameter("type", type == null ? "" : type);
        params.addQueryStringParameter("pageType", pageType == null ? "" : pageType);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取活动详情接口，获取活动详情的接口
     */
    public static void getActivityDetail(String id, final ResultExtraActionListener<ProductDetailResult> listener) {
        // Activity details use the same ProductDetailResult type as product and post details, and
        // failures reach the listener without a toast.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/activity/getActivityDetail");
        params.addQueryStringParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<ProductDetailResult> response = gson.fromJson(result, new TypeToken<BaseResponse<ProductDetailResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取日历接口，获取活动日历的接口。
     */
    public static void getCalendar(String cityCode, String dateStr, final ResultExtraActionListener<CalendarResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/activity/getCalendar");
        params.addQueryStringParameter("cityCode", cityCode);
        // dateStr is sent under the key time, in whatever format the caller passes.
        params.addQueryStringParameter("time", dateStr);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CalendarResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CalendarResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }


    /**
     * Looks a user up by id on the same path that getUserByMobile uses; only the parameter key
     * differs. Failures reach the listener without a toast.
     */
    public static void getUserById(String userId, final ResultExtraActionListener<UserInfoResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getUser");
        params.addQueryStringParameter("userId", userId);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<UserInfoResult> response = gson.fromJson(result, new TypeToken<BaseResponse<UserInfoResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    public static void getUserByMobile(String mobile, final ResultExtraActionListener<UserInfoResult> listener) {
        final RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getUser");
        // The mobile number is sent as given here, not through StringUtils.base64Encode as in
        // login and getCode.
        params.addQueryStringParameter("mobile", mobile);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<UserInfoResult> response = gson.fromJson(result, new TypeToken<BaseResponse<UserInfoResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取用户详细信息接口，获取用户的详细信息的接口。
     */
    public static void getUserInfo(final ResultExtraActionListener<UserInfoResult> listener) {
        // The profile of the current user, identified only by the common parameters. Failures
        // reach the listener without a toast.
        final RequestParams params = createParams("http://203.0.113.10", "/aapi/user/getUserInfo");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    // The raw body is cached in AppPrefs only after handleResponse has accepted
                    // it, so a rejected reply never overwrites the cached profile.
                    AppPrefs.setMineInfoResult(result);
                    BaseResponse<UserInfoResult> response = gson.fromJson(result, new TypeToken<BaseResponse<UserInfoResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取社群信息接口。
     */
    public static void getCommunity(final ResultExtraActionListener<CommunityGroupResult> listener) {
        // No arguments. The community data is parsed into a CommunityGroupResult.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/society/getCommunity");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommunityGroupResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommunityGroupResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 评价接口，获取评价内容的接口。
     */
    public static void getEvaluate(String id, final ResultExtraActionListener<EvaluateResult> listener) {
        // Reads the evaluation for one id. Transport failures are not toasted.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/activity/getEvaluate");
        params.addQueryStringParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<EvaluateResult> response = gson.fromJson(result, new TypeToken<BaseResponse<EvaluateResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 评价接口，提交活动评价。
     */
    public static void evaluate(String id, String content, final ResultExtraActionListener<CommResult> listener) {
        RequestParams params = createParams("http://203.0.113.10", "/aapi/activity/evaluate");
        params.addQueryStringParameter("id", id);
        // content is sent under the key labelJson. Whatever text the caller builds is passed on
        // without any check here.
        params.addQueryStringParameter("labelJson", content);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 提现接口，提现的接口。
     */
    public static void withdraw(String name, String account, String amount, String payType, final ResultExtraActionListener<CommResult> listener) {
        // Withdrawal sends the hardware block plus name, account, amount and payType, all as
        // given. amount is a String, so any formatting is up to the caller.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/withdraw", true);
        params.addQueryStringParameter("name", name);
        params.addQueryStringParameter("account", account);
        params.addQueryStringParameter("amount", amount);
        params.addQueryStringParameter("payType", payType);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 反馈接口，用户意见反馈的接口。
     */
    public static void feedback(PublishPostRequest publishPostRequest, final ResultExtraActionListener<CommResult> listener) {
        // Feedback reuses PublishPostRequest but sends only content and images, each an empty
        // string when null, along with the hardware block.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/feedback", true);
        params.addQueryStringParameter("content", publishPostRequest.getContent() != null ? (publishPostRequest.getContent()) : "");
        params.addQueryStringParameter("images", publishPostRequest.getImages() != null ? (publishPostRequest.getImages()) : "");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 更新检测接口，检测是否有最新版本接口
     */
    public static void checkUpdate(final ResultExtraActionListener<UpdateResult> listener) {
        // The update check sends the hardware block and no other fields.
        final RequestParams params = createParams("http://203.0.113.10", "/aapi/client/vUpdate", true);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // handleResponse is not used here: every body that arrives is parsed and passed to
                // onSuccess, whatever its code, and no toast or login prompt appears. The listener
                // has to check the code itself.
                BaseResponse<UpdateResult> response = gson.fromJson(result, new TypeToken<BaseResponse<UpdateResult>>() {
                }.getType());
                listener.onSuccess(response);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 信息接口
     */
    public static void getInformation(final ResultExtraActionListener<InformationResult> listener) {
        // Sends the hardware block and, like checkUpdate, skips handleResponse.
        final RequestParams params = createParams("http://203.0.113.10", "/aapi/unify/getInformation", true);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The body is parsed before any code check, so parsing happens for failed replies
                // too.
                BaseResponse<InformationResult> response = gson.fromJson(result, new TypeToken<BaseResponse<InformationResult>>() {
                }.getType());
                // BaseResponse.success() makes the decision here instead of handleResponse. When
                // it is false, the listener receives neither onSuccess nor onError, only onFinish,
                // and the cached information keeps its previous value.
                if (response.success()) {
                    // The raw body is cached before the listener runs, so the listener can already
                    // read the new value from AppPrefs.
                    AppPrefs.setUrlInformation(result);
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 定位信息接口
     */
    public static void getLocation(double latitude, double longitude, final ResultExtraActionListener<LocationResult> listener) {
        final RequestParams params = createParams("http://203.0.113.10", "/aapi/client/getLocation", true);
        // Coordinates are sent as String.valueOf text: a latitude of 31.2304 becomes "31.2304",
        // and negative values keep their minus sign.
        params.addQueryStringParameter("latitude", String.valueOf(latitude));
        params.addQueryStringParameter("longitude", String.valueOf(longitude));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseResponse<LocationResult> response = gson.fromJson(result, new TypeToken<BaseResponse<LocationResult>>() {
                }.getType());
                // A reply that fails success() is dropped without a toast or onError; only
                // onFinish follows.
                if (response.success()) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 删除消息接口
     */
    public static void deleteMessage(String messageId, String type, final ResultExtraActionListener<CommentResult> listener) {
        // Passing false explicitly gives the same parameters as the two-argument createParams. id
        // and type are sent as given, and the reply is parsed as a CommentResult.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/user/deleteMessage", false);
        params.addQueryStringParameter("id", messageId);
        params.addQueryStringParameter("type", type);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommentResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommentResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleError(ex, isOnCallback, listener);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 签到接口
     */
    public static void checkIn(String storeId, String mobile, String userId, final ResultExtraActionListener<CommResult> listener) {
        // Check-in sends the hardware block plus three caller values as given: userId, the store,
        // and mobile, which is not encoded.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/activity/userCheck_in", true);
        params.addQueryStringParameter("userId", userId);
        // The store key here is store_id, unlike the storeId key that activateMember and
        // getActivity use.
        params.addQueryStringParameter("store_id", storeId);
        params.addQueryStringParameter("mobile", mobile);
        // The date is formatted on the device when the request is built, in its default time zone:
        // a four-digit year, two-digit month and two-digit day joined by hyphens. A request built
        // just before midnight carries that day's date even if it is answered after midnight.
        params.addQueryStringParameter("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Check-in failures are printed and passed on as networkError without a toast.
                ex.printStackTrace();
                listener.onError(ex, ClientApi.ErrorCode.networkError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                listener.onFinish();
            }
        });
        Logger.d(params.toString());
    }

    /**
     * 获取营销图片
     */
    public static void getMarketingPicture(final ResultExtraActionListener<MarketImageResult> listener) {
        // Fetches marketing images. Unlike the other methods, this one writes nothing to the log
        // after sending.
        RequestParams params = createParams("http://203.0.113.10", "/aapi/activity/getMarketingPicture");
        // Uses GET instead of POST. The common parameters are query-string parameters, so they are
        // still sent in the URL.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (handleResponse(result, listener)) {
                    // Accepted replies are parsed into a MarketImageResult. Rejected ones have
                    // already caused a toast and onError inside handleResponse.
                    BaseResponse<MarketImageResult> response = gson.fromJson(result, new TypeToken<BaseResponse<MarketImageResult>>() {
                    }.getType());
                    listener.onSuccess(response);
                }
            }

            // onError is empty, so the listener is told nothing about transport failures. It hears
            // only onSuccess for code "200", or onError from handleResponse.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // onFinished is empty as well, so listener.onFinish is never called by this method.
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fire-and-forget: there is no listener, and the reply is only written to the Android log.
     * login calls it from onSuccess, and other code can call it on its own.
     */
    public static void syncIntegral(){
        // This goes to a different host from every other method, but still through createParams.
        // It therefore gets the token, the device fields, the hardware block and the c2.server
        // override like the rest.
        RequestParams params = createParams("https://integral.example", "/erp/erp-to-app-integral", true);
        // The mobile number goes in the request body rather than in the query string used
        // elsewhere, and it is read from AppPrefs at call time. Whatever AppPrefs returns for the
        // user name at that moment is sent.
        params.addBodyParameter("mobile", AppPrefs.getUserName()); // 用户手机号
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply body is written to the Android log under the tag ClientApi, without
                // being parsed or checked.
                Log.d("ClientApi", "onSuccess: "+result);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Failures and cancellation are ignored, and nothing here retries the sync.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
        Logger.d(params.toString());
    }


    /**
     * Decides whether a reply counts as success. The body must be JSON containing both a code key
     * and a desc key, and only code "200" returns true. Any other code shows a toast and calls
     * listener.onError with that code; codes 301 and 402 also start the login flow. The listener
     * is raw-typed so that every endpoint can share this method.
     */
    private static boolean handleResponse(String result, ResultExtraActionListener listener) {
        try {
            // The body is logged before parsing, so even replies that fail to parse appear in the
            // log.
            Logger.json(result);
            JSONObject jsonRet = new JSONObject(result);
            // org.json's getString also accepts a number, so both {"code":200} and {"code":"200"}
            // produce the text "200". A missing code throws and ends in the catch block with
            // jsonError.
            String code = jsonRet.getString("code");
            // desc is read before the code is checked, so a reply with code 200 but no desc key is
            // still treated as a parse failure.
            String desc = jsonRet.getString("desc");
            // Only the exact text "200" counts as success. Any other value, for example "0",
            // follows the error branches below.
            if ("200".equals(code)) {
                return true;
            } else if (ErrorCode.needLogin.equals(code)) { // 需要登录
                // Code 301: after the login-required toast, AccountManager.login is called with
                // the foreground activity and the same listener, but only when an activity is
                // current.
                ToastUtils.showToast("该操作需要登录");
                if (AppManager.getInstance().currentActivity() != null) {
                    // If there is no current activity, the login step is skipped, and only the
                    // toast and onError remain.
                    AccountManager.getInstance().login(AppManager.getInstance().currentActivity(), false, listener);
                }
            } else if (ErrorCode.tokenChanged.equals(code)) {
                // Code 402 gets the same handling as 301, but with a toast saying the account
                // signed in on another device.
                ToastUtils.showToast("账号在另一个设备登入");
                if (AppManager.getInstance().currentActivity() != null) {
                    AccountManager.getInstance().login(AppManager.getInstance().currentActivity(), false, listener);
                }
            } else {
                // Any other code shows the server's own desc text. For example,
                // {"code":"500","desc":"busy"} shows a toast reading busy and reports onError with
                // code "500".
                ToastUtils.showToast(desc);
            }

            // This is reached for every code other than 200, including 301 and 402. The listener
            // therefore gets onError even when a login prompt was also opened.
            listener.onError(new Throwable("server error"), code);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("系统错误");
            listener.onError(e, ErrorCode.jsonError);
            return false;
        }
    }

    /**
     * Maps transport exceptions to toasts and then reports networkError ("-2"). A throwable that
     * is not an IOException gets no toast but still reaches onError.
     */
    private static void handleError(Throwable e, boolean isOnCallback, ResultExtraActionListener listener) {
        // The order of these checks matters. ConnectException and SocketTimeoutException are both
        // IOException subclasses, so testing IOException first would give them the generic
        // network-error toast.
        if (e instanceof ConnectException) {
            ToastUtils.showToast("网络连接不可用");
        } else if (e instanceof SocketTimeoutException) {
            ToastUtils.showToast("连接超时，请稍后重试");
        } else if (e instanceof IOException) {
            ToastUtils.showToast("网络连接错误");
        }

        // Runs after the toast for every throwable, so the listener receives onError before the
        // onFinish that onFinished sends.
        listener.onError(e, ErrorCode.networkError);
    }

    /**
     * Error codes are compared as strings. The negative values are produced on the client, by
     * handleResponse and the network-failure paths, while 301 and 402 are matched against the
     * server's code field.
     */
    public static interface ErrorCode {
        /**
         * jsonError marks a body that could not be read as JSON with code and desc keys, and
         * networkError marks a transport failure. Both are passed as the second argument of
         * listener.onError.
         */
        public static final String jsonError = "-1";
        public static final String networkError = "-2";

        public static final String noVideo = "453";
        public static final String continueVideo = "454";
        public static final String needLogin = "301";    //需要重新登录
        public static final String tokenChanged = "402";    //token改变

    }
}
