/*
 * Holds the icon resource, label and optional handler of an extra entry given to ShareBoardDialog.
 */
package com.obtenia.ydlcommon.actions.share

class ShareMoreBean(var imageResId: Int, var actionName: String, var shareMoreAction: ShareMoreAction?)
