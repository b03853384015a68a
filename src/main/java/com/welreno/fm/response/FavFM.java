package com.welreno.fm.response;

/**
 * 收藏操作后的状态：1 已收藏，0 未收藏
 */
public class FavFM {
    public int isFav;
}
