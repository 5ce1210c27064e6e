package com.galledex.views;

import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom and pan operations for an image view. Scale is a single factor: getScale reports it, and
 * setScale also takes the focal point to zoom around. The minimum, middle and maximum levels are
 * set one by one. Listeners use nested interfaces of PhotoViewAttacher.
 */
public interface PhotoViewContract {

    /**
     * 判断图片是否支持缩放
     *
     * @return 是否支持缩放
     */
    boolean isZoomable();

    /**
     * 更改图片是否支持缩放
     *
     * @param zoomable 是否支持缩放
     */
    void setZoomable(boolean zoomable);

    /**
     * 获取图像当前的显示范围
     *
     * @return 位图范围的矩形，考虑缩放和平移
     */
    RectF getDisplayRect();

    /**
     * 设置缩放比例及缩放中心
     *
     * @param scale 设置的比例值
     */
    void setScale(float scale, float focalX, float focalY);

    /**
     * @return 图像的最小缩放比例
     */
    float getMinScale();

    /**
     * @return 图像的最大缩放比例
     * @see #setScaleType(ImageView.ScaleType)
     */
    float getMaxScale();

    /**
     * @return 图像的中间缩放比例
     * @see #setScaleType(ImageView.ScaleType)
     */
    float getMidScale();

    /**
     * 获取图像的当前缩放比例
     *
     * @return 当前比例
     */
    float getScale();

    /**
     * 返回当前的缩放类型 ScaleType
     *
     * @return 当前配置的 ScaleType
     */
    ImageView.ScaleType getScaleType();

    /**
     * 设置在图片边缘时是否允许父控件拦截触摸事件，
     * 如果事件要传递给父类处理，传true
     *
     * @param allow 是否渗透给父类
     */
    void setAllowParentInterceptOnEdge(boolean allow);

    /**
     * 设置图像的最小比例
     *
     * @param minScale 最小比例值
     */
    void setMinScale(float minScale);

    /**
     * 设置图像的中间比例
     *
     * @param midScale 中间比例值
     */
    void setMidScale(float midScale);

    /**
     * 设置图像的最大比例
     *
     * @param maxScale 最大比例值
     */
    void setMaxScale(float maxScale);

    /**
     * 回调事件：当view matrix 被修改时
     *
     * @param onMatrixChangeListener 监听器
     */
    void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangedListener onMatrixChangeListener);

    /**
     * 设置图片点击监听
     *
     * @param listener 监听
     */
    void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener);

    /**
     * 回调事件：当 UI 被点击 {@link ImageView}
     *
     * @param listener 监听
     */
    void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener);

    /**
     * 设置 {@link ImageView} 的 ScaleType
     *
     * @param scaleType 使用缩放类型
     */
    void setScaleType(ImageView.ScaleType scaleType);

    /**
     * 设置长按事件监听器
     * @param onLongClickListener 长按监听器
     */
    void setOnLongClickListener(View.OnLongClickListener onLongClickListener);
}
