package com.jalvitra.welreno.bean

/**
 * The user's balance (uc/mybalance).
 */
class BalanceInfo
