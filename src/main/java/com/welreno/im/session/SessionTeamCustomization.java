/*
 * Holds a listener, fixed at construction, whose two methods carry the outcome of picking
 * accounts: failure, or the list of chosen account IDs.
 */
package com.welreno.im.session;

import com.welreno.nimbase.api.model.session.SessionCustomization;

import java.util.ArrayList;

/**
 * 群聊的定制：选人（如发起多人视频时）的结果交给 listener
 */
public class SessionTeamCustomization extends SessionCustomization {

    private final SessionTeamCustomListener listener;

    public SessionTeamCustomization(SessionTeamCustomListener listener) {
        this.listener = listener;
    }

    public interface SessionTeamCustomListener {
        void onSelectedAccountFail();

        void onSelectedAccountsResult(ArrayList<String> accounts);
    }
}
