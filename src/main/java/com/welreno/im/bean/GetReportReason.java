/*
 * A BaseRequest subtype that declares no fields or methods of its own.
 */
package com.welreno.im.bean;

import com.obtenia.ydlcommon.data.http.BaseRequest;

public class GetReportReason extends BaseRequest {
}
