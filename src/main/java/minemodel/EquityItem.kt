package minemodel

/** One of the user's rights (user/equity/effectivity); nothing reads its fields yet. */
class EquityItem
