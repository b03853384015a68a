/*
 * Request body for one episode's detail. The int id is kept as its decimal string.
 */
package com.welreno.fm.param;

import com.welreno.ydlcommon.http.BaseCommand;

/**
 * 请求一期 FM 的详情
 */
public class DetailParam extends BaseCommand {
    public String id;

    public DetailParam(int id) {
        this.id = String.valueOf(id);
    }
}
