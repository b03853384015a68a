/*
 * Stand-in for the in-house CXZ base library (com.chengxuanzhang.lib), which no registry serves:
 * the old screens' base activity, an AppCompatActivity (its dialogs are platform DialogFragments)
 * that keeps the stack of the old screens that are open.
 */
package com.chengxuanzhang.lib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    private static final List<Activity> stack = new ArrayList<>();
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        stack.add(this);
    }

    @Override
    protected void onDestroy() {
        stack.remove(this);
        super.onDestroy();
    }

    /** How many of the old screens are open. */
    public int getActivitySize() {
        return stack.size();
    }

    /** Finishes every old screen that is open, this one too. */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(stack)) {
            activity.finish();
        }
    }
}
