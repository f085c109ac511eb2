package com.vivo.income;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for an ad's own view, shared by the ad stand-ins: its kind and pos id on a solid colour and a
 * button that closes it. It takes itself away when closed.
 */
public class AdView extends LinearLayout {
    public AdView(Context context, String label, int color, String button, Runnable onClose) {
        super(context);
        Log.e("AdView", "show " + label);
        setBackgroundColor(color);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.BLACK);
        addView(text);
        Button close = new Button(context);
        close.setText(button);
        close.setOnClickListener(v -> {
            Log.e("AdView", "close " + label);
            remove();
            onClose.run();
        });
        addView(close);
    }

    public void remove() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    public static AdView showDialog(Activity activity, String label, int color, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        AdView view = new AdView(activity, label, color, "关闭", dialog::dismiss);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return view;
    }
}
