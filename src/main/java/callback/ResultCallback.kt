package callback

/**
 * Hears the result of a community action (warm, unwarm). No caller of this build reads the
 * result yet, so it declares no member.
 */
interface ResultCallback<T>
