/*
 * Holds app-wide constants: picker labels for durations, categories and ages, Intent extra keys,
 * request codes, and many string-coded values for roles, types and statuses, plus three small
 * helpers. getDurationSeconds maps a position in durationOptions to seconds, so its case order
 * must match that array. getAgeGroupIndex returns a position into ageRangeOptions. getWeekdayName
 * reads the device calendar on each call. The coded values are plain strings, so callers compare
 * them with equals, and some interfaces give the same value to different names.
 */
package com.cyvatia.c2._comm;

import java.util.Calendar;

public class Constant {

    /**
     * Each label's position is the index getDurationSeconds expects; for example index 2 is the
     * third label and yields 1800 seconds.
     */
    public static final String[] durationOptions = {"10分钟", "20分钟", "30分钟", "60分钟", "90分钟"};
    public static final String[] categoryOptions = {"综合", "0~1岁", "1~3岁", "3~6岁", "6岁以上", "中文", "英文"};
    /**
     * The four positions, 0 to 3, are the values getAgeGroupIndex returns.
     */
    public static final String[] ageRangeOptions = {"0~1岁", "1~3岁", "3~6岁", "6岁以上"};
    public static final String[] babyAgeOptions = {"1.5~2岁", "2~2.5岁", "2.5~3.5岁", "3.5~5岁", "5岁以上"};

    /**
     * Starts from Sunday at index 0, the same order getWeekdayName derives from
     * Calendar.DAY_OF_WEEK minus one.
     */
    public static String[] weekdayChars = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Full weekday name for today, read from a Calendar in the device's default time zone and
     * locale.
     */
    public static String getWeekdayName() {
        String[] weekdays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives 0 to 6;
        // Wednesday is 4, giving index 3. The clamp keeps the index from going below zero.
        int index = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        return weekdays[index < 0 ? 0 : index];
    }

    /**
     * Index 3 gives 60 * 60 = 3600 seconds.
     */
    public static long getDurationSeconds(int index) {
        switch (index) {
            case 0: return 10 * 60;
            case 1: return 20 * 60;
            case 2: return 30 * 60;
            case 3: return 60 * 60;
            case 4: return 90 * 60;
            // Any index outside 0 to 4, including negative ones, falls back to the ten-minute
            // value of 600 seconds.
            default: return 10 * 60;
        }
    }

    /**
     * Ages are bucketed by upper bounds. Age 1 or lower, including zero and negatives, gives 0; 2
     * and 3 give 1; 4 to 6 give 2; 7 and above give 3.
     */
    public static int getAgeGroupIndex(int age) {
        if (age <= 1) return 0;
        if (age <= 3) return 1;
        if (age <= 6) return 2;
        if (age > 6) return 3;
        return 4;
    }

    /**
     * The activity that puts an extra and the one that reads it must use the same constant,
     * because the value is the literal extra name.
     */
    public interface IntentKey {
        String style = "style";
        String SignUpResult = "SignUpResult";
        String type = "type";
        String code = "code";
        String mobile = "mobile";
        String id = "id";
        String actionType = "actionType";
        String userId = "userId";
        String productId = "productId";

        //当前类型
        String showType = "showType";
        //当前索引
        String Index = "Index";
        String cityCode = "cityCode";
        String cityName = "cityName";
        String ageType="ageType";

        String CommBean = "CommBean";

        /**
         * ChooseBabyActivity reads this key as a serializable list of UserAnchorBean.
         */
        String CommBeanList = "CommBeanList";
        String languageType="languageType";
        String showPost = "showPost";

        String price = "price";
        String discussId = "discussId";
        String tribeName = "tribeName";
        String tribeId = "tribeId";

        String title = "title";
        String role = "role";
        String searchUserId = "searchUserId";
        String hasBgMusic = "hasBgMusic";
        String musicFileUrl = "musicFileUrl";
        String postsScore = "postsScore";
        String toUserId = "toUserId";
        String url = "url";
        String fromSwitch = "fromSwitch";
        String urlData = "urlData";
    }

    /**
     * Each code differs from the others, so a result handler can tell which request a result
     * belongs to.
     */
    public interface RequestCode {
        int CHANGE_TEXT_REQUEST = 1;
        int IMAGE_SELECTOR = 2;
        int VIDEO_SELECTOR = 3;
        int AUDIO_SELECTOR = 4;
        int CAPTURE_CODE = 5;
        int CHOOSE_CONTACT = 11;

    }

    /**
     * 用户身份
     */
    public interface UserRoleType {
        String anchor = "1";
        String expert = "2";
        String org = "3";
        String anchorNormal = "0";
    }

    /**
     * 性别
     */
    public interface SexType {
        String female = "1";
        String male = "2";
    }

    /**
     * 节目单显示类型
     */
    public interface BroadcastShowType {
        String channel = "1";
        String podcast = "2";
    }


    public interface StyleType {
        String product = "1";
        String post = "2";
        String c2Activity = "3";
    }

    /**
     * 粉丝、关注列表显示类型
     */
    public interface FansStyleType {
        String fans = "1";
        String follow = "2";
    }

    public interface LanguageType {
        String ch = "1";
        String en = "2";
    }
    //扫码
    public interface QrCodeType {
        /**
         * info is a URI prefix, not a type code like the other three members.
         */
        String info = "qrapp://app.example/";
        String userMember = "1";
        String addContact = "2";
        String addTribe = "3";
    }

    /**
     * 栏目样式
     */
    public interface ColumnType {
        String type = "1";
        String special = "2";
    }

    /**
     * 上传文件类型1图片  2：音频  3：视频
     */
    public interface UploadType {
        String image = "1";
        String audio = "2";
        String video = "3";
    }

    /**
     * 文件类型
     */
    public interface FormatType {
        String audio = "1";
        String video = "2";
    }

    /**
     * 展现状态	0：公开	1：私密
     */
    public interface ShowStatus {
        String publicStatus = "0";
        String privateStatus = "1";
    }

    /**
     * 记录发播客showType
     */
    public interface MediaPostShowType {
        String newest = "1";
        String hot = "2";
        String hq = "3";
    }

    /**
     * 记录发活动showtype
     */
    public interface C2ActivityShowType {
        String newest = "1";
        String current = "2";
        String near = "3";
        String history = "4";
        /**
         * hot shares "1" with newest, and others shares "4" with history, so a received value
         * cannot tell these pairs apart.
         */
        String hot = "1";
        String others = "4";
        String collect = "10";
    }

    /**
     * 记录发照片showtype
     */
    public interface PostPublishCodeType {
        String method = "1";
        String school = "2";
        String picBook = "3";
        String c2Activity = "4";
    }

    public interface PageType {
        String snap = "1";
        String all = "2";
    }

    public interface URLInformationType {
        String aboutUs = "1";
        String scoreUrl = "2";
        String walletIntro = "3";
        String microStore = "4";
        String preRule = "5";
        String activityLaw = "6";
        String activityHelp = "7";
    }

    /**
     *商品类型
     */
    public interface GoodsType {
        String member = "1";
        String ticket = "2";
        /**
         * goodsOrCharge and microStore both use "3", scoreGoods and scoreGoodsPay both use "5",
         * and no member uses "4".
         */
        String goodsOrCharge = "3";
        String microStore = "3";
        String scoreGoods = "5";
        String scoreGoodsPay = "5";
    }

    /**
     *会员使用状态1:正常，2:已使用,3:已过期
     */
    public interface TicketMemberStatusType {
        String normal = "1";
        String used = "2";
        String pastDue = "3";
    }

    /**
     * 我的-消息种类	0:系统消息	1：通知	2：赞	3：评论	4:CC活动
     */
    public interface MsgType {
        String systemMsg = "0";
        String notify = "1";
        String praise = "2";
        String discuss = "3";
        String c2Activity = "4";
    }

    /**
     * 活动状态 1近期活动	2历史活动
     */
    public interface ActivityStatusType {
        String near = "1";
        String history = "2";
    }

    /**
     * 支付类型	1:微信支付 2::支付宝支付	3:银联支付	4：余额支付, 5点票 6积分
     */
    public interface PayType {
        String wechat = "1";
        String aliPay = "2";
        String yinLian = "3";
        String yuE = "4";
        String ticket = "5";
        String score = "6";
    }

    /**
     * 订单列表	1：虚拟商品	2：活动	3积分
     */
    public interface OrderType {
        String virtualOrder = "1";
        String activityOrder = "2";
        String scoreOrder = "3";
        String microOrder = "4";
    }

    /**
     * 0：没有关联内容	1：跳转链接	3跳转至C2活动	4跳转至频道	5跳转至播客	6跳转至用户主页	7跳转至帖子
     */
    public interface TargetType {
        /**
         * No member uses "2", which matches the gap in the list above.
         */
        String noAction = "0";
        String clickUrl = "1";
        String c2Activity = "3";
        String channel = "4";
        String podcast = "5";
        String user = "6";
        String posts = "7";
    }

    public interface BannerRequestType {
        String home = "1";
        String community = "2";
        String communityMethod = "3";
        String communitySchool = "4";
        String c2Activity = "5";
        String splashImage = "6";
    }


    public interface ExchangeType{
        String product="1";
        String goods="2";
        String post="6";
    }


    /**
     * 产品类型1=频道音频2=播客音频3=播客视频4=图文5=C2活动6=跳转
     */

    public interface ProductType {

        String channelAudio="1";
        String podcastAudio="2";
        String podcastVideo="3";
        String textPost="4";
        String c2Activity="5";
        String url="6";

    }

}
