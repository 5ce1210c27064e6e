/*
 * Base for a view group that shows a start image and an end image as two child ImageViews and
 * animates a third bitmap travelling between them along a dashed line. The constructor builds the
 * dash paint, a one-second linear animator that drives the holder's progress from 0 to 1, the two
 * children and a short wobble animation. Subclasses supply measuring, layout and drawing for one
 * axis. Bitmaps must be set through setImageBitmap or setImageResource before the first measure
 * pass, because onMeasure reads their sizes into the fields the subclasses use.
 */
package com.galledex.lib.view.dialogview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.galledex.hackbuteer.R;

public abstract class DialogBaseView extends ViewGroup implements ValueAnimator.AnimatorUpdateListener {

	protected Paint paint = null;
	/**
	 * Shared progress state: the animator writes its fraction here and subclasses read it in
	 * onDraw to place the moving bitmap.
	 */
	protected DialogViewHolder holder = null;
	protected ValueAnimator animator = null;
	protected Animation rotateAnimation = null;

	protected Bitmap startBitmap;// 起始图片
	protected Bitmap endBitmap;// 终点图片
	protected Bitmap progressBitmap;// 进度图片

	protected int measuredHeight = 0;// 测量所得高
	protected int measuredWidth = 0;// 测量所得宽

	protected int startBitmapWidth;// 起始图片的宽度
	protected int startBitmapHeight = 0;// 起始图片的高度
	protected int endBitmapWidth;// 终点图片的宽度
	protected int endBitmapHeight = 0;// 终点图片的高度
	protected int progressBitmapWidth;// 进度图片的宽度
	protected int progressBitmapHeight = 0;// 进度图片的高度

	/**
	 * Field initializers run after the ViewGroup constructor, so resources are already available
	 * for the conversion; subclasses add this to the summed image sizes when wrapping content.
	 */
	protected int gap = dpToPx(100);// 布局间隔

	protected abstract int measureHeight(int i);

	protected abstract int measureWidth(int i);

	@Override
	protected abstract void onDraw(Canvas plas);

	@Override
	protected abstract void onLayout(boolean arg0, int arg1, int arg2, int arg3,
			int arg4);

	public DialogBaseView(Context context) {
		this(context, null);
	}

	public DialogBaseView(Context context, AttributeSet atrs) {
		super(context, atrs);
		initPaintAndAnimator();
		// Children are added in this order so that index 0 is the start image and index 1 the end
		// image; subclass layout and the wobble at the end of progress depend on these indexes.
		addImageViews(context);
		initRotateAnimation();
		// A ViewGroup skips onDraw by default; clearing this flag lets the dashed line and the
		// moving bitmap be painted.
		setWillNotDraw(false);
	}

	/**
	 * 添加子视图
	 * 
	 * @param context
	 */
	private void addImageViews(Context context) {
		ImageView startView = new ImageView(context);
		startView.setBackgroundColor(Color.WHITE);
		this.addView(startView);
		ImageView endView = new ImageView(context);
		endView.setBackgroundColor(Color.WHITE);
		this.addView(endView);
	}

	/**
	 * 初始化画笔及动画
	 */
	private void initPaintAndAnimator() {
		paint = new Paint();// 虚线画笔
		paint.setStrokeWidth(dpToPx(2));
		paint.setAntiAlias(true);
		paint.setColor(getResources().getColor(R.color.line));

		holder = new DialogViewHolder();
		// ObjectAnimator sets the value through the holder's setProgress method, found by this
		// property name, so the name must match that setter.
		animator = ObjectAnimator.ofFloat(holder, "progress", 0f, 1.0f);
		animator.setDuration(1000);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(this);
	}

	/**
	 * 初始化旋转动画
	 */
	private void initRotateAnimation() {
		// Rocks the view between -2 and 2 degrees about its centre; 100 ms per run with 10
		// reversing repeats gives 11 runs, about 1.1 s in all.
		rotateAnimation = new RotateAnimation(-2, 2, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setRepeatMode(Animation.REVERSE);
		rotateAnimation.setRepeatCount(10);
		rotateAnimation.setDuration(100);
		rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		rotateAnimation.setAnimationListener(new RotationEndListener(this));
	}

	/**
	 * dp转为px
	 * 
	 * @param dp
	 *            dp
	 * @return px
	 */
	protected int dpToPx(int dp) {
		// The result is truncated: 2 dp at a density of 1.5 gives 3 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	/**
	 * 卷动条动画开关
	 */
	public void startProgress() {
		animator.start();
	}

	public void cancelProgress() {
		animator.cancel();
	}

	/**
	 * 设置图片资源
	 * 
	 * @param startBitmap
	 *            起始图片
	 * @param endBitmap
	 *            终点图片
	 * @param progressBitmap
	 *            进度图片
	 */
	public void setImageBitmap(Bitmap startBitmap, Bitmap endBitmap,
			Bitmap progressBitmap) {
		// Only the references are stored; their sizes are read at the next measure pass.
		this.startBitmap = startBitmap;
		this.endBitmap = endBitmap;
		this.progressBitmap = progressBitmap;
	}

	public void setImageResource(int start, int end, int bottom) {
		this.startBitmap = BitmapFactory.decodeResource(getResources(), start);
		this.endBitmap = BitmapFactory.decodeResource(getResources(), end);
		this.progressBitmap = BitmapFactory.decodeResource(getResources(), bottom);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
		measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
		// The sizes are cached before the subclass measure methods run, because those methods size
		// the view from them.
		startBitmapWidth = startBitmap.getWidth();
		startBitmapHeight = startBitmap.getHeight();
		endBitmapWidth = endBitmap.getWidth();
		endBitmapHeight = endBitmap.getHeight();
		progressBitmapWidth = progressBitmap.getWidth();
		progressBitmapHeight = progressBitmap.getHeight();
		measuredWidth = measureWidth(widthMeasureSpec);
		measuredHeight = measureHeight(heightMeasureSpec);
		this.setMeasuredDimension(measuredWidth, measuredHeight);
		// Starting from here means the animation begins when the view is first measured and again
		// at each later measure pass.
		startProgress();
	}
}
