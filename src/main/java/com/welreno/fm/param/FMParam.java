/*
 * Holds a page value and a per-page row count, both kept as strings, for a BaseCommand request.
 */
package com.welreno.fm.param;

import com.welreno.ydlcommon.http.BaseCommand;

public class FMParam extends BaseCommand {
    public String page;
    public String perPageRows;
    public FMParam(String page, String perPageRows) {
        this.page = page;
        this.perPageRows = perPageRows;
    }
}
