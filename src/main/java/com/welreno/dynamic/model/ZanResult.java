package com.welreno.dynamic.model;

/**
 * The answer to a like on a trend (sq-active/zan): status 1 liked, 2 taken back; num the trend's
 * likes now.
 */
public class ZanResult {
    public int status;
    public int num;
}
