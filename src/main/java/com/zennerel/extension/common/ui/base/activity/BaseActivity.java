package com.zennerel.extension.common.ui.base.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * An Activity that sets its content from the subclass's layout id, then lets the subclass set up
 * its views and data.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayoutId());
        initView();
        initData();
    }

    /**
     * 布局文件
     */
    protected abstract int initLayoutId();

    /**
     * 初始化 View
     */
    protected abstract void initView();

    /**
     * 其他初始化
     */
    protected abstract void initData();
}
