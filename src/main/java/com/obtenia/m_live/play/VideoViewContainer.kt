/*
 * Hosts a video player's views and routes touches on them into gesture handling. The container
 * listens to its own touches and passes each one to handleGesture. A GestureDetector, built the
 * first time it is read, reports gestures back to this class. A confirmed single tap toggles the
 * controller's controls, and the other gesture callbacks defer to GestureCallbacks. Control
 * components are registered with mController, and their views are added as hidden children.
 * Lookups of child views by id go through a map cache that clearViewCache empties.
 */
package com.obtenia.m_live.play

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.obtenia.m_live.bean.PlayComponentDataBean
import com.obtenia.player.api.BaseVideoPlayViewContainer
import com.obtenia.player.api.ControlComponent
import com.obtenia.player.api.TouchEventHandler
import ul.ToastUtil2

/**
 *@description  播放器外层容器
 */
class VideoViewContainer:BaseVideoPlayViewContainer<PlayComponentDataBean>,TouchEventHandler ,View.OnTouchListener, GestureCallbacks {

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        super.initView(context, attrs, defStyleAttr, defStyleRes)
        // With itself as listener, onTouch sees each event before onTouchEvent, and a true result
        // from onTouch keeps onTouchEvent from being called.
        setOnTouchListener(this)
    }
    //把控件缓存起来，减少内层层遍历，提高性能
    private val viewCache2 = mutableMapOf<Int, View>()
    /**
     * The getter creates the detector on first read with this class as listener, so later reads
     * get the same instance; assigning null makes the next read create a new one.
     */
    override var gestureDetector: GestureDetector? = null
        get() {
            if (field == null) {
                field = GestureDetector(context,this)
            }
            return field
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    constructor(context: Context):super(context)
    constructor(context: Context,attributeSet: AttributeSet?):super(context,attributeSet)
    constructor(context: Context,attributeSet: AttributeSet?,defStyleAttr:Int):super(context,attributeSet,defStyleAttr)
    constructor(context: Context,attributeSet: AttributeSet?,defStyleAttr:Int,defStyleRes:Int):super(context,attributeSet,defStyleAttr,defStyleRes)

    /**
     * Components flagged isIFrame are only registered with the controller, so their views are
     * never added as children here.
     */
    fun addControlComponent(controlComponent: ControlComponent<in View, PlayComponentDataBean>, isIFrame: Boolean = false){
        mController?.addComponent(controlComponent,isIFrame)
        val childView = controlComponent.view
        if (!isIFrame && childView !=null){
            // The view starts hidden and is inserted at the component's own index, with its layout
            // params when it supplies them.
            childView.visibility = View.GONE
            val params: ViewGroup.LayoutParams? = controlComponent.layoutParams
            val index = controlComponent.index
            if (params != null) {
                addView(childView, index, params)
            } else {
                addView(childView, index)
            }
        }
    }

    override fun onTouch(view : View? , event: MotionEvent): Boolean {
        ToastUtil2.log(TAG2, "onTouch: ${actionName(event)}")
        return handleGesture(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        ToastUtil2.log(TAG2, "onTouchEvent: ${actionName(event)}")
        // Reached only after onTouch fed the detector and no gesture consumed the event.
        return super.onTouchEvent(event)
    }

    override fun handleGesture(event: MotionEvent): Boolean {
        // The qualified super picks the implementation that TouchEventHandler supplies.
        return super<TouchEventHandler>.handleGesture(event)
    }

    override fun clearViewCache() {
        viewCache2.clear()
    }

    override fun findCachedView(id: Int): View? {
        // Only views that are found get cached, so an id with no matching view is searched again
        // on every call.
        var view = viewCache2[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache2[id] = view
            }
        }
        return view
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // With no controller attached this returns false, which leaves the tap unconsumed.
        return mController?.let {
            it.toggleControls()
            true
        } ?: false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // The remaining gesture callbacks defer unchanged to GestureCallbacks' own
        // implementations.
        return super<GestureCallbacks>.onSingleTapUp(e)
    }

    override fun onShowPress(e: MotionEvent) {
        super<GestureCallbacks>.onShowPress(e)
    }

    override fun onDown(e: MotionEvent): Boolean {
        return super<GestureCallbacks>.onDown(e)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return super<GestureCallbacks>.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return super<GestureCallbacks>.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onLongPress(e: MotionEvent) {
        super<GestureCallbacks>.onLongPress(e)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return super<GestureCallbacks>.onDoubleTap(e)
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return super<GestureCallbacks>.onDoubleTapEvent(e)
    }

    companion object {
        /**
         * onTouch and onTouchEvent both log under this tag.
         */
        const val TAG2 = "VideoView"
    }
}
