/*
 * Response model with public fields only. isFav is kept as an int flag rather than a boolean.
 */
package com.welreno.fm.response;

/**
 * 一期 FM：名称、音频地址、封面，以及当前用户是否收藏了它
 */
public class FMDetail {
    public int id;
    public String name;
    public String fmUrl;
    public String imageUrl;
    public int isFav;
}
