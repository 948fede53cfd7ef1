/*
 * Callbacks a pager uses to report left swipes, right swipes and taps.
 */
package com.jfeinstein.jazzyviewpager;

public interface JazzyPagerTouchListner {

    void onLeftSwiped();
    void onRightSwiped();
    void onClicked();
}
