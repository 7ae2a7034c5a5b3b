/*
 * Reduces analytics events to one info line, fields joined by single spaces.
 */
package com.bp.util;

public class StatUtil {
    // Analytics event: written to the log.
    public static void logEvent(String category, String action, String label, long value) {
        LogUtil.info("event " + category + " " + action + " " + label + " " + value);
    }
}
