/*
 * Read-only profile data with no setters. Most values stay strings as received, while
 * totalIntegral and nextIntegral are ints. A few getters turn raw values into flags, empty-string
 * defaults or a drawable.
 */
package com.cyvatia.c2._comm.entity.bean;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.utils.StringUtils;

import java.io.Serializable;

/**
 * The user's own profile: contact data, address, grade and points, membership and counts.
 */
public class UserInfoBean implements Serializable {
    String id;
    String mobile;
    String name;
    String nickName;
    String sex;
    ImageItemBean headImage;
    String province;
    String city;
    String district;
    String address;
    String fatherName;
    String motherName;
    String email;
    /**
     * anchor and expert are kept as raw strings. isAnchor and isExpert reduce them to flags
     * through StringUtils.isEmpty, so the stored text itself is never returned.
     */
    String anchor;
    String expert;
    String integralGrade;
    String nextIntegralGrade;
    /**
     * Ints default to 0 when never filled, so a profile without points shows 0 rather than
     * failing.
     */
    int totalIntegral;
    int nextIntegral;
    String icon;
    /**
     * member and memberEndTime are passed through unchanged; nothing here compares the end time
     * with the current date.
     */
    String member;
    String memberEndTime;
    String volumeNum;
    String soonActivityNum;
    String followNum;
    String toFollowNum;
    String diffDay;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public ImageItemBean getHeadImage() {
        return headImage;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getEmail() {
        return email;
    }

    public boolean isAnchor() {
        return !StringUtils.isEmpty(anchor);
    }

    public boolean isExpert() {
        return !StringUtils.isEmpty(expert);
    }

    /**
     * Days since the user joined, as the server counts them.
     */
    public String getDiffDay() {
        return diffDay;
    }

    /**
     * Returns an empty string for null, so the grade can be shown or joined to other text without
     * a null check; getNextIntegralGrade does the same.
     */
    public String getIntegralGrade() {
        if (integralGrade == null) return "";
        return integralGrade;
    }

    public String getNextIntegralGrade() {
        if (nextIntegralGrade == null) return "";
        return nextIntegralGrade;
    }

    /**
     * Stored as an int, unlike counts such as followNum, which stay strings.
     */
    public int getTotalIntegral() {
        return totalIntegral;
    }

    public int getNextIntegral() {
        return nextIntegral;
    }

    public String getIcon() {
        return icon;
    }

    public String getMember() {
        return member;
    }

    public String getMemberEndTime() {
        return memberEndTime;
    }

    public String getVolumeNum() {
        return volumeNum;
    }

    public String getSoonActivityNum() {
        return soonActivityNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getToFollowNum() {
        return toFollowNum;
    }

    /**
     * Same sex codes as UserAnchorBean: "1" female, "2" male, anything else no icon.
     */
    public int getSexRes() {
        // A null sex skips both tests and, like an unknown code, ends at transparency, so callers
        // always get a drawable they can set.
        if (sex != null) {
            if (sex.equals("1")) {
                return R.drawable.icon_female;
            } else if (sex.equals("2")) {
                return R.drawable.icon_male;
            }
        }
        return R.drawable.transparency;
    }
}
