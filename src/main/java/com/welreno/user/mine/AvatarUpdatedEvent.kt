package com.welreno.user.mine

/**
 * 头像审核通过后发出，让展示头像的界面刷新
 */
class AvatarUpdatedEvent(val updated: Boolean)
