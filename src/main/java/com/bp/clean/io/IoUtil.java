/*
 * Closes a Closeable, skipping null and swallowing any exception that close throws.
 */
package com.bp.clean.io;

import java.io.Closeable;

public class IoUtil {
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }
}
