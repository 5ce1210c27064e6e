package com.galledex.utils;

import android.content.res.TypedArray;
import android.view.View;

/**
 * Does operations specified to one specific view.
 *
 * @param <T> the actual underlying view
 */
public interface PullToRefreshTarget<T extends View> {

    /**
     * Process style attributes.
     *
     * @param a the attributes
     */
	void applyStyledAttributes(TypedArray a);

    /**
     * Whether the refresh should start at the start of the list.
     *
     * @return true, if it's ready to pull start
     */
    boolean isReadyForPullStart();

    /**
     * Whether the refresh should start at the end of the list.
     *
     * @return true, if it's ready to pull end
     */
    boolean isReadyForPullEnd();

    /**
     * Whether the pull to zoom should be allowed.
     *
     * @return true, if pull to zoom is allowed
     */
    boolean isPullToZoomEnabled();

    /**
     * Whether the pull to refresh should be allowed.
     *
     * @return true, if pull to refresh is allowed
     */
    boolean isPullToRefreshEnabled();

    /**
     * The real view in which the pull to zoom is applied
     *
     * @return the zoom view
     *
     * @see #getHeaderView()
     */
    View getZoomView();

    /**
     * The view which hosts actual content view of the pull-to-refresh target
     *
     * @return the view which hosts content
     */
    View getHeaderView();

    /**
     * Actual view which is to be put inside the target view.
     *
     * @return the actual contents view
     */
    T getPullRootView();
}
