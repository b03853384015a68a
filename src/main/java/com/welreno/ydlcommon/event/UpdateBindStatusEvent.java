package com.welreno.ydlcommon.event;

/**
 * A phone or third-party account was bound or unbound.
 */
public class UpdateBindStatusEvent {
}
