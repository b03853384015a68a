package com.talletra.ydl_flutter_base.event

/**
 * Posted by a Flutter page: whether the main pager may be swiped while it shows.
 */
class FlutterEvent(@JvmField var scanScroll: Boolean)
