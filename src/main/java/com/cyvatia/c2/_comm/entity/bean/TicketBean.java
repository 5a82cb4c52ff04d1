/*
 * Serializable ticket record whose equality and IGetString form both use its id.
 */
package com.cyvatia.c2._comm.entity.bean;

import com.cyvatia.c2._comm.interfaces.IGetString;

import java.io.Serializable;

public class TicketBean implements IGetString, Serializable {
    String id, name, endTime, remark, status,type,volumeName,detail;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getVolumeName() {
        return volumeName;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Equal when the argument has a non-null id matching this one; otherwise it falls back to
     * Object identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof TicketBean) {
            TicketBean ticketBean = (TicketBean) o;
            if (ticketBean.getId() != null && ticketBean.getId().equals(getId())) {
                return true;
            } else {
                return super.equals(o);
            }

        }
        return super.equals(o);
    }

    /**
     * Returns the id, which may be null.
     */
    @Override
    public String getString() {
        return getId();
    }
}
