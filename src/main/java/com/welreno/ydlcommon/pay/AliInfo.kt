package com.welreno.ydlcommon.pay

/** The Alipay part of a recharge reply; the client signs nothing itself and reads only aliSign. */
class AliInfo
