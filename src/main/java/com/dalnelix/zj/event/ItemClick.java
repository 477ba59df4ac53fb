/*
 * Callback for a tap on a list item, passing the tapped view and its position.
 */
package com.dalnelix.zj.event;

import android.view.View;

public interface ItemClick {
    void itemClick(View v, int position);
}
