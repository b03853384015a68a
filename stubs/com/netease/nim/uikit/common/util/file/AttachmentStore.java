// Stand-in for the NetEase NIM UIKit (not served by Maven Central): its file store.
package com.netease.nim.uikit.common.util.file;

import java.io.File;

public class AttachmentStore {

    /** Deletes the file; false when there was none to delete. */
    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }
}
