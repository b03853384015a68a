package com.welreno.ydlcommon.mvp

/**
 * The data side of a screen's contract (its requests).
 */
interface MVPModel
