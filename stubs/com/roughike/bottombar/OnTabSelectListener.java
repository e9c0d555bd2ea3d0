// Stand-in for the roughike BottomBar library: tab selection callback.
package com.roughike.bottombar;

import androidx.annotation.IdRes;

/** Told the id of the newly selected tab. */
public interface OnTabSelectListener {
    void onTabSelected(@IdRes int tabId);
}
