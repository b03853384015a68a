/*
 * Name and code pairs; both a missing list and missing values stay null.
 */
package com.welreno.user.http.response

/**
 * 手机号国家/地区区号列表
 */
class CountryResponse(val list: List<Country>?) {
    class Country(val name: String?, val code: String?)
}
