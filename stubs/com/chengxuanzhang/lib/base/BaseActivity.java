/*
 * Stand-in for the in-house CXZ base library (com.chengxuanzhang.lib), which no registry serves:
 * the old screens' base activity, an AppCompatActivity (its dialogs are platform DialogFragments).
 */
package com.chengxuanzhang.lib.base;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
    }
}
