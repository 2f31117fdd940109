package com.zennerel.extension.common.models;

/**
 * How BaseDialog places and sizes its window.
 */
public enum DialogType {
    Normal,
    FullScreen,
    FloatMain,
    FawFloatMain,
    FloatWeb5aw,
    FloatWeb,
    AutoLogin,
    FloatHideTip,
    BottomHorizontalCenter,
    PreAuthorization,
    IN_APP_PAYMENT
}
