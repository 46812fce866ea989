/*
 * Turns raw touch events on an image view into zoom, drag and fling actions for a
 * PhotoScaleListener and its attacher. Pinch factors arrive through the ScaleGestureDetector
 * callback. onTouchEvent tracks one active pointer and starts a drag once movement passes the
 * touch slop. While dragging, it shifts the attacher's matrix and decides whether the parent may
 * intercept at image edges. When a drag is lifted fast enough, it sets up and posts the attacher's
 * FlingRunnable.
 */
package com.raltevo.simple

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

/**
 * The listener is cast to PhotoScaleListener on scale, drag and fling, so it must be one or those
 * paths throw ClassCastException.
 */
open class ScaleGestureHandler(context: Context, var listener: ScaleListener) {
    val scaleDetector: ScaleGestureDetector
    var velocityTracker: VelocityTracker? = null
    val minFlingVelocity: Float
    val touchSlop: Float

    /**
     * -1 means no pointer is tracked. ACTION_DOWN sets it, and UP or CANCEL clear it.
     */
    var activePointerId = -1
    var activePointerIndex = 0
    var lastX = 0f
    var lastY = 0f
    var isDragging = false

    init {
        val configuration = ViewConfiguration.get(context)
        // Both thresholds are density-scaled pixels: the fling speed in px/s and the distance a
        // move must cover before it counts as a drag.
        minFlingVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
        touchSlop = configuration.scaledTouchSlop.toFloat()
        val scaleListener = object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scaleFactor = detector.scaleFactor
                // Returning false marks the event unhandled, so the detector keeps accumulating
                // until a finite factor arrives.
                if (scaleFactor.isNaN() || scaleFactor.isInfinite()) {
                    return false
                }
                if (scaleFactor >= 0f) {
                    (this@ScaleGestureHandler.listener as PhotoScaleListener)
                        .onScale(scaleFactor, detector.focusX, detector.focusY)
                }
                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {}
        }
        scaleDetector = ScaleGestureDetector(context, scaleListener)
    }

    open fun isScaling(): Boolean {
        return scaleDetector.isInProgress
    }

    /**
     * If activePointerIndex does not fit this event and getX throws, the first pointer's x is
     * used.
     */
    fun getSafeX(event: MotionEvent): Float {
        return try {
            event.getX(activePointerIndex)
        } catch (e: Exception) {
            event.x
        }
    }

    fun getSafeY(event: MotionEvent): Float {
        return try {
            event.getY(activePointerIndex)
        } catch (e: Exception) {
            event.y
        }
    }

    /**
     * Always reports the event as consumed. activePointerId, lastX/lastY, isDragging and the
     * tracker carry over between calls, and the tracker lives from DOWN until UP or CANCEL.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        run {
            val action = event.action
            when (action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> run {
                    activePointerId = event.getPointerId(0)
                    velocityTracker = VelocityTracker.obtain()
                    if (null != velocityTracker) {
                        velocityTracker!!.addMovement(event)
                    }
                    lastX = getSafeX(event)
                    lastY = getSafeY(event)
                    isDragging = false
                }

                MotionEvent.ACTION_MOVE -> run {
                    val x = getSafeX(event)
                    val y = getSafeY(event)
                    val dx = x - lastX
                    val dy = y - lastY
                    if (!isDragging) {
                        // Until the slop is crossed, lastX/lastY stay at the down point, so the
                        // full distance counts. For example, dx 6 and dy 8 give 10, which starts a
                        // drag when touchSlop is at most 10.
                        isDragging = sqrt((dx * dx + dy * dy).toDouble()) >= touchSlop
                    }
                    if (isDragging) {
                        val dragListener = listener as PhotoScaleListener
                        // During a pinch the image is not shifted, but lastX/lastY still advance.
                        if (!dragListener.attacher.scaleDragDetector.isScaling()) {
                            dragListener.attacher.onViewDragListener?.onDrag(dx, dy)
                            dragListener.attacher.suppMatrix.postTranslate(dx, dy)
                            dragListener.attacher.checkAndDisplayMatrix()
                            val parent = dragListener.attacher.imageView.parent
                            val attacher = dragListener.attacher
                            if (attacher.allowParentInterceptOnEdge && !attacher.scaleDragDetector.isScaling() && !attacher.blockParentIntercept) {
                                // Let the parent take over when the image is dragged against one of its edges
                                // (0 and 1 are the two sides of an axis, 2 means both horizontal sides)
                                val horizontalEdge = attacher.horizontalScrollEdge
                                val verticalEdge = attacher.verticalScrollEdge
                                // Example: with horizontalEdge 0, a move of dx 3 hands the gesture
                                // to the parent, while dx -3 keeps it. Moves under one pixel never
                                // do. If nothing matches, the earlier request stays in force.
                                if (horizontalEdge == 2 || (horizontalEdge == 0 && dx >= 1f) || (horizontalEdge == 1 && dx <= -1f)
                                    || (verticalEdge == 0 && dy >= 1f) || (verticalEdge == 1 && dy <= -1f)
                                ) {
                                    parent?.requestDisallowInterceptTouchEvent(false)
                                }
                            } else {
                                // When edge interception is off, a pinch is running or
                                // interception is blocked, the image keeps the touch stream.
                                parent?.requestDisallowInterceptTouchEvent(true)
                            }
                        }

                        lastX = x
                        lastY = y

                        // Only moves made while dragging are added, so the measured speed reflects
                        // the drag.
                        if (null != velocityTracker) {
                            velocityTracker!!.addMovement(event)
                        }
                    }
                }

                MotionEvent.ACTION_CANCEL -> run {
                    activePointerId = -1

                    // Recycle Velocity Tracker
                    if (null != velocityTracker) {
                        velocityTracker!!.recycle()
                        velocityTracker = null
                    }
                }

                MotionEvent.ACTION_UP -> run {
                    activePointerId = -1

                    if (isDragging) {
                        if (null != velocityTracker) {
                            lastX = getSafeX(event)
                            lastY = getSafeY(event)

                            // Compute velocity in pixels per second
                            velocityTracker!!.addMovement(event)
                            // An argument of 1000 gives pixels per second, the same unit as
                            // minFlingVelocity.
                            velocityTracker!!.computeCurrentVelocity(1000)

                            val vX = velocityTracker!!.xVelocity
                            val vY = velocityTracker!!.yVelocity

                            // If the velocity is at least minVelocity, perform a fling
                            if (max(abs(vX), abs(vY)) >= minFlingVelocity) {
                                val dragListener = listener as PhotoScaleListener
                                val attacher = dragListener.attacher
                                val flingRunnable = attacher.FlingRunnable(attacher.imageView.context)
                                attacher.currentFlingRunnable = flingRunnable
                                val viewWidth = attacher.getImageViewWidth(attacher.imageView)
                                val viewHeight = attacher.getImageViewHeight(attacher.imageView)
                                // Negated because the scroller moves a scroll offset, which runs
                                // opposite to the finger.
                                val velocityX = (-vX).toInt()
                                val velocityY = (-vY).toInt()
                                val rect = attacher.getDisplayRect()
                                if (rect != null) {
                                    // Offsets are the negated rect edges. Example: view width
                                    // 1000, rect left -200 and rect width 1500 give startX 200 and
                                    // a range of 0 to 500.
                                    val startX = Math.round(-rect.left)
                                    val minX: Int
                                    val maxX: Int
                                    if (viewWidth.toFloat() < rect.width()) {
                                        minX = 0
                                        maxX = Math.round(rect.width() - viewWidth.toFloat())
                                    } else {
                                        // When the image fits the view on this axis, the range
                                        // collapses to the start point, so the fling cannot move
                                        // along it.
                                        minX = startX
                                        maxX = startX
                                    }
                                    val startY = Math.round(-rect.top)
                                    val minY: Int
                                    val maxY: Int
                                    if (viewHeight.toFloat() < rect.height()) {
                                        minY = 0
                                        maxY = Math.round(rect.height() - viewHeight.toFloat())
                                    } else {
                                        minY = startY
                                        maxY = startY
                                    }
                                    flingRunnable.currentX = startX
                                    flingRunnable.currentY = startY
                                    // Only fling when there is room to scroll
                                    if (startX != maxX || startY != maxY) {
                                        // The fling is skipped only when the start equals the
                                        // maximum on both axes.
                                        flingRunnable.scroller.fling(
                                            startX, startY, velocityX, velocityY,
                                            minX, maxX, minY, maxY, 0, 0
                                        )
                                    }
                                }
                                // The runnable is posted whether or not a fling was started above.
                                attacher.imageView.post(flingRunnable)
                            }
                        }
                    }

                    // Recycle Velocity Tracker
                    if (null != velocityTracker) {
                        velocityTracker!!.recycle()
                        velocityTracker = null
                    }
                }

                MotionEvent.ACTION_POINTER_UP -> run {
                    // Reads which pointer went up from the action's index bits.
                    val pointerIndex: Int =
                        (action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                    val pointerId = event.getPointerId(pointerIndex)
                    if (pointerId == activePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer and adjust accordingly.
                        val newPointerIndex = if (pointerIndex == 0) 1 else 0
                        // The replacement is pointer index 1 if the first finger left, otherwise
                        // index 0. Moving lastX/lastY to it keeps the next move from jumping.
                        activePointerId = event.getPointerId(newPointerIndex)
                        lastX = event.getX(newPointerIndex)
                        lastY = event.getY(newPointerIndex)
                    }
                }
            }

            // findPointerIndex gives -1 when the id is absent from this event, and
            // getSafeX/getSafeY then fall back to the first pointer.
            activePointerIndex = event.findPointerIndex(
                if (activePointerId != -1) activePointerId
                else 0
            )
        }

        return true
    }
}
