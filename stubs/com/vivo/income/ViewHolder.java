package com.vivo.income;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad base library's holder: a container over the activity's content, at its top or bottom.
 */
public class ViewHolder {
    private final FrameLayout container;

    public ViewHolder(Activity activity, boolean top) {
        container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, top ? Gravity.TOP : Gravity.BOTTOM));
    }

    public void showView(View view) {
        container.removeAllViews();
        container.addView(view);
    }
}
