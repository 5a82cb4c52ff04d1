/*
 * Serializable community group holding an id, a name and an image.
 */
package com.cyvatia.c2._comm.entity.bean;

import java.io.Serializable;

public class CommunityGroupBean implements Serializable {

    private ImageItemBean image;
    private String id,name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ImageItemBean getImage(){
        return image;
    }
}
