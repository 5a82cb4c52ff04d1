/*
 * A plain mutable holder of nineteen strings. Each has a getter and a setter except type, which
 * has only a getter. No setter checks or trims its input.
 */
package com.cyvatia.c2._comm.entity.request;

import java.io.Serializable;

/**
 * 描述：注册、修改资料和宝宝信息共用的请求实体类
 * Each call sends only the fields it needs; unset fields stay null and go out as "". The
 * password and mobile are sent encoded by ClientApi, not here.
 */
public class RegisterRequest implements Serializable {
    String id;
    /**
     * isDefault is a string, not a boolean, so whatever value the caller passes is kept as it is.
     */
    String isDefault;
    String mobile;
    /**
     * password and pwd are two separate fields; setting one leaves the other unchanged.
     */
    String password;
    /**
     * code is its own field and is unrelated to districtCode below.
     */
    String code;
    String name;
    String nickName;
    String sex;
    /**
     * birthday is stored as text and never parsed here, so any date format the caller uses is
     * kept.
     */
    String birthday;
    String fatherName;
    String motherName;
    String email;
    /**
     * Only the district code is stored; there are no province or city fields here, unlike
     * UserInfoBean.
     */
    String districtCode;
    String address;
    /**
     * imageUuid is only a string; no File is held here, unlike UploadRequest.
     */
    String imageUuid;
    /**
     * type has no setter, so it stays null on every bean built through this class's setters.
     */
    String type;
    String number;
    String pwd;
    String member;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImageUuid() {
        return imageUuid;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }
}
