// Stand-in for the NetEase NIM UIKit (not served by Maven Central): the kinds of files it keeps,
// each in its own folder.
package com.netease.nim.uikit.common.util.storage;

public enum StorageType {
    TYPE_TEMP("temp/"),
    TYPE_IMAGE("image/"),
    TYPE_THUMB_IMAGE("thumb/");

    final String path;

    StorageType(String path) {
        this.path = path;
    }
}
