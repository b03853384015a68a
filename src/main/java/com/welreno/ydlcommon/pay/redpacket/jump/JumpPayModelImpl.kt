package com.welreno.ydlcommon.pay.redpacket.jump

/**
 * The red packets come from the common module's http (YdlDataManager), so this model adds none.
 */
class JumpPayModelImpl : IJumpPayContract.Model
