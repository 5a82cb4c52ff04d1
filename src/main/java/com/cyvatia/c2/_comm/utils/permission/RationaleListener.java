/*
 * Implemented by a screen; Request.send calls it only when a denied permission should be
 * explained.
 */
package com.cyvatia.c2._comm.utils.permission;

/**
 * Called instead of the system prompt when the user has refused before, so the screen can explain
 * why the permission is needed and then resume the request (or give it up).
 */
public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
