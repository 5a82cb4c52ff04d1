/*
 * Carries an anchor or expert user profile with every scalar field as a string, and turns coded
 * strings into display values. Sex "1" or "2" becomes a drawable and a text label, follow "1" and
 * mutual "2" become booleans, and the two setters write those codes back. The resolved user id,
 * which is userId or else id, drives both equality and getString.
 */
package com.cyvatia.c2._comm.entity.bean;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.interfaces.IGetString;
import com.cyvatia.c2._comm.utils.StringUtils;

import java.io.Serializable;

/**
 * 描述：主播专家
 */

public class UserAnchorBean implements IGetString, Serializable{
	String id;
	String userId;
	String num;
	String isFollow;
	String isMutual;
	String anchor;
	String expert;
	String integralGrade;
	String intro;
	String name;
	String nickName;
	ImageItemBean headImage;
	String age;
	String birthday;
	String sex;
	String likesCount;
	String collectCount;
	String isDefault;

	private String getId() {
		return id;
	}
	/**
	 * Returns null only when both userId and id are null.
	 */
	public String getUserId() {
		return userId != null ? userId : getId();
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

	public String getAnchor() {
		if (anchor != null) {
			return anchor;
		} else {
			return "";
		}
	}

	public String getIntro() {
		return intro;
	}

	public String getExpert() {
		if (expert != null) {
			return expert;
		} else {
			return "";
		}
	}

	public boolean isExpert(){
		return !StringUtils.isEmpty(expert);
	}

	public boolean isAnchor(){
		return !StringUtils.isEmpty(anchor);
	}
	/**
	 * Expert wins over anchor: expert "A" with anchor "B" gives "A", and expert null with anchor
	 * "B" gives "B". Both getters turn null into an empty string, so the result is never null.
	 */
	public String getExpertOrAnchor() {
		if (!StringUtils.isEmpty(getExpert())) {
			return getExpert();
		} else {
			if (!StringUtils.isEmpty(getAnchor())) {
				return getAnchor();
			} else {
				return "";
			}
		}
	}

	/**
	 * Type "0" or "1" picks the anchor text, any other non-null type picks the expert text, and a
	 * null type gives an empty string.
	 */
	public String getExpertOrAnchor(String type) {
		if (type != null) {
			if (type.equals("0")||type.equals("1")) {
				return getAnchor();
			} else {
				return getExpert();
			}
		} else {
			return "";
		}
	}

	public String getNum() {
		return num;
	}

	public String getAge() {
		return age;
	}

	public String getSex() {
		return sex;
	}

	public String getBirthday() {
		return birthday;
	}

	@Override
	public boolean equals(Object obj) {
		// Beans are equal when the other bean's resolved user id is non-null and matches this
		// one's; otherwise Object identity decides.
		if (obj instanceof UserAnchorBean) {
			UserAnchorBean bean = (UserAnchorBean) obj;
			if (bean.getUserId() != null && bean.getUserId().equals(getUserId())) {
				return true;
			} else {
				return super.equals(obj);
			}
		} else {
			return super.equals(obj);
		}
	}

	/**
	 * Null or unknown sex codes map to the transparent drawable, so no icon shows.
	 */
	public int getSexRes() {
		if (sex != null) {
			if (sex.equals("1")) {
				return R.drawable.icon_female;
			} else if (sex.equals("2")) {
				return R.drawable.icon_male;
			}
		}
		return R.drawable.transparency;
	}

	public String getSexName() {
		if (sex != null) {
			if (sex.equals("1")) {
				return "女";
			} else if (sex.equals("2")) {
				return "男";
			}
		}
		return "";
	}


	public String getLikesCount() {
		if (likesCount == null) return "";
		return likesCount;
	}

	public String getCollectCount() {
		if (collectCount == null) return "";
		return collectCount;
	}

	public boolean isFollow() {
		if (isFollow == null) return false;
		if (isFollow.equals("1")) return true;
		else return false;
	}
	public void setFollow(boolean isFollow){
		if (isFollow) this.isFollow = "1";
		else this.isFollow = "0";
	}

	public String getIntegralGrade() {
		if (integralGrade == null) return "";
		return integralGrade;
	}

	/**
	 * Mutual uses "2" for true and "1" for false, unlike follow, which uses "1" and "0".
	 */
	public boolean isMutual() {
		if (isMutual != null && isMutual.equals("2")) {
			return true;
		} else {
			return false;
		}
	}

	public void setMutual(boolean isMutual) {
		if (isMutual) {
			this.isMutual = "2";
		} else {
			this.isMutual = "1";
		}
	}

	/**
	 * getUserId already falls back to id, so this returns the same value as getUserId.
	 */
	@Override
	public String getString() {
		return getUserId() != null ? getUserId() : getId();
	}

	public boolean isDefault() {
		return isDefault != null && "1".equals(isDefault);
	}

    public String getIsFollow() {
        return isFollow;
    }
}
