/*
 * Avatar upload descriptor; type is fixed to head, and value becomes the file's name at
 * construction.
 */
package com.welreno.user.http.request

import java.io.File

/**
 * 上传头像
 */
class HeadParam(var file: File) {
    var type: String = "head"
    var value: String = file.name
}
