package com.welreno.tests.detail.jump

/**
 * The presenter makes its one request through TestRetrofitApi itself.
 */
class JumpTestDetailModelImpl : IJumpTestDetailContract.Model
