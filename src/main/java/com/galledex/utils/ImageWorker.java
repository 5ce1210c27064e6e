package com.galledex.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * This class handles loading bitmaps and is used to wrap the background
 * process<br/>
 * and ImageCache. It contains a static subclass
 * ImageWorker.AsyncDrawable,<br/>
 * which is used for setting status information to an ImageView. The
 * <br/>
 * ImageWorker.BitmapWorkerTask extends AsyncTask and processes bitmaps in a
 * background thread.
 */
public abstract class ImageWorker {

	private static final String TAG = "ImageWorker";
	private static final int FADE_DURATION_MS = 200;

	/**
	 * Command codes passed as the first argument to CacheCommandTask.
	 */
	private static final int CLEAR_CACHE_TASK = 0,
			INIT_CACHE_TASK = 1,
			FLUSH_CACHE_TASK = 2,
			CLOSE_CACHE_TASK = 3;
	
	/** It contains 2 threads**/ 
	public static final Executor THREAD_POOL = Executors.newFixedThreadPool(2);

	private ImageCache imageCache;
	private ImageCache.ImageCacheParams cacheParams;

	private Bitmap loadingBitmap;

	private boolean fadeIn = true;
	private boolean exitTasksEarly = false;
	protected boolean pauseWork = false;

	private final Object pauseWorkLock = new Object();
	protected Resources resources;

	protected ImageWorker(Context context) {
		resources = context.getResources();
	}

	/**
	 * Return the bitmapDrawable in {@link ImageCache}; if not found, use
	 * BitmapWorkerTask to load the bitmap.<br/>
	 * Load an image specified by the data parameter into an ImageView
	 * 
	 * @param data
	 *            The data identifying the image.
	 * @param imageView
	 *            The ImageView to bind the loaded image to.
	 */
	public void loadImage(Object data, ImageView imageView) {
		// Null data leaves the view untouched, so whatever it showed before stays visible.
		if (null == data) {
			return;
		}

		BitmapDrawable value = null;

		if (null != imageCache) {
			// The cache key is String.valueOf(data), the same key decodeBitmap stores under, so
			// data objects with equal string forms share one entry.
			value = imageCache.getBitmapFromCache(String.valueOf(data));
		}

		// When cancelPotentialWork returns false, a task for equal data is already bound to this
		// view, so no second task is started.
		if (value != null) {
			// If the found bitmap cache, use it.;
			imageView.setImageDrawable(value);
		} else if (ImageWorker.cancelPotentialWork(data, imageView)) {
			// The cache not found , cancel the current work
			final BitmapWorkerTask task = new BitmapWorkerTask(data, imageView);
			// The AsyncDrawable must be on the view before the task starts, because
			// getAttachedImageView() in the background checks that the view still points at this
			// task; if it doesn't, processBitmap is skipped.
			imageView.setImageDrawable(new AsyncDrawable(resources,
					loadingBitmap, task));
			// Runs on the shared two-thread pool, so at most two decodes run at once across all
			// ImageWorker instances.
			task.executeOnExecutor(THREAD_POOL);
		}

	}

	/**
	 * Set placeholder bitmap that shows when the the background thread is
	 * running.
	 * 
	 * @param bitmap
	 *            the bitmap image
	 */
	public void setLoadingImage(Bitmap bitmap) {
		loadingBitmap = bitmap;
	}

	/**
	 * Set placeholder bitmap that shows when the the background thread is
	 * running.
	 * 
	 * @param resId
	 *            the drawable res id
	 */
	public void setLoadingImageResource(int resId) {
		// Decoded right away on the calling thread.
		loadingBitmap = BitmapFactory.decodeResource(resources, resId);
	}

	/**
	 * Adds a ImageCache to this ImageWorker to handle cache tasks
	 * 
	 * @param fragmentManager
	 * @param cacheParams
	 */
	public void addImageCache(FragmentManager fragmentManager,
			ImageCache.ImageCacheParams cacheParams) {
		this.cacheParams = cacheParams;
		imageCache = ImageCache.findOrCreateCache(fragmentManager, this.cacheParams);

		// The cache command runs off the calling thread through CacheCommandTask.
		new CacheCommandTask().execute(INIT_CACHE_TASK);
	}

	/**
	 * If set to true, the image will fade in once it has been loaded by the
	 * background thread.
	 * 
	 * @param fadeIn
	 *            Whether the image should fade in.
	 */
	public void setImageFadeIn(boolean fadeIn) {
		this.fadeIn = fadeIn;
	}

	/**
	 * Set the flag to cancel unfinished tasks.
	 */
	public void setExitTasksEarly(boolean exitTasksEarly) {
		this.exitTasksEarly = exitTasksEarly;
		// Unpausing wakes tasks blocked in decodeBitmap's wait loop, so they see exitTasksEarly
		// and skip processBitmap.
		setPauseWork(false);
	}

	
	/**
	 * Must implement this method to get the bitmap in a background thread. 
	 * it's abstract
	 * 
	 * @param data
	 *            The data identifying the image to process.
	 * @return The processed bitmap.
	 */
	protected abstract Bitmap processBitmap(Object data);

	/**
	 * Return the cache instance<br/>
	 * Get the corresponding instance for the current ImageWorker.
	 * 
	 * @return The {@link ImageCache} object.
	 */
	protected ImageCache getImageCache() {
		return imageCache;
	}

	/**
	 * Cancels any pending work attached to the provided ImageView.
	 * 
	 * @param imageView
	 *            The ImageView to cancel.
	 */
	public static void cancelWork(ImageView imageView) {
		final BitmapWorkerTask task = getBitmapWorkerTask(imageView);
		if (task != null) {
			// cancel(true) also interrupts the worker if it is waiting on pauseWorkLock.
			task.cancel(true);
		}
	}

	/**
	 * Returns true if the current work has been canceled or if there was no
	 * work in progress on this image view. Returns false if the work in
	 * progress deals with the same data.
	 * 
	 * @param data
	 *            The data to check against the current work.
	 * @param imageView
	 *            The ImageView to check against the current work.
	 * @return False if the work is for the same data.
	 */
	public static boolean cancelPotentialWork(Object data, ImageView imageView) {
		final BitmapWorkerTask task = getBitmapWorkerTask(imageView);
		if (task != null) {// 这里代表Task还没有完成
			final Object bitmapData = task.data;
			// Tasks are matched by equals() on the data object, not by the string cache key; a
			// task with null data never matches and is always cancelled.
			if (null == bitmapData || !bitmapData.equals(data)) {// 这里代表不同的Task,就取消
				task.cancel(true);
			} else {// 代表相同的data
				// the same work is already in progress
				return false;
			}
		}
		// No task associated with the ImageView,or an existing task was
		// cancelled
		return true;
	}

	/**
	 * Returns the BitmapWorkerTask associated with a ImageView. It therefore
	 * can get accessed by the corresponding ImageView
	 * 
	 * @param imageView
	 *            The ImageView to check for a references BitmapWorkerTask
	 * @return The BitmapWorkerTask associated with the ImageView or null.
	 */
	private static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
		// Returns null for a null view, for a view not showing an AsyncDrawable, or when the weak
		// task reference has been cleared.
		if (null != imageView) {
			final Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncDrawable) {
				final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
				return asyncDrawable.getBitmapWorkerTask();
			}
		}

		return null;
	}

	/**
	 * Sets the Drawable to the ImageView; if fadeIn is set,<br/>
	 * it fades the image in over the loading bitmap.
	 * 
	 * @param imageView
	 *            The ImageVIew to bind the specified Drawable to
	 * @param drawable
	 *            The Drawable to bind to ImageView
	 */
	private void fadeInImage(ImageView imageView, Drawable drawable) {
		if (fadeIn) {
			// Transition Drawable with two layers :
			// 增加一个层 TransitionDrawable
			Drawable[] layers = new Drawable[] {
					new ColorDrawable(android.R.color.transparent), drawable };
			TransitionDrawable td = new TransitionDrawable(layers);
			// The loading bitmap sits in the background so it shows through the transparent first
			// layer while the new image fades in.
			imageView.setBackgroundDrawable(new BitmapDrawable(resources,
					loadingBitmap));
			// Crossfade the drawable
			imageView.setImageDrawable(td);
			// Crossfade lasts 200 ms.
			td.startTransition(FADE_DURATION_MS);
		} else {
			imageView.setImageDrawable(drawable);
		}
	}

	/**
	 * Pause any ongoing background work.
	 * 
	 * @param status
	 *            if true,the work will be pause, else the work will be
	 *            notifyAll
	 */
	public void setPauseWork(boolean status) {
		// The flag is written and notified under the same lock the workers wait on, so a worker
		// cannot miss the wake-up between its check and its wait.
		synchronized (pauseWorkLock) {
			pauseWork = status;
			
			if (!pauseWork) {
				pauseWorkLock.notifyAll();// awake all
			}
		}
	}
	
	protected void clearCacheInternal() {
		if (null != imageCache) {
			imageCache.clearCache();
		}
	}
	/**
	 * Clear the cache;
	 */
	public void clearCache(){
		new CacheCommandTask().execute(CLEAR_CACHE_TASK);
	}
	
	/**
	 * flush the cache
	 */
	public void flushCache(){
		new CacheCommandTask().execute(FLUSH_CACHE_TASK);
	}

	/**
	 *  close the cache
	 */
	public void closeCache(){
		new CacheCommandTask().execute(CLOSE_CACHE_TASK);
	}
	
	
	/**
	 * A custom Drawable that will be attached to the imageView while the work is in progress.
	 * Contains a reference to the actual worker task, so that the task can be
	 * looked up from the ImageView.
	 */
	private static class AsyncDrawable extends BitmapDrawable{
		
		/**
		 * Weak, so the drawable held by the view does not keep a finished task alive.
		 */
		private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskRef;
		
		/**
		 * Constructor to connect the Task to worker Task
		 * 
		 * @param res
		 * @param bitmap
		 * @param bitmapWorkerTask
		 */
		public AsyncDrawable(Resources res, Bitmap bitmap,
				BitmapWorkerTask bitmapWorkerTask) {
			super(res,bitmap);
			bitmapWorkerTaskRef = new WeakReference<BitmapWorkerTask>(bitmapWorkerTask);
		}

		/**
		 * Gets the bitmap worker task associated with this task
		 * 
		 * @return BitmapWorkerTask object
		 */
		public BitmapWorkerTask getBitmapWorkerTask(){
			return bitmapWorkerTaskRef.get();
		}
		
	}
	
	/**
	 * The actual AsyncTask that will asynchronously process the image.
	 */
	private class BitmapWorkerTask extends AsyncTask<Void, Void, BitmapDrawable>{
		private Object data;
		/**
		 * Weak, so a pending task does not keep the view, and through it the Context, alive.
		 */
		private final WeakReference<ImageView> imageViewReference;
		
		/**
		 * @param data<br/>
		 *            Hold the object to use a later ImageView lookup.
		 * @param imageView 
		 * 			  The imageView get the data and set the image 
		 */
		public BitmapWorkerTask(Object data, ImageView imageView) {
			this.data = data;
			this.imageViewReference = new WeakReference<ImageView>(imageView);
		}

		/**
		 * Background processing
		 */
		@Override
		protected BitmapDrawable doInBackground(Void... params) {
			return decodeBitmap(params);
		}
		
		@Override
		protected void onCancelled(BitmapDrawable value) {
			finishCancelled(value);
		}
		
		@Override
		protected void onPostExecute(BitmapDrawable value) {
			displayResult(value);
		}
		
		/**
		 * Once the image is processed,it displays the image in the ImageView.
		 * 
		 * @param value The bitmapDrawable from the ImageCache
		 */
		protected void displayResult(BitmapDrawable value){
			// Results of cancelled tasks, or results that arrive after exitTasksEarly is set, are
			// dropped. They may still have been cached in decodeBitmap.
			if (isCancelled() || exitTasksEarly) {
				value = null;
			}
			// Null if the view was collected or has since been rebound to another task, for
			// example a recycled list row, so a stale image is never shown.
			final ImageView imageView = getAttachedImageView();
			if (null != value && null != imageView) {
				fadeInImage(imageView, value);
			}
		}
		protected BitmapDrawable decodeBitmap(Void...params){
			BitmapDrawable value = null;
			final String dataString = String.valueOf(data);
			Bitmap bitmap = null;
			
			synchronized (pauseWorkLock) {
				//if the pauseWork is true,then this thread will wait for a notify
				while(pauseWork&& !isCancelled()){
					// cancel(true) interrupts the wait, and the swallowed InterruptedException
					// sends the loop back to its check, which now sees isCancelled().
					try {
						pauseWorkLock.wait();
					} catch (InterruptedException e) {
					}
				}
			}
			
			// Skips the expensive decode when nobody can display the result.
			if (!isCancelled()
					&& getAttachedImageView()!=null && !exitTasksEarly) {
				bitmap = processBitmap(data);
				
			}
			if (null != bitmap) {
				if (DeviceUtils.isApi11OrAbove()) {
					value = new BitmapDrawable(resources, bitmap);
				} else {
					value = new CountingBitmapDrawable(resources, bitmap);
				}
				
				if (null != imageCache){
					// Stored under the same key that loadImage looks up.
					imageCache.addBitmapToCache(dataString,value);
				}
			}
			return value;
		}
		
		protected void finishCancelled(BitmapDrawable value){
			super.onCancelled(value);
			synchronized (pauseWorkLock) {
				// Wakes every waiting task; each one re-checks its own pause and cancel state.
				pauseWorkLock.notifyAll();
			}
		}
		
		

		/**
		 * Returns the ImageView associated with that task,as long as it is
		 * the worker task associated with that ImageView.
		 * 
		 * @return The ImageView associated with this task as long as the ImageView exists
		 */
		private ImageView getAttachedImageView(){
			final ImageView imageView = imageViewReference.get();
			final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
			// Identity comparison: only the task the view currently holds may claim the view.
			if (this==bitmapWorkerTask) {
				return imageView;
			}
			return null;
		}
	}
	
	
	
	
	/**
	 * Performs cache commands as an async task in the background.<br/>
	 * The first argument specifies which command will be done.
	 */
	protected class CacheCommandTask extends AsyncTask<Object, Void, Void>{

		@Override
		protected Void doInBackground(Object... params) {
			return (Void) processCommand(params);
		}
		
		/**
		 * Control the command To execute
		 * 
		 * @param command The cache command to execute
		 * @return null
		 */
		protected Void processCommand(Object...command){
			// command[0] must be an Integer holding one of the *_CACHE_TASK codes.
			switch ((Integer)command[0]) {
			case CLEAR_CACHE_TASK:
				clearCacheInternal();
				break;
			}
			return null;
		}
		
	}
}
