/*
 * Carries the user and doctor ids for ImHttp.getExpert.
 */
package com.welreno.im.http.param

class ExpertParam(val uid: String, val doctor_id: String)
