/*
 * Declares the keys and default values of the stored login settings. Config_ reads and writes them
 * under the same names and falls back to these defaults when a key is absent.
 */
package com.jalvitra.welreno.sharedpreferences;

import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref
public interface Config {
    @DefaultInt(-1)
    int uid();

    @DefaultString("")
    String accessToken();

    @DefaultString("")
    String userName();

    @DefaultString("")
    String nickName();

    @DefaultInt(0)
    int lastVersion();

    @DefaultInt(-1)
    int user_type();

    /**
     * The default 2 is what getIsFirstLogin returns before any login has stored a value.
     */
    @DefaultInt(2)
    int firstLogin();

    @DefaultString("")
    String userHead();

    @DefaultString("")
    String hxpwd();
}
