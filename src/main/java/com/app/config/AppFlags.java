/*
 * Mutable static fields for the app's name, version and an enabled switch.
 */
package com.app.config;

public class AppFlags {
    public static String appName;
    public static String appVersion;
    public static boolean enabled;
}
