package gq

/**
 * Reply of the meditation list request; the muse screens read none of its fields.
 */
class MuseListData
