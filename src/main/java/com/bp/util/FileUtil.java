/*
 * Deletes files and folder trees depth first, children before their parent.
 */
package com.bp.util;

import java.io.File;

public class FileUtil {
    // Deletes a file or a whole folder tree.
    public static void delete(File file) {
        // listFiles is null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
