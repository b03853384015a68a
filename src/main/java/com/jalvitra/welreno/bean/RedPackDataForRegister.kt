package com.jalvitra.welreno.bean

/**
 * The red packet a newly registered user is offered.
 */
class RedPackDataForRegister
