/*
 * Routing contract for tests: it opens H5 pages by URL and builds Intents for the detail, answer
 * and result screens, with detail and result keyed by an integer id.
 */
package com.welreno.router.tests

import android.app.Activity
import android.content.Intent
import routerbase.IRouterBase

interface ITestsRouter : IRouterBase {
    fun testH5Result(url: String)

    fun testDetailH5(url: String)

    fun testDetailIntent(activity: Activity, testId: Int): Intent

    fun testAnswerIntent(activity: Activity): Intent

    fun testResultIntent(activity: Activity, testResultId: Int): Intent
}
