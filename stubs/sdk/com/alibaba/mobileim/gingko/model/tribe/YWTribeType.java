package com.alibaba.mobileim.gingko.model.tribe;

/**
 * Stand-in for the Alibaba IM SDK's tribe kinds: a group (tribe) and a discussion group.
 */
public enum YWTribeType {
    CHATTING_TRIBE,
    CHATTING_GROUP
}
