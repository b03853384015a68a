package com.obtenia.ydlcommon.data.http;

/**
 * The base of the commands that are posted as form fields (ResponseTransformers.mapObservable).
 */
public class BaseRequest {
}
