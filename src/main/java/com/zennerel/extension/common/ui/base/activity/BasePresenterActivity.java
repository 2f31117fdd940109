/*
 * Gives activities a presenter of type T built by initPresenter. It is assigned before
 * BaseActivity.onCreate runs, so mPresenter is already set during super.onCreate.
 */
package com.zennerel.extension.common.ui.base.activity;

import android.os.Bundle;

import com.zennerel.extension.common.intefaecs.IBasePresenter;

public abstract class BasePresenterActivity<T extends IBasePresenter> extends BaseActivity {

    protected T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = initPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract T initPresenter();

}
