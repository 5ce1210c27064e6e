package com.galledex.views;

import java.util.List;

/**
 * 曲线数据回调接口
 **/

public interface CurveCallback {
    /**
     * Delivers the curve's knots, as x and value pairs, whenever they change.
     */
    public void onKnotsChanged(List<CurveKnot> list);
}
