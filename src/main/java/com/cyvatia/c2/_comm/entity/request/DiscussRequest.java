/*
 * Holds a comment to send: the product, the text, a style, and the comment being replied to.
 */
package com.cyvatia.c2._comm.entity.request;

import java.io.Serializable;

/**
 * 描述：评论的请求实体类
 * discussId names the comment replied to; it stays null for a comment on the product itself.
 */
public class DiscussRequest implements Serializable {
    String productId;
    String content;
    String discussId;
    String style;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * With no setter for discussId, a request built only through these setters always has it null.
     */
    public String getDiscussId() {
        return discussId;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
