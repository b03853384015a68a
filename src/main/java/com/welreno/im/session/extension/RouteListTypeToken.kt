/*
 * Captures the generic type MutableList<PopupDialog> so Gson can deserialize lists of that element
 * type.
 */
package com.welreno.im.session.extension

import com.google.gson.reflect.TypeToken
import sessionmodel.PopupDialog

class RouteListTypeToken : TypeToken<MutableList<PopupDialog>>()
