package com.zennerel.extension.common.intefaecs;

/**
 * The presenter of a BasePresenterActivity.
 */
public interface IBasePresenter {
}
