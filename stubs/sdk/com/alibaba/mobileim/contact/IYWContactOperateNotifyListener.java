package com.alibaba.mobileim.contact;

/**
 * Stand-in for the Alibaba IM SDK's listener told of friend additions and removals. (Friend
 * requests from other users would come from the IM server, which the stand-in doesn't have.)
 */
public interface IYWContactOperateNotifyListener {
    /** A friend was added to the signed-in user's list. */
    void onSyncAddOKNotify(IYWContact contact);

    /** A friend was removed from the signed-in user's list. */
    void onDeleteOKNotify(IYWContact contact);
}
