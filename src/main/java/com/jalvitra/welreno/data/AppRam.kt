package com.jalvitra.welreno.data

/**
 * App-wide values kept in memory for this run only.
 */
interface AppRam
