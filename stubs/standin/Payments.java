/*
 * Stand-in for the outcome of the payment SDKs (WeChat Pay, Alipay): every payment is answered
 * "unpaid" (cancelled by the user) unless a test's own call sets paid.
 */
package standin;

public final class Payments {

    /** Only a test sets this; the SDK stand-ins then answer "paid". */
    public static volatile boolean paid;

    private Payments() {
    }
}
