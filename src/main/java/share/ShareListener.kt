package share

/**
 * Hears how a share that the community module starts ends. No caller of this build listens for
 * a particular outcome yet, so it declares none.
 */
interface ShareListener
