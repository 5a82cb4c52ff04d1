/*
 * Serializable item record that carries the fields of many item kinds at once: names, counts,
 * times, images, media and lyric content, and sale and booking details. Most fields are strings
 * returned as stored. The methods with logic turn "1"/"0" flags into booleans, keep the like and
 * collect counts in step with their flags, pick a display type name and rewrite the play URL for
 * sharing. Equality is by id when the other item's id is set.
 */
package com.cyvatia.c2._comm.entity.bean;

import com.cyvatia.c2._comm.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class ProductBean implements Serializable {


    /**
     * isPraise and isCollect are read through isPraise() and isCollect() and written by setPraise
     * and setCollect, which also move the matching counts.
     */
    private String isPraise;//1已点赞0没点赞
    private String likesCount;//点赞数量
    private String collectCount;//收藏数量
    private String commentCount;//评论数量
    private String isCollect;//1已收藏0没收藏
    //面额类型1等额面额2非等额 面额
    private String formatType;//1等额2不等额s
    private int audition;   //1有试听/0无
    private String integral;   //积分
    private String id;
    String isBuy, isBaby, isReplace,payType;
    private String addTime, name, essenceName, typeName, enrollTime, toNickName;
    String personNum, buyNum, waitNum, storeName;
    private String showType;//场次类型
    /**
     * All time fields are kept as strings; nothing in this class parses them.
     */
    String startTime, endTime, activityStartTime, activityEndTime, signUpStartTime, signUpEndTime, dateStr, volumeType;
    private String isExchange;
    /**
     * These are ints and read as 0 when never set.
     */
    int payTime,replaceNum;
    private String age;
    private long currentTime;
    private ImageItemBean cover;
    private ImageItemBean headImage;

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(String likesCount) {
        this.likesCount = likesCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Picks the first non-empty value of essenceName, topName and typeName, with emptiness judged
     * by StringUtils.isEmpty. While either of the first two is filled, setTypeName has no visible
     * effect.
     */
    public String getTypeName() {
        if (!StringUtils.isEmpty(essenceName)) {
            return essenceName;
        } else if (!StringUtils.isEmpty(topName)) {
            return topName;
        } else {
            return typeName;
        }
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getAudition() {
        return audition;
    }

    public void setAudition(int audition) {
        this.audition = audition;
    }

    public String getFormatType() {
        return formatType;
    }

    public void setFormatType(String formatType) {
        this.formatType = formatType;
    }

    public ImageItemBean getCover() {
        return cover;
    }

    private String playCount;

    /**
     * Falls back to "0" when playCount is unset, so callers can show it without a null check.
     */
    public String getPlayCount() {
        if (playCount != null) {
            return playCount;
        }

        return "0";
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    private String nickName;

    public ImageItemBean getHeadImage() {
        return headImage;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getShowType() {
        return showType;
    }

    public String getLyricContent() {
        return lyricContent;
    }

    private String playUrl;

    public String getPlayUrl() {
        return playUrl;
    }

    /**
     * Replaces every "/uploadFiles/" in playUrl with "/share/", so "a/uploadFiles/b.mp3" becomes
     * "a/share/b.mp3". A null playUrl throws NullPointerException.
     */
    public String getSharePlayUrl() {
        return playUrl.replace("/uploadFiles/","/share/");
    }

    public List<ImageItemBean> getLyricImage() {
        return lyricImage;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setLyricContent(String lyricContent) {
        this.lyricContent = lyricContent;
    }

    public void setLyricImage(List<ImageItemBean> lyricImage) {
        this.lyricImage = lyricImage;
    }

    private String lyricContent;
    private List<ImageItemBean> lyricImage;

    /**
     * Reads "0" as true, the reverse of needExchange, which is true for "1". A null isExchange
     * makes this method throw NullPointerException, while needExchange returns false.
     */
    public boolean isExchange() {
        if (isExchange.equals("0")) {
            return true;
        }
        return false;
    }

    /**
     * Writes the same "0"-means-true encoding that isExchange() reads, so after
     * setIsExchange(true), needExchange() returns false.
     */
    public void setIsExchange(boolean isExchange) {
        if (isExchange) {
            this.isExchange = "0";
        } else {
            this.isExchange = "1";
        }
    }

    /**
     * Two items are equal when the argument has a non-null id that matches this one. If the
     * argument's id is null or the ids differ, it falls back to Object identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ProductBean) {
            ProductBean productBean = (ProductBean) o;
            if (productBean.getId() != null && productBean.getId().equals(getId())) {
                return true;
            } else {
                return super.equals(o);
            }

        }
        return super.equals(o);
    }

    public String getSex() {
        return sex;
    }

    public String getContent() {
        return content;
    }

    private String sex;
    private String content;

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Read only by getTypeName; nothing in this class writes it.
     */
    private String topName;


    public String getTitle() {
        return title;
    }

    private String title;

    public String getAge() {
        return age;
    }

    public List<ImageItemBean> getImages() {
        return images;
    }

    private List<ImageItemBean> images;

    public String getEssenceName() {
        return essenceName;
    }

    public String getToNickName() {
        return toNickName;
    }

    /**
     * Sets the flag and shifts likesCount by one, so "12" becomes "13" on true and "11" on false.
     * The current flag is not checked, so repeated calls keep shifting the count. A null or
     * non-numeric count makes parseInt throw; the exception is swallowed, the count stays
     * unchanged, and the flag still changes.
     */
    public void setPraise(boolean isPraise) {
        if (isPraise) {
            this.isPraise = "1";
            try {
                this.likesCount = String.valueOf(Integer.parseInt(this.likesCount) + 1);
            } catch (Exception e) {
            }
        } else {
            this.isPraise = "0";
            try {
                this.likesCount = String.valueOf(Integer.parseInt(this.likesCount)-1);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same scheme as setPraise, applied to isCollect and collectCount.
     */
    public void setCollect(boolean isCollect) {
        if (isCollect) {
            this.isCollect = "1";
            try {
                this.collectCount = String.valueOf(Integer.parseInt(this.collectCount) + 1);
            } catch (Exception e) {
            }
        } else {
            this.isCollect = "0";
            try {
                this.collectCount = String.valueOf(Integer.parseInt(this.collectCount)-1);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only "1" counts as praised; null or any other value gives false.
     */
    public boolean isPraise() {
        if (isPraise != null) {
            if (isPraise.equals("1")) {
                return true;
            } else {
                return false;
            }
        }
        return false;

    }

    public boolean isCollect() {
        if (isCollect != null) {
            if (isCollect.equals("1")) {
                return true;
            } else {
                return false;
            }
        }

        return false;

    }

    public void setEnrollTime(String enrollTime) {
        this.enrollTime = enrollTime;
    }

    public String getEnrollTime() {
        return enrollTime;
    }

    public String getIntro() {
        return intro;
    }

    private String intro;

    /**
     * True only for "1"; null gives false.
     */
    public boolean needExchange() {
        return isExchange != null && isExchange.equals("1");
    }

    public String getType() {
        return type;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    private String type;

    public String getContentUrl() {
        return contentUrl;
    }

    String contentUrl;

    public String getSignUpStartTime() {
        return signUpStartTime;
    }

    public String getSignUpEndTime() {
        return signUpEndTime;
    }

    public String getPersonNum() {
        return personNum;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getWaitNum() {
        return waitNum;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getVolumeType() {
        return volumeType;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * True only when isBaby is "1".
     */
    public boolean ageWarn() {
        return isBaby != null && isBaby.equals("1");
    }

    /**
     * True only when isReplace is "1"; null gives false.
     */
    public boolean isReplace() {
        return isReplace != null && isReplace.equals("1");
    }

    public int getReplaceNum() {
        return replaceNum;
    }

    public int getPayTime() {
        return payTime;
    }
}
