/*
 * Callback pair receiving the request code and permission names; handleResult calls exactly one of
 * them for each answer.
 */
package com.cyvatia.c2._comm.utils.permission;

import java.util.List;

/**
 * Outcome of a permission request, handed over by PermissionUtils.handleResult: onSucceed when
 * every permission was granted, otherwise onFailed with the ones still denied.
 */
public interface PermissionListener {
    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
