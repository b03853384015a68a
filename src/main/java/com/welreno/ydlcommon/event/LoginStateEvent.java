package com.welreno.ydlcommon.event;

/**
 * The user signed in or out.
 */
public class LoginStateEvent {
}
