package com.alibaba.mobileim.gingko.model.tribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Alibaba IM SDK's tribe (group), held in memory by the tribe service.
 */
public class YWTribe {
    private final long tribeId;
    private final YWTribeType tribeType;
    private final String masterUserId;
    private String tribeName;
    private String tribeNotice;
    private final List<YWTribeMember> members = new ArrayList<YWTribeMember>();

    public YWTribe(long tribeId, YWTribeType tribeType, String masterUserId, String tribeName, String tribeNotice) {
        this.tribeId = tribeId;
        this.tribeType = tribeType;
        this.masterUserId = masterUserId;
        this.tribeName = tribeName;
        this.tribeNotice = tribeNotice;
    }

    public long getTribeId() {
        return tribeId;
    }

    public YWTribeType getTribeType() {
        return tribeType;
    }

    /** The user id of the member who created the tribe. */
    public String getTribeMasterId() {
        return masterUserId;
    }

    public String getTribeName() {
        return tribeName;
    }

    public void setTribeName(String tribeName) {
        this.tribeName = tribeName;
    }

    public String getTribeNotice() {
        return tribeNotice;
    }

    public void setTribeNotice(String tribeNotice) {
        this.tribeNotice = tribeNotice;
    }

    public synchronized List<YWTribeMember> getMembers() {
        return new ArrayList<YWTribeMember>(members);
    }

    public synchronized int getMemberCount() {
        return members.size();
    }

    public synchronized YWTribeMember getMember(String userId) {
        for (YWTribeMember member : members) {
            if (member.getUserId() != null && member.getUserId().equals(userId)) {
                return member;
            }
        }
        return null;
    }

    public synchronized void addMember(YWTribeMember member) {
        if (getMember(member.getUserId()) == null) {
            members.add(member);
        }
    }

    public synchronized boolean removeMember(String userId) {
        YWTribeMember member = getMember(userId);
        return member != null && members.remove(member);
    }
}
