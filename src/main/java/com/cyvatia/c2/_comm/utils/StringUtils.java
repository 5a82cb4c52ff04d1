/*
 * Static string helpers for checking input, formatting dates, stripping HTML, joining, random
 * tokens and pulling ids out of app URLs. All methods are stateless except the shared
 * SimpleDateFormat fields, which getCurrentDate and getCurrentDateCompact use.
 */
package com.cyvatia.c2._comm.utils;

import android.util.Base64;

import com.cyvatia.c2._comm.interfaces.IGetString;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern emailer = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    /**
     * 日期格式 yyyy-MM-dd
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * 日期时间格式 yyyy-MM-dd HH:mm:ss
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * 是否为空
     */
    public static boolean isEmpty(String s) {
        // Blank counts as empty: null, "" and whitespace-only strings all return true.
        return null == s || "".equals(s.trim());
    }

    /**
     * 校验手机号码
     */
    public static boolean isMobileNumber(String mobiles) {
        if (isEmpty(mobiles)) {
            return false;
        }
        // Dashes and spaces are removed, then only the last 11 characters are checked. For
        // example, "+86 139-1234-5678" becomes "+8613912345678", and its last 11 characters,
        // "13912345678", match.
        String number = mobiles.replaceAll("-", "").replaceAll(" ", "");
        number = (null != number && number.length() >= 11) ? number.substring(number.length() - 11) : number;
        // 以1开头的11位数字
        Pattern pattern = Pattern.compile("1[0-9]{10}");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    public static String toPhoneNumber(String mobiles) {
        if (null == mobiles) {
            return "";
        }
        // Uses the same normalisation as isMobileNumber, but without the pattern check, so any
        // input comes back trimmed to at most its last 11 characters.
        String number = mobiles.replaceAll("-", "").replaceAll(" ", "");
        number = (null != number && number.length() >= 11) ? number.substring(number.length() - 11) : number;
        return number;
    }

    /**
     * 合法密码  英文和数字组合 6至12个字符
     */
    public static boolean isValidPassword(String password) {
        // matches requires the whole string to fit, so a password of 6 to 12 ASCII letters or
        // digits passes, and any other symbol or length fails.
        Pattern pattern = Pattern.compile("[A-Za-z0-9]{6,12}");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    public static String getCurrentDateCompact() {
        String currentDate = getCurrentDate();
        // Removing the dashes turns yyyy-MM-dd into yyyyMMdd.
        currentDate = currentDate.replaceAll("-", "");
        return currentDate;
    }

    /**
     * 获取当前日期
     */
    public static String getCurrentDate() {
        Date now = new Date();
        return dateFormat.format(now);
    }

    public static String base64Encode(String text) {
        // Uses the platform default charset, and Base64.DEFAULT inserts line breaks into long
        // output and ends it with a newline.
        byte[] encodeBytes = Base64.encode(text.getBytes(), Base64.DEFAULT);
        return new String(encodeBytes);
    }

    public static String stripHtml(String html) {
        // Script and style blocks are removed with their contents before the general tag pass, so
        // their code text does not remain once the tags are gone.
        Pattern p1 = Pattern.compile("<script[^>]*?>[\\s\\S]*?<\\/script>", Pattern.CASE_INSENSITIVE);
        Matcher matcher1 = p1.matcher(html);
        html = matcher1.replaceAll("");
        Pattern p2 = Pattern.compile("<style[^>]*?>[\\s\\S]*?<\\/style>", Pattern.CASE_INSENSITIVE);
        Matcher matcher2 = p2.matcher(html);
        html = matcher2.replaceAll("");

        Pattern pattern = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(html);
        html = matcher.replaceAll("");
        // The first alternative matches any run of whitespace, so this removes every space, tab
        // and newline. Words in the result are joined with no space between them.
        pattern = Pattern.compile("\\s*|\t|\r|\n", Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(html);
        html = matcher.replaceAll("");
        html = html.trim();
        return html;
    }

    public static String join(List<? extends IGetString> strings, String split) {
        String result = "";
        // Any exception, including a null list or a null element, is printed and leaves the result
        // as "".
        try {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < strings.size(); i++) {
                String string = strings.get(i).getString();
                sb.append(string);
                if (i != strings.size() - 1) {
                    sb.append(split);
                }
            }
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    public static String randomAlphanumeric() {
        return randomAlphanumeric(32);
    }

    private static String randomAlphanumeric(int length) {
        Random random = new Random();
        StringBuffer sbBuffer = new StringBuffer();
        // The alphabet holds 62 symbols (14 + 13 + 12 + 13 letters plus 10 digits), matching
        // nextInt(62). Each of the 32 characters is drawn from it with java.util.Random.
        String alphabet = "abcdefghijklmnABCDEFGHIJKLMopqrstuvwxyzNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < length; i++) {
            int index = random.nextInt(62);
            sbBuffer.append(alphabet.charAt(index));
        }
        return sbBuffer.toString();
    }

    /**
     * 解析id
     */
    public static String extractIdPrefix(String url) {
        String prefix = "";
        if (url.contains("?")) {
            // Cuts off the fixed scheme prefix, keeps the part before "id=", and drops its last
            // character, which is the separator. For example, the prefix followed by
            // "detail?id=42" yields "detail".
            prefix = url.substring("appscheme://app.example/".length());
            prefix = prefix.split("id=")[0];
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        return prefix;
    }

    public static String extractId(String url) {
        String id = "";
        if (url.contains("id=")) {
            // Returns the text after the first "id=" up to any later "id="; for example,
            // "...?id=42" gives "42".
            id = url.split("id=")[1];
        }
        return id;
    }
}
