/*
 * Each public getter fixes the resource type name and hands it, with the name, to one private
 * lookup that asks the context's Resources for the identifier.
 */
package com.zennerel.extension.common.utils;

import android.content.Context;

/**
 * Looks a resource's id up by its name and type in the context's own package. 0 where there is
 * none.
 */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getViewId(Context context, String name) {
        return getId(context, name, "id");
    }

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    public static int getStyleId(Context context, String name) {
        return getId(context, name, "style");
    }

    public static int getStringId(Context context, String name) {
        return getId(context, name, "string");
    }

    public static int getColorId(Context context, String name) {
        return getId(context, name, "color");
    }

    public static int getDimenId(Context context, String name) {
        return getId(context, name, "dimen");
    }

    public static int getAnimId(Context context, String name) {
        return getId(context, name, "anim");
    }

    private static int getId(Context context, String name, String type) {
        // A name with no resource of that type gives 0 rather than an exception; for example,
        // getLayoutId(context, "no_such_layout") returns 0, so a caller should check for 0 before
        // passing the id on to something like setContentView.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
