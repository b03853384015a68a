/*
 * Holds the type number the model sends with each home request.
 */
package com.welreno.tests.home.param

data class TestHomeParam(val type: Int)
