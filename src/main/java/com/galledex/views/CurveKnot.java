/*
 * Mutable curve point holding an x coordinate and a value.
 */
package com.galledex.views;

/**
 * 曲线节点
 **/

public class CurveKnot {
    public int x = 0;  //!<x坐标值
    public int value = 0;  //!<y坐标值

    public CurveKnot(int x, int y) {
        this.value = y;
        this.x = x;
    }
}
