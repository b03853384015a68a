/*
 * A floating control that is moved around as its own window through WindowManager, showing a head
 * image, a play/pause button and a close button for whichever of the FM or course player
 * `DynamicIn` reports. The four touch handlers (one per child image plus the container's own
 * onTouchEvent) share the pointer fields, so only one gesture can be tracked at a time. A gesture
 * counts as a tap only if it stays within the slop on both axes; otherwise each move repositions
 * the window through updateViewPosition. Taps open the player page, pause or resume playback, or
 * hide the view, and updatePlayState syncs the icons from the player state.
 */
package com.welreno.dynamic.common.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.dynamic.R;
import com.welreno.dynamic.router.DynamicIn;

public class PlayerFloatView extends FrameLayout {
    /**
     * The layout must supply these three images plus the divider; each one gets its own
     * tap-or-drag listener in init.
     */
    private ImageView playHead, playState, playClose;
    /**
     * Pointer offset inside whichever view received ACTION_DOWN, taken from getX/getY; it is
     * subtracted from the raw position so the grabbed point stays under the finger, and it is
     * zeroed after each ACTION_UP.
     */
    private float mTouchStartX, mTouchStartY;
    /**
     * The last raw pointer position, written by every touch handler before its switch and read by
     * updateViewPosition.
     */
    private float x;
    private float y;
    private WindowManager wm;
    /**
     * The view must already be added to `wm` with these params before any drag, since
     * updateViewPosition passes them to updateViewLayout.
     */
    public WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
    /**
     * isCoursePlay and isFmPlay remember which source the play-state tap last paused, so the next
     * tap knows what to resume; both start false.
     */
    private boolean isCoursePlay;
    private boolean isFmPlay;
    private int mTouchSlop;
    private boolean isClick;
    /**
     * Set once a move passes the slop, so returning inside the slop before ACTION_UP is still
     * treated as a drag, not a tap.
     */
    private boolean isMove;
    private View dividerLine;

    public PlayerFloatView(Context context) {
        super(context    );
        init(context);

    }

    private void init(Context context) {
        wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Adds 5 pixels to the system slop; for example, a slop of 8 gives 13, so a 10 px wobble
        // on release still counts as a tap.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() + 5;
        View view = inflate(context, R.layout.item_playing_float_btn, this);
        playHead = view.findViewById(R.id.play_head);
        playState = view.findViewById(R.id.play_state);
        playClose = findViewById(R.id.play_close);
        dividerLine = findViewById(R.id.hz_divider_line);
        //加载头像
        GlideApp.with(context)
                .load(R.drawable.ico_head)
                .circleCrop()
                .into(playHead);
        //设置touch事件
        playHead.setOnTouchListener(new OnTouchListener() {
            // The head tap opens the playing item's page. The context is cast to Activity here, so
            // this view must be built with an Activity for the tap to work.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                x = event.getRawX();
                // The raw Y is shifted up by 25 pixels before being used as the window position.
                y = event.getRawY() - 25;
                Log.i("currP", "currX" + x + "====currY" + y);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        // A tap needs both axes within the slop of the down point and no earlier
                        // move; otherwise the release just places the window one last time.
                        if (!(Math.abs(event.getX() - mTouchStartX) > mTouchSlop) &&
                                !(Math.abs(event.getY() - mTouchStartY) > mTouchSlop) &&
                                !isMove) {
                            if (!isMove) {
                                if (DynamicIn.INSTANCE.isFmPlaying()) {
                                    // FM takes priority when both report playing; if neither
                                    // plays, the tap does nothing.
                                    context.startActivity(DynamicIn.INSTANCE.fmDetailIntent((Activity) context, DynamicIn.INSTANCE.getFmId()));
                                } else if (DynamicIn.INSTANCE.isCoursePlaying()) {
                                    DynamicIn.INSTANCE.startCoursePlayPage((Activity) context);
                                }
                            }

                            Log.i("TAG", "is click");
                        } else {
                            Log.i("TAG", "is move");
                            updateViewPosition();
                        }
                        // Clearing the flags and offsets here lets the next gesture start fresh,
                        // because all four handlers share them.
                        isClick = false;
                        isMove = false;
                        mTouchStartX = mTouchStartY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "currX" + event.getX() + "====currY" + event.getY());
                        if (Math.abs(event.getX() - mTouchStartX) > mTouchSlop
                                || Math.abs(event.getY() - mTouchStartY) > mTouchSlop) {
                            Log.i("TAG", "is move");
                            updateViewPosition();
                            isMove = true;
                        }
                        break;
                }
                return true;
            }
        });
        // Same tap-or-drag logic as the head; a tap hides the whole floating view instead of
        // removing it from the window.
        playClose.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                x = event.getRawX();
                y = event.getRawY() - 25;
                Log.i("currP", "currX" + x + "====currY" + y);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        if (!(Math.abs(event.getX() - mTouchStartX) > mTouchSlop) &&
                                !(Math.abs(event.getY() - mTouchStartY) > mTouchSlop) &&
                                !isMove) {
                            if (!isMove) {
                                setVisibility(GONE);
                            }

                            Log.i("TAG", "is click");
                        } else {
                            Log.i("TAG", "is move");
                            updateViewPosition();
                        }
                        isClick = false;
                        isMove = false;
                        mTouchStartX = mTouchStartY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "currX" + event.getX() + "====currY" + event.getY());
                        if (Math.abs(event.getX() - mTouchStartX) > mTouchSlop
                                || Math.abs(event.getY() - mTouchStartY) > mTouchSlop) {
                            Log.i("TAG", "is move");
                            updateViewPosition();
                            isMove = true;
                        }
                        break;
                }
                return true;
            }
        });
        // A tap toggles playback. If a source is playing, it is paused, the stop icon and close
        // button are shown, and the source is remembered; otherwise the remembered source is
        // resumed and close is hidden.
        playState.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                x = event.getRawX();
                y = event.getRawY() - 25;
                Log.i("currP", "currX" + x + "====currY" + y);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        if (!(Math.abs(event.getX() - mTouchStartX) > mTouchSlop) &&
                                !(Math.abs(event.getY() - mTouchStartY) > mTouchSlop) &&
                                !isMove) {
                            if (!isMove) {
                                if (DynamicIn.INSTANCE.isFmPlaying()) {
                                    isFmPlay = true;
                                    isCoursePlay = false;
                                    playState.setImageResource(R.drawable.ic_stop);
                                    playClose.setVisibility(VISIBLE);
                                    dividerLine.setVisibility(VISIBLE);
                                    DynamicIn.INSTANCE.pauseFm();
                                } else if (DynamicIn.INSTANCE.isCoursePlaying()) {
                                    isCoursePlay = true;
                                    isFmPlay = false;
                                    playState.setImageResource(R.drawable.ic_stop);
                                    playClose.setVisibility(VISIBLE);
                                    dividerLine.setVisibility(VISIBLE);
                                    DynamicIn.INSTANCE.pauseCourse();
                                } else if (isFmPlay) {
                                    playState.setImageResource(R.drawable.ic_pause);
                                    playClose.setVisibility(GONE);
                                    dividerLine.setVisibility(GONE);
                                    DynamicIn.INSTANCE.rePlayFM();
                                } else if (isCoursePlay) {
                                    playState.setImageResource(R.drawable.ic_pause);
                                    playClose.setVisibility(GONE);
                                    dividerLine.setVisibility(GONE);
                                    DynamicIn.INSTANCE.playCourse();
                                }
                            }
                            Log.i("TAG", "is click");
                        } else {
                            Log.i("TAG", "is move");
                            updateViewPosition();
                        }
                        isClick = false;
                        isMove = false;
                        mTouchStartX = mTouchStartY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "currX" + event.getX() + "====currY" + event.getY());
                        if (Math.abs(event.getX() - mTouchStartX) > mTouchSlop
                                || Math.abs(event.getY() - mTouchStartY) > mTouchSlop) {
                            Log.i("TAG", "is move");
                            updateViewPosition();
                            isMove = true;
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Drags on the container itself skip the slop check, so every move repositions the window.
     * Returning true keeps the container receiving the MOVE and UP events that follow DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        x = event.getRawX();
        y = event.getRawY() - 25;
        Log.i("currP", "currX" + x + "====currY" + y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                updateViewPosition();
                break;

            case MotionEvent.ACTION_UP:
                updateViewPosition();
                mTouchStartX = mTouchStartY = 0;
                break;
        }
        return true;
    }


    private void updateViewPosition() {
        //更新浮动窗口位置参数
        wmParams.x = (int) (x - mTouchStartX);
        wmParams.y = (int) (y - mTouchStartY);
        wm.updateViewLayout(this, wmParams);  //刷新显示
    }

    boolean mBoolean;

    /**
     * While FM or a course is playing, the pause icon is shown and close is hidden; otherwise the
     * stop icon and close are shown. This matches the icons the play-state tap sets.
     */
    public void updatePlayState() {

        if (DynamicIn.INSTANCE.isFmPlaying()) {
            playState.setImageResource(R.drawable.ic_pause);
            playClose.setVisibility(GONE);
            dividerLine.setVisibility(VISIBLE);
        } else if (DynamicIn.INSTANCE.isCoursePlaying()) {
            playState.setImageResource(R.drawable.ic_pause);
            playClose.setVisibility(GONE);
            dividerLine.setVisibility(VISIBLE);
        } else {
            playState.setImageResource(R.drawable.ic_stop);
            playClose.setVisibility(VISIBLE);
        }

    }
}
