package gq

/**
 * Reply of the collect request; callers read only the envelope's code.
 */
class CollectResult
