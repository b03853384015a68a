package com.welreno.ydlcommon.event;

/**
 * The list of recent chats is to be read again.
 */
public class RefreshRecentContactListEvent {
}
