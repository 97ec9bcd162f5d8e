package com.pelvira.buyer.util;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * Plays drawable frames on an ImageView. Each frame is decoded off the main thread, and the next
 * step is posted after that frame's duration.
 */
public class FasterAnimationsContainer {
	// singleton, private constructor and instance
	private FasterAnimationsContainer(ImageView img) {
		this.init(img);
	}

	private static FasterAnimationsContainer instance;

	/**
	 * Factory method for this FasterAnimationsContainer class. Forces the use
	 * of the singleton pattern.
	 * 
	 * @param img
	 *            The ImageView which will be used to repeat the animation
	 *            sequence
	 */
	public static FasterAnimationsContainer getInstance(ImageView img) {
		// Only the first call uses img; later calls return the existing instance and ignore their
		// argument. Call init to retarget it.
		if (instance == null) {
			instance = new FasterAnimationsContainer(img);
		}

		return instance;
	}

	// animation fields
	private ArrayList<AnimationFrame> frames;
	int currentFrameIndex;
	boolean running;
	boolean scheduled;
	/**
	 * Held softly, so the view can be collected. The sequence then stops on its next run.
	 */
	SoftReference<ImageView> imageViewRef;
	Handler handler;
	OnAnimationStoppedListener stoppedListener;
	OnAnimationFrameChangedListener frameChangedListener;

	// properties
	/**
	 * Add a frame with the given data. The frames will be shown in the same
	 * order they were added and for the specified time frame.
	 * 
	 * @param resId
	 *            Drawable resource id
	 * @param duration
	 *            How much time to show this frame for, in milliseconds
	 */
	public void addFrame(int resId, int duration) {
		frames.add(new AnimationFrame(this, resId, duration));
	}

	public void setFrame(int index, int resId, int duration) {
		frames.set(index, new AnimationFrame(this, resId, duration));

	}

	public void removeFrame(int index) {
		frames.remove(index);
	}

	public void insertFrame(int index, int resId, int duration) {
		frames.add(index, new AnimationFrame(this, resId, duration));
	}

	public void clear() {
		frames.clear();
	}

	public void addFrames(int[] resId, int duration) {
		for (int i : resId) {
			frames.add(new AnimationFrame(this, i, duration));
		}
	}

	public void setOnAnimationFrameChangedListener(
			OnAnimationFrameChangedListener listener) {
		this.frameChangedListener = listener;
	}

	public void setOnAnimationStoppedListener(
			OnAnimationStoppedListener listener) {
		this.stoppedListener = listener;
	}

	/**
	 * Prepares the animation sequence.
	 * 
	 * @param img
	 *            The ImageView target for the animation.
	 */
	public void init(ImageView img) {
		// Discards all frames as well as retargeting, so frames must be added again after init.
		frames = new ArrayList<AnimationFrame>();
		imageViewRef = new SoftReference<ImageView>(img);
		// A step of the old sequence that is still pending would run beside the new one.
		if (handler != null)
			handler.removeCallbacksAndMessages(null);
		handler = new Handler();

		if (scheduled)
			this.stop();

		running = false;
		scheduled = false;
		currentFrameIndex = -1;

	}

	/**
	 * Starts the animation sequence.
	 */
	public synchronized void start() {
		running = true;

		if (!scheduled) // only one handler instance is scheduled at a time
			handler.post(new FramesSequenceAnimation(this));
	}

	/**
	 * Stops the animation sequence.
	 */
	public synchronized void stop() {
		// Only clears the flag. The pending runnable sees it on its next run, clears scheduled and
		// calls the stopped listener.
		running = false;
	}

	/**
	 * @return the next frame in the sequence.
	 */
	final AnimationFrame nextFrame() {
		// The index starts at -1, so the first call returns frame 0; with 3 frames it goes 0, 1,
		// 2, 0. An empty list throws IndexOutOfBoundsException.
		currentFrameIndex++;

		if (currentFrameIndex >= frames.size()) // if we've reach the last one
			currentFrameIndex = 0; // cycle back to the first

		return frames.get(currentFrameIndex);
	}

	class FramesSequenceAnimation implements Runnable {

		final FasterAnimationsContainer container;

		FramesSequenceAnimation(FasterAnimationsContainer container) {
			this.container = container;
		}

		@Override
		public void run() {
			ImageView imageView = imageViewRef.get();
			if (!running || imageView == null) {
				scheduled = false; // allow the runnable to be scheduled again
				if (stoppedListener != null)
					stoppedListener.onAnimationStopped();
				return; // just stop
			}
			scheduled = true;
			// A step runs only while the view is shown; otherwise no next step is posted, and a
			// later start() posts the sequence again.
			if (imageView.isShown()) {
				AnimationFrame frame = nextFrame();
				GetImageDrawableTask task = new GetImageDrawableTask(container,
						imageView);
				// The drawable is decoded in the background and set in onPostExecute on the main
				// thread.
				task.execute(frame.getDrawableRes());
				handler.postDelayed(FramesSequenceAnimation.this,
						frame.getDuration());
			} else {
				scheduled = false;
			}
		}
	}

	class GetImageDrawableTask extends AsyncTask<Integer, Integer, Drawable> {
		final FasterAnimationsContainer container;
		private ImageView imageView;

		public GetImageDrawableTask(FasterAnimationsContainer container,
				ImageView imageView) {
			super();
			this.container = container;
			this.imageView = imageView;
		}

		@Override
		protected Drawable doInBackground(Integer... params) {
			return loadDrawable(params);
		}

		@Override
		protected void onPostExecute(Drawable result) {
			updateImage(result);
		}

		protected Drawable loadDrawable(Integer... params) {
			Drawable drawable = imageView.getContext().getResources()
					.getDrawable(params[0]);
			return drawable;
		}

		protected void updateImage(Drawable drawable) {
			super.onPostExecute(drawable);
			if (drawable != null)
				imageView.setImageDrawable(drawable);
			if (container.frameChangedListener != null)
				container.frameChangedListener
						.onFrameChanged(container.currentFrameIndex);
		}
	}

	// inner classes
	class AnimationFrame {

		final FasterAnimationsContainer container;
		private int drawableRes;

		public int getDrawableRes() {
			return drawableRes;
		}

		public int getDuration() {
			return duration;
		}

		private int duration;

		AnimationFrame(FasterAnimationsContainer container, int resId,
				int duration) {
			this.container = container;
			this.drawableRes = resId;
			this.duration = duration;
		}
	}

	public interface OnAnimationFrameChangedListener {
		/**
		 * Invoked every time the current frame is changed
		 * 
		 * @param index
		 *            The index of the current frame
		 */
		public void onFrameChanged(int index);
	}

	public interface OnAnimationStoppedListener {
		public void onAnimationStopped();
	}
}
