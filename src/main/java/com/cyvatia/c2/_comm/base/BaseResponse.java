/*
 * Generic response envelope holding a status code, a description and a typed result; success()
 * compares code with "200".
 */
package com.cyvatia.c2._comm.base;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    Class<T> type;
    T result;
    String desc;
    String code;

    public BaseResponse() {
        // Stores the runtime class of this response object itself through an unchecked cast, not
        // the class of T.
        type = (Class<T>) getClass();
    }

    public boolean success() {
        // Throws NullPointerException when code is null.
        return code.equals("200");
    }

    public String getDesc() {
        return desc;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return result;
    }
}
