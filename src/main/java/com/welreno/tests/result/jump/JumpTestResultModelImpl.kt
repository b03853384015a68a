package com.welreno.tests.result.jump

/**
 * The presenter makes its one request through TestRetrofitApi itself.
 */
class JumpTestResultModelImpl : IJumpTestResultContract.Model
