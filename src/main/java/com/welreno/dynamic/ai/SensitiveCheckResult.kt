package com.welreno.dynamic.ai

/**
 * The sensitive-word check of a text: passed false when it holds a sensitive word; level is how
 * many it holds.
 */
data class SensitiveCheckResult(var passed: Boolean? = null, var level: Int? = null)
