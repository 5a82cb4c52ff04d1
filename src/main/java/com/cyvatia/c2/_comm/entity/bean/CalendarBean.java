/*
 * Read-only data for one day of a calendar grid; the date stays as text and is never parsed here.
 */
package com.cyvatia.c2._comm.entity.bean;

import java.io.Serializable;

/**
 * One day cell of the activity calendar: its date text, an optional festival name and the number
 * of activities on that day (0 when absent).
 */
public class CalendarBean implements Serializable {
    String time;
    String festival;
    int num;

    public String getTime() {
        return time;
    }

    public String getFestival() {
        return festival;
    }

    public int getNum() {
        return num;
    }
}
