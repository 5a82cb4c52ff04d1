/*
 * Gathers unrelated static helpers used by screens, none of which keeps state between calls. The
 * date helpers build a new SimpleDateFormat on every call, using the default locale and time zone,
 * so no formatter is ever shared between threads.
 */
package com.cyvatia.c2._comm.utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.entity.bean.AreaListBean;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {

    /**
     * Pads a number below 10 with a leading zero, e.g. 5 gives "05" and 12 gives "12".
     */
    public static String padTwoDigits(int value) {
        // Negative numbers come back unpadded; e.g. -3 gives "-3".
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * Index of the first entry whose code equals the given code, or defaultIndex when none does.
     */
    public static int findIndexByCode(List<AreaListBean> list, String code, int defaultIndex) {
        // A null list or code returns the default at once. A null code inside the list is simply
        // skipped, because equals is called on the given code.
        if (list == null || code == null) {
            return defaultIndex;
        }
        for (int i = 0; i < list.size(); i++) {
            if (code.equals(list.get(i).getCode())) {
                return i;
            }
        }
        return defaultIndex;
    }

    /**
     * Tapping the eye icon switches the field between hidden and shown text, with the icon to
     * match, as on the register screen.
     */
    public static void setupPasswordToggle(final EditText editText, final ImageView toggle) {
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current method decides the next one: shown text gets hidden, and anything
                // else, including the default password mode, gets shown.
                if (editText.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    toggle.setImageResource(R.drawable.pwd_visible);
                } else {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    toggle.setImageResource(R.drawable.pwd_invisible);
                }
                // Puts the cursor back at the end of the text after the display mode changes.
                editText.setSelection(editText.getText().length());
            }
        });
    }


    public static Date parseDate(String dateText) {
        // dateText must not be null, because indexOf is called on it straight away.
        int dashIndex = dateText.indexOf("-");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The pattern is picked from the separators in the text. No dash, space or slash means a
        // run of digits read as yyyyMMddHHmmss; a dash without a space means yyyy-MM-dd; a dash
        // with a space means yyyy-MM-dd HH:mm:ss.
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
        // Parsing through a ParsePosition returns null instead of throwing when the text does not
        // fit the chosen pattern, and any text after a match is ignored.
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
        // Takes the whole seconds between the two times, then splits them into days, hours,
        // minutes and seconds; e.g. 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
        long between = (end.getTime() - beg.getTime()) / 1000;
        long day = between / (24 * 3600);
        long hour = between % (24 * 3600) / 3600;
        long minute = between % 3600 / 60;
        long second = between % 60;
        // The numbers are joined without padding, so single digits stay one character wide.
        return day + "天" + hour + "小时" + minute + "分" + second + "秒";

    }
}
