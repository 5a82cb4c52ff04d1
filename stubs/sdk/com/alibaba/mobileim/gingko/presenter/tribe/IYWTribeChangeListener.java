package com.alibaba.mobileim.gingko.presenter.tribe;

import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;

/**
 * Stand-in for the Alibaba IM SDK's listener for changes to the signed-in user's tribes. The
 * stand-in raises the events its own tribe service causes (joining, leaving, editing, dissolving);
 * the rest would come from the IM server.
 */
public interface IYWTribeChangeListener {
    void onInvite(YWTribe tribe, YWTribeMember operator);

    void onUserJoin(YWTribe tribe, YWTribeMember operator);

    void onUserQuit(YWTribe tribe, YWTribeMember operator);

    void onUserRemoved(YWTribe tribe, YWTribeMember operator);

    void onTribeDestroyed(YWTribe tribe);

    void onTribeInfoUpdated(YWTribe tribe);

    void onTribeManagerChanged(YWTribe tribe, YWTribeMember operator);

    void onTribeRoleChanged(YWTribe tribe, YWTribeMember operator);
}
