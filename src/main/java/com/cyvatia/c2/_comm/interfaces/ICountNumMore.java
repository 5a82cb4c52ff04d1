package com.cyvatia.c2._comm.interfaces;

/**
 * 用来接受是否有新消息的接口回调
 */

public interface ICountNumMore
{
    /**
     * 成功之后的返回数据
     * @param toDo   待办
     */
    void countSuccess(int... toDo);

}
