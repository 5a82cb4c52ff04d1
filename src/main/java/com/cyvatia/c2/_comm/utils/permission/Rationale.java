/*
 * Handle passed to RationaleListener; resume sends the full system request again.
 */
package com.cyvatia.c2._comm.utils.permission;

/**
 * A permission request paused while its reason is shown; resume asks the system again.
 */
public interface Rationale {
    void resume();
}
