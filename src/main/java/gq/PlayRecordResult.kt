package gq

/**
 * Reply of the play record request; callers read only the envelope's code.
 */
class PlayRecordResult
