package com.welreno.ydlcommon.bean;

import java.io.Serializable;

/**
 * Base of the payloads that the Java server's responses carry.
 */
public class YDLBaseDataBean implements Serializable {
}
