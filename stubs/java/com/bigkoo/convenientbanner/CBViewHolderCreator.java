// Stand-in for ConvenientBanner's com.bigkoo.convenientbanner.CBViewHolderCreator: makes one
// page holder (a CBPageAdapter.Holder) per banner page.
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<T> {
    T createHolder();
}
