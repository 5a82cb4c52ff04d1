package com.alibaba.mobileim.kit;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeType;
import com.alibaba.mobileim.gingko.presenter.tribe.IYWTribeChangeListener;
import com.alibaba.mobileim.tribe.IYWTribeService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the Alibaba IM SDK stand-in: the tribe service of one account. The tribes themselves are
 * process-wide (they stand for the IM server's), the listeners belong to the account.
 */
public class TribeServiceImpl implements IYWTribeService {
    private static final Map<Long, YWTribe> tribes = new LinkedHashMap<Long, YWTribe>();
    private static long nextTribeId = 1000001;

    private final String userId;
    private final String appKey;
    private final List<IYWTribeChangeListener> listeners = new CopyOnWriteArrayList<IYWTribeChangeListener>();

    public TribeServiceImpl(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    @Override
    public void addTribeListener(IYWTribeChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeTribeListener(IYWTribeChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void createTribe(YWTribeType type, String name, String notice, IWxCallback callback) {
        YWTribe tribe;
        synchronized (TribeServiceImpl.class) {
            tribe = new YWTribe(nextTribeId++, type, userId, name, notice);
            tribe.addMember(self());
            tribes.put(tribe.getTribeId(), tribe);
        }
        if (callback != null) {
            callback.onSuccess(tribe);
        }
    }

    @Override
    public List<YWTribe> getAllTribes() {
        List<YWTribe> mine = new ArrayList<YWTribe>();
        synchronized (TribeServiceImpl.class) {
            for (YWTribe tribe : tribes.values()) {
                if (tribe.getMember(userId) != null) {
                    mine.add(tribe);
                }
            }
        }
        return mine;
    }

    @Override
    public YWTribe getTribe(long tribeId) {
        synchronized (TribeServiceImpl.class) {
            return tribes.get(tribeId);
        }
    }

    @Override
    public void joinTribe(long tribeId, IWxCallback callback) {
        YWTribe tribe = getTribe(tribeId);
        if (tribe == null) {
            error(callback, 1, "群不存在");
            return;
        }
        YWTribeMember member = self();
        boolean joined = tribe.getMember(userId) == null;
        tribe.addMember(member);
        if (joined) {
            for (IYWTribeChangeListener listener : listeners) {
                listener.onUserJoin(tribe, member);
            }
        }
        if (callback != null) {
            callback.onSuccess(tribe);
        }
    }

    @Override
    public void exitFromTribe(long tribeId, IWxCallback callback) {
        YWTribe tribe = getTribe(tribeId);
        if (tribe == null) {
            error(callback, 1, "群不存在");
            return;
        }
        YWTribeMember member = tribe.getMember(userId);
        if (member == null) {
            error(callback, 2, "不是群成员");
            return;
        }
        if (tribe.getTribeMasterId() != null && tribe.getTribeMasterId().equals(userId)) {
            synchronized (TribeServiceImpl.class) {
                tribes.remove(tribeId);
            }
            for (IYWTribeChangeListener listener : listeners) {
                listener.onTribeDestroyed(tribe);
            }
        } else {
            tribe.removeMember(userId);
            for (IYWTribeChangeListener listener : listeners) {
                listener.onUserQuit(tribe, member);
            }
        }
        if (callback != null) {
            callback.onSuccess(tribe);
        }
    }

    @Override
    public void modifyTribeInfo(long tribeId, String name, String notice, IWxCallback callback) {
        YWTribe tribe = getTribe(tribeId);
        if (tribe == null) {
            error(callback, 1, "群不存在");
            return;
        }
        if (tribe.getMember(userId) == null) {
            error(callback, 2, "不是群成员");
            return;
        }
        if (name != null) {
            tribe.setTribeName(name);
        }
        if (notice != null) {
            tribe.setTribeNotice(notice);
        }
        for (IYWTribeChangeListener listener : listeners) {
            listener.onTribeInfoUpdated(tribe);
        }
        if (callback != null) {
            callback.onSuccess(tribe);
        }
    }

    private YWTribeMember self() {
        return new YWTribeMember(userId, appKey, userId);
    }

    private static void error(IWxCallback callback, int code, String info) {
        if (callback != null) {
            callback.onError(code, info);
        }
    }
}
