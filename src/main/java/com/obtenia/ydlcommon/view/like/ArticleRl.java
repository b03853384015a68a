/*
 * Runs a tap-to-like effect: each tap spawns five floating emoji views at the touch point. Taps
 * that come within 800 ms of the previous one also raise a running count, shown by a ThumbNumber
 * child. spawnEmojis inserts the emojis and newEmojiStart finds them again by index. lastClickTime
 * and clickCount carry state from one tap to the next. When an emoji animation ends, a delayed
 * check removes the counter once the taps have stopped.
 */
package com.obtenia.ydlcommon.view.like;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArticleRl extends RelativeLayout implements  ThumbEmoji.EmojiCallback{

    public int clickCount = 0;        // 点赞数目临时存储
    public long lastClickTime = 0;
    public ThumbNumber numberView;
    public  final Context context;

    public ArticleRl(Context context) {
        this(context,null);
    }

    public ArticleRl(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public ArticleRl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 点击喜欢按钮
     *
     * @param tempX      点击位置横坐标
     * @param tempY      点击位置纵坐标
     * @param v          传给表情动画的视图
     */
    public void addThumbUp(float tempX, float tempY, ArticleRl v) {
        //产生表情动画
        if (System.currentTimeMillis() - lastClickTime > 800) {
            // A tap more than 800 ms after the previous one starts a new burst, and the first tap
            // always does because lastClickTime starts at 0. Such a tap resets the count and
            // removes any counter left from the last burst.
            spawnEmojis(context, tempX, tempY,this);
            lastClickTime = System.currentTimeMillis();
            //表情漂浮
            for (int i = newEmojiStart(), end = i + 5; i < end; i++)
                if (this.getChildAt(i) instanceof ThumbEmoji)
                    ((ThumbEmoji) this.getChildAt(i)).startFloating(true, v);
            //赞数目
            clickCount = 0;

            // 删除数字界面
            if (numberView != null) {
                ArticleRl.this.removeView(numberView);
                numberView = null;
            }
        } else {
            // 表情动画
            lastClickTime = System.currentTimeMillis();
            spawnEmojis(context, tempX, tempY, this);
            //表情漂浮
            for (int i = newEmojiStart(), end = i + 5; i < end; i++)
                if (this.getChildAt(i) instanceof ThumbEmoji)
                    ((ThumbEmoji) this.getChildAt(i)).startFloating(true, v);


            // 点赞数目
            ++clickCount;
            // Puts the counter up and to the left of the touch point: a tap at (500, 600) gives a
            // left margin of 200 and a top margin of 300. These params apply only when the counter
            // is first added, so later taps keep its first position.
            RelativeLayout.LayoutParams numberParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            numberParams.setMargins((int) tempX - 300, (int) tempY - 300, 0, 150);
            if (numberView == null) {
                numberView = new ThumbNumber(context);
                this.addView(numberView, numberParams);
            }
            numberView.setCount(clickCount);
        }
    }

    @Override
    public void onEmojiAnimationEnd() {
        // 延迟后若无新的点击则移除数字视图
        new Handler().postDelayed(ArticleRl.this::hideNumberView, 1000);
    }


    /**
     * Shuffling eight type indices and taking the first five gives five distinct emoji types per
     * tap. Each 100×100 px emoji is placed at (tempX, tempY − 50). Once there is more than one
     * child, each emoji is inserted just before the last child, so that child stays drawn on top.
     */
    public final void spawnEmojis(Context context, float tempX, float tempY, ThumbEmoji.EmojiCallback emojiCallback) {
        List<Integer> emojis = new ArrayList<>();
        for (int i = 0; i < 8; i++)
            emojis.add(i);

        Collections.shuffle(emojis);
        for (int i = 0; i < 5; i++) {
            LayoutParams emojisParams = new LayoutParams(100, 100);

            emojisParams.setMargins((int) tempX, (int) tempY - 50, 0, 0);
            ThumbEmoji thumbEmoji = new ThumbEmoji(context);
            thumbEmoji.setEmojiType(emojis.get(i));
            thumbEmoji.setAnimatorListener(emojiCallback);
            if (this.getChildCount() > 1)
                this.addView(thumbEmoji, this.getChildCount() - 1, emojisParams);
            else
                this.addView(thumbEmoji, emojisParams);
        }
    }

    // Index of the first of the five emojis just added by spawnEmojis; with two or more earlier
    // children they sit below the last child.
    private int newEmojiStart() {
        int count = this.getChildCount();
        // For example, three earlier children plus five emojis give a count of 8, and the emojis
        // sit at indices 2 to 6.
        return count > 6 ? count - 6 : count - 5;
    }

    private void hideNumberView() {
        // This runs once for each finished emoji. The 800 ms check keeps the counter while a burst
        // continues, and calls that come after the removal find numberView null.
        if (numberView != null && System.currentTimeMillis() - lastClickTime > 800) {
            this.removeView(numberView);
            numberView = null;
        }
    }
}
