package com.welreno.router.im

import java.io.Serializable

/**
 * The expert of an IM chat, as the IM back end's expert request answers it; no caller reads
 * its fields yet.
 */
class IMExpertBuild : Serializable
