// Stand-in for com.xiaofeng.android:flowlayoutmanager (Alignment), which no registry here serves.
// Written from the app's calls; it is not the library's code.
package com.xiaofeng.flowlayoutmanager;

/** Where the items of a row sit in the row's width. */
public enum Alignment {
    LEFT,
    RIGHT,
    CENTER
}
