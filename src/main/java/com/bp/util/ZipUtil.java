/*
 * Extracts every entry of a zip archive beneath a target folder, writing file entries through
 * CommonUtils.saveToFile.
 */
package com.bp.util;

import com.bp.clean.io.IoUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {
    // Unpacks zipPath into dir; false on any failure, including an archive without entries.
    public static boolean unzip(String zipPath, String dir) {
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(new FileInputStream(zipPath));
            boolean any = false;
            // any is set only after an entry's body finishes, so an empty archive returns false.
            for (ZipEntry entry; (entry = zis.getNextEntry()) != null; any = true) {
                File out = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else if (!CommonUtils.saveToFile(zis, out.getPath())) {
                    return false;
                }
            }
            return any;
        } catch (Exception e) {
            LogUtil.error(e);
            return false;
        } finally {
            IoUtil.closeQuietly(zis);
        }
    }
}
