/*
 * Handler bound to a ProductPresentationActivity; its handleMessage is empty, so any message sent
 * to it is dropped.
 */
package com.galledex.activity;

import android.os.Handler;
import android.os.Message;

class ProductPresentationHandler extends Handler {
    final ProductPresentationActivity activity;

    ProductPresentationHandler(ProductPresentationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
