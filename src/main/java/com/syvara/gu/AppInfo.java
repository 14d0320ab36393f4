/*
 * Holds the application name in a mutable static field shared process-wide.
 */
package com.syvara.gu;

public class AppInfo {
    public static String AppName;
}
