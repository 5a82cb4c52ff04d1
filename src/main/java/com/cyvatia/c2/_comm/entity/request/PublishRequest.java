/*
 * Gathers everything needed to publish a media item: its name, the show, parent, sub, format, age
 * and language type codes, the cover and playUrl strings, the show status, the associated babyIds
 * and the recorded length. Besides these strings it carries two local files, an image and a media
 * file. It is a mutable holder without checks, so string and File fields default to null and the
 * record time defaults to 0.
 */
package com.cyvatia.c2._comm.entity.request;

import java.io.File;
import java.io.Serializable;

public class PublishRequest implements Serializable {
    String name;
    String showType;
    String parentType;
    String parentTypeId;
    String subType;
    String formatType;
    String cover;
    String playUrl;
    String ageType;
    String languageType;
    String showStatus;
    /**
     * These fields hold local files, not URLs. Because File implements Serializable, the request
     * can still be serialized with them set.
     */
    File image;
    File media;
    /**
     * Ids are kept as a single string, so the request holds no list type for them.
     */
    String babyIds;
    /**
     * This is a primitive int, so an unset value reads as 0 rather than null. The unit is not
     * fixed by this class.
     */
    int actualRecordTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public void setParentTypeId(String parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    public String getParentTypeId() {
        return parentTypeId;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getFormatType() {
        return formatType;
    }

    public void setFormatType(String formatType) {
        this.formatType = formatType;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getAgeType() {
        return ageType;
    }

    public void setAgeType(String ageType) {
        this.ageType = ageType;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setImage(File image) {
        this.image = image;
    }

    public File getImage() {
        return image;
    }

    public void setMedia(File media) {
        this.media = media;
    }

    public File getMedia() {
        return media;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setBabyIds(String babyIds) {
        this.babyIds = babyIds;
    }

    public String getBabyIds() {
        return babyIds;
    }

    public void setActualRecordTime(int actualRecordTime) {
        this.actualRecordTime = actualRecordTime;
    }

    public int getActualRecordTime() {
        return actualRecordTime;
    }
}
