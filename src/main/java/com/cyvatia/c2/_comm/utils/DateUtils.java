package com.cyvatia.c2._comm.utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.entity.bean.AreaListBean;

import java.util.List;

public class DateUtils {

    /**
     * Pads a number below 10 with a leading zero, e.g. 5 gives "05" and 12 gives "12".
     */
    public static String padTwoDigits(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * Index of the first entry whose code equals the given code, or defaultIndex when none does.
     */
    public static int findIndexByCode(List<AreaListBean> list, String code, int defaultIndex) {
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
                if (editText.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    toggle.setImageResource(R.drawable.pwd_visible);
                } else {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    toggle.setImageResource(R.drawable.pwd_invisible);
                }
                editText.setSelection(editText.getText().length());
            }
        });
    }
}
