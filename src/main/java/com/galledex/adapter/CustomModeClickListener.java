/*
 * Click handler for one custom-mode row's edit button. It passes its stored position and the
 * adapter's current editAll flag to the adapter's listener.
 */
package com.galledex.adapter;

import android.view.View;

class CustomModeClickListener implements View.OnClickListener {
    final CustomModeAdapter adapter;
    final int position;

    /**
     * 自定义模式编辑按钮点击监听器
     *
     * @param adapter  adapter
     * @param position position
     */
    CustomModeClickListener(CustomModeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // If no listener has been set, the click is ignored.
        if (adapter.listener != null) {
            adapter.listener.onClick(position, adapter.editAll);
        }
    }
}
