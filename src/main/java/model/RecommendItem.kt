package model

/**
 * A word the test search recommends while the user types.
 */
class RecommendItem
