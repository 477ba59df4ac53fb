/*
 * Callback for two row events, a tap on the item and a tap on its first button, each given view
 * and position.
 */
package com.dalnelix.zj.event;

import android.view.View;

public interface RvItemClick {
    void itemClick(View v, int position);

    void btn1Click(View v, int position);

}
