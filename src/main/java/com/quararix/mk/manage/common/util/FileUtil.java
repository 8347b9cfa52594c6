/*
 * File helpers for the install-package download folder: one method builds its path and one
 * recursively empties a directory.
 */
package com.quararix.mk.manage.common.util;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * 安装包下载目录（以分隔符结尾），与FileProvider的路径配置一致
     */
    public static String getApkPath(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, so app-internal
        // storage is used instead.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        // The folder is not created here. The result ends in a separator, for example
        // ".../files/apk/", so callers can append a file name.
        return new File(root, "apk").getAbsolutePath() + File.separator;
    }

    /**
     * 删除目录下的所有文件，目录不存在时不做处理
     */
    public static void deleteAllFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Contents are deleted first because File.delete fails on a non-empty directory.
                // The directory passed in is kept, and failed deletes are ignored.
                deleteAllFiles(file);
            }
            file.delete();
        }
    }
}
