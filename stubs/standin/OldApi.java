/*
 * Stand-in for the back end of the older app version (paths under /v1_7/, the old
 * AndroidAnnotations screens of com.jalvitra.welreno, reached through net.RequestManager). Where
 * the current back end has the same endpoint under /v3/ (global info, balance, recharge, pay
 * orders) it answers from the same handler and state.
 */
package standin;

public final class OldApi {

    /** Endpoints that the old and the current app share. */
    private static final String[] SHARED = {"site/global-info", "uc/mybalance", "pay/recharge", "pay/to-pay",
            "pay/recharge-wx-option"};

    private OldApi() {
    }

    public static synchronized void register() {
        for (String path : SHARED) {
            StandInServer.Handler current = StandInServer.handler("/v3/" + path);
            if (current != null) StandInServer.route("/v1_7/" + path, current);
        }
    }
}
