package com.alibaba.mobileim.tribe;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeType;
import com.alibaba.mobileim.gingko.presenter.tribe.IYWTribeChangeListener;

import java.util.List;

/**
 * Stand-in for the Alibaba IM SDK's tribe (group) service. Tribes are held in memory for as long as
 * the process lives and are shared by every account signed in within it, so a tribe created by one
 * can be found and joined by its id. Callbacks may be null; errors come as onError(code, text):
 * 1 no such tribe, 2 not a member.
 */
public interface IYWTribeService {
    void addTribeListener(IYWTribeChangeListener listener);

    void removeTribeListener(IYWTribeChangeListener listener);

    /** Creates a tribe with the signed-in user as its master and only member; onSuccess(tribe). */
    void createTribe(YWTribeType type, String name, String notice, IWxCallback callback);

    /** The tribes the signed-in user belongs to, oldest first. */
    List<YWTribe> getAllTribes();

    /** Any tribe by its id; null if there is none. */
    YWTribe getTribe(long tribeId);

    /** Joins the tribe; onSuccess(tribe), and listeners hear onUserJoin. */
    void joinTribe(long tribeId, IWxCallback callback);

    /**
     * Leaves the tribe; onSuccess(tribe), and listeners hear onUserQuit. When the master leaves,
     * the tribe is dissolved and listeners hear onTribeDestroyed instead.
     */
    void exitFromTribe(long tribeId, IWxCallback callback);

    /** Sets a member's tribe's name and notice (null keeps one); onSuccess(tribe), listeners hear onTribeInfoUpdated. */
    void modifyTribeInfo(long tribeId, String name, String notice, IWxCallback callback);
}
