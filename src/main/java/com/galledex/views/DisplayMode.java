/*
 * Source-retained annotation grouping four integer display mode constants, 0 to 3.
 */
package com.galledex.views;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 控件样式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DisplayMode {
    int MODE_FIRST = 0;
    int MODE_SECOND = 1;
    int MODE_THIRD = 2;
    int MODE_FOURTH = 3;
}
