package com.welreno.fm.param;

import com.obtenia.ydlcommon.data.http.BaseRequest;

public class FMParam extends BaseRequest {
    public String page;
    public String perPageRows;
    public FMParam(String page, String perPageRows) {
        this.page = page;
        this.perPageRows = perPageRows;
    }
}
