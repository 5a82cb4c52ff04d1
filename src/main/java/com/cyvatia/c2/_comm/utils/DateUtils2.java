package com.cyvatia.c2._comm.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {

    public static Date parseDate(String dateText) {
        int dashIndex = dateText.indexOf("-");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (dashIndex <= -1 && dateText.indexOf(" ") < 0 && dateText.indexOf("/") < 0) {
            sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        } else if (dateText.indexOf("-") > -1 && dateText.indexOf(" ") <= -1) {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
        } else if (dateText.indexOf("-") > -1 && dateText.indexOf(" ") > -1) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else if (((dateText.indexOf("/") > -1) && dateText.indexOf("am") > -1) || (dateText.indexOf("pm") > -1)) {
            sdf = new SimpleDateFormat("yyyy/MM/dd KK:mm:ss a");
        } else if (((dateText.indexOf("-") > -1) && dateText.indexOf("am") > -1) || (dateText.indexOf("pm") > -1)) {
            sdf = new SimpleDateFormat("yyyy-MM-dd KK:mm:ss a");
        } else if ((dateText.indexOf("/") > -1) && dateText.indexOf(" ") <= -1) {
            sdf = new SimpleDateFormat("yyyy/MM/dd");
        } else if (dateText.indexOf("/") > -1 && dateText.indexOf(" ") > -1) {
            sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        }
        return sdf.parse(dateText, new ParsePosition(0));
    }

    public static String formatDate(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern).format(timeMillis);
    }

    public static String formatDate(Date date, String pattern) {

        return formatDate(date.getTime(), pattern);

    }

    public static String formatDate(Calendar date, String pattern) {

        return formatDate(date.getTime(), pattern);

    }

    public static String formatDuration(long startTimeMillis, long endTimeMillis) {
        Date beg = new Date(startTimeMillis);
        Date end = new Date(endTimeMillis);
        long between = (end.getTime() - beg.getTime()) / 1000;
        long day = between / (24 * 3600);
        long hour = between % (24 * 3600) / 3600;
        long minute = between % 3600 / 60;
        long second = between % 60;
        return day + "天" + hour + "小时" + minute + "分" + second + "秒";

    }
}
