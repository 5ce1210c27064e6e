package com.galledex.views;

import java.util.List;

/**
 * 曲线数据回调接口
 **/

public interface CurveCallback {
    /**
     * Delivers loaded curve data as CurveKnot x and y pairs.
     */
    public void onDataLoaded(List<CurveKnot> list);
}
