/*
 * Wraps one page of episodes as FMDetail entries. The list field stays null until it is filled.
 */
package com.welreno.fm.response;

import java.util.List;

/**
 * 一页 FM
 */
public class FMList {
    public List<FMDetail> list;
}
