package com.welreno.ydlcommon.http.api;

/** The account balance (uc/mybalance). */
public class BalanceData {
}
