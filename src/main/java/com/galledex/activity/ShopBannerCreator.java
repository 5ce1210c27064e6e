/*
 * Supplies the shop banner with view holders: createHolder delegates to createAdapter, which
 * builds a new BannerViewHolder on every call.
 */
package com.galledex.activity;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.galledex.adapter.BannerViewHolder;

class ShopBannerCreator implements CBViewHolderCreator {
    final ShopActivity activity;

    ShopBannerCreator(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object createHolder() {
        return createAdapter();
    }

    public BannerViewHolder createAdapter() {
        return new BannerViewHolder();
    }
}
