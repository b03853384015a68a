/*
 * The constructor stores the MD5 hex digest of the given password in passwd, not the password
 * itself.
 */
package com.welreno.user.http.request;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.EncryptUtils;

@Keep
 public class CheckPwd {
    public CheckPwd(String passwd) {
        this.passwd = EncryptUtils.encryptMD5ToString(passwd);
    }
    public String passwd;
}
