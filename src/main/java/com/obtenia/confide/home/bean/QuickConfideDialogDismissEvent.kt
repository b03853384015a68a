/*
 * Has no fields, so only its type can tell instances apart.
 */
package com.obtenia.confide.home.bean

import androidx.annotation.Keep

@Keep
class QuickConfideDialogDismissEvent()
