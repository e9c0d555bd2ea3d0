// Stand-in for the roughike BottomBar library: a horizontal bar whose child views are the tabs.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Bottom navigation bar; a click on a child view selects that tab. */
public class BottomBar extends LinearLayout {

    private OnTabSelectListener onTabSelectListener;
    private View selectedTab;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Tabs are the child views here; the library builds its tabs from a tab XML resource.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(v);
            }
        });
    }

    /** Sets the listener and reports the current tab to it at once. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (selectedTab == null && getChildCount() > 0) {
            selectedTab = getChildAt(0);
            selectedTab.setSelected(true);
        }
        if (listener != null && selectedTab != null) {
            listener.onTabSelected(selectedTab.getId());
        }
    }

    private void selectTab(View tab) {
        if (tab == selectedTab) {
            return;
        }
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
        selectedTab = tab;
        tab.setSelected(true);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tab.getId());
        }
    }
}
