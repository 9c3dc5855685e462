// Stand-in for BadgeView: makes a badge to be configured and bound onto a view.
package com.allenliu.badgeview;

import android.content.Context;

public class BadgeFactory {
    public static final int SHAPE_CIRCLE = 1, SHAPE_ROUND_RECTANGLE = 2, SHAPE_SQUARE = 3;

    public static BadgeView create(Context context) {
        return new BadgeView(context);
    }
}
