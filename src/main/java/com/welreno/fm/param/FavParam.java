/*
 * Favourite request body. The int id is kept as a decimal string, so 42 becomes "42".
 */
package com.welreno.fm.param;

import com.welreno.ydlcommon.http.BaseCommand;

/**
 * 收藏或取消收藏一期 FM
 */
public class FavParam extends BaseCommand {
    public String id;

    public FavParam(int id) {
        this.id = String.valueOf(id);
    }
}
