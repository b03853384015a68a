// Stand-in for the NetEase NIM UIKit (not served by Maven Central): where its files are written,
// under the temp folder (on Android, the app's cache folder).
package com.netease.nim.uikit.common.util.storage;

import java.io.File;

public class StorageUtil {
    private static final File root = new File(System.getProperty("java.io.tmpdir"), "nim");

    /** The path to write a file of that type and name; its folder is made if missing. */
    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(root, type.path);
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
