/*
 * Shows a user's photo with Fresco: a single URL goes through one DraweeHolder, while a list of
 * two or more photos becomes a slideshow. In slideshow mode every photo is prefetched to disk, and
 * its status is kept in photosStatus by list position. Two drawee layers inside a FadeDrawable
 * take turns, and a background HandlerThread wakes every two seconds to post loadNextImage to the
 * main thread, which swaps the hidden layer's controller and fades to it. Window attach and
 * detach, including temporary detach, forward to the holders and start or stop that thread. A
 * RequestListener, if set, hears each final image and each failure.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.FadeDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.drawee.view.MultiDraweeHolder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.mvp.models.user.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ImageSwitcherView extends AppCompatImageView {

    private static final String LOG_TAG = ImageSwitcherView.class.getSimpleName();
    /**
     * Per-photo prefetch states stored in photosStatus: START until the prefetch reports, then
     * SUCCESS or FAILURE.
     */
    private static final int PHOTO_STATUS_SUCCESS = 2;
    private static final int PHOTO_STATUS_FAILURE = 1;
    private static final int PHOTO_STATUS_START = 0;
    /**
     * Chooses the man or woman placeholder whenever a hierarchy is built.
     */
    boolean isMale;
    /**
     * Holder for single-photo mode. It is created once, so its placeholder and rounding are those
     * of the first call.
     */
    DraweeHolder<GenericDraweeHierarchy> mDraweeHolder;
    private ArrayList<String> photosUrl;
    /**
     * Position in photosUrl used as the source for the next loaded image.
     */
    private int mCurrentIndex = 0;
    /**
     * Which of the two layers receives the next image; it alternates between 0 and 1.
     */
    private int mCurrentDraweeIndex = 0;
    private FadeDrawable mFadeDrawable;
    private MultiDraweeHolder<GenericDraweeHierarchy> mMultiDraweeHolder;
    /**
     * Shared by every hierarchy built afterwards, so the corner radius must be set before init.
     */
    protected RoundingParams roundingParams = new RoundingParams();
    /**
     * Keys are positions in photosUrl; values are the status constants.
     */
    private HashMap<Integer, Integer> photosStatus;
    private HandlerThread mHandlerThread;
    private Runnable mStatusChecker;
    private RequestListener requestListener = null;

    public ImageSwitcherView(Context context) {
        super(context);
    }

    public ImageSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, 0);
    }

    public ImageSwitcherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs, defStyleAttr);
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImageSwitcherView, defStyleAttr, 0);
            // Styleable index 0 is the corner radius in pixels; 0 or absent leaves the rounding
            // params untouched.
            int cornersRadius = typedArray.getDimensionPixelSize(0, 0);

            Log.e(LOG_TAG, "cornersRadius " + cornersRadius);

            if (cornersRadius > 0) {
                roundingParams.setCornersRadius(cornersRadius);
            }

            typedArray.recycle();
        }
    }

    public void init(Photo photo, boolean isMale) {
        // A null, missing or empty photo takes the URL path with an empty string. Otherwise the
        // largest non-empty thumbnail wins: 500x500, then 250x250, then 120x180, and the full
        // photo only when none of them is set.
        if (photo == null || photo.getPhoto() == null || photo.getPhoto().isEmpty()) {
            init("", isMale);
        } else {
            String photoUrl = photo.getPhoto();

            if (photo.getThumb500x500() != null && !photo.getThumb500x500().isEmpty()) {
                photoUrl = photo.getThumb500x500();
            } else if (photo.getThumb250x250() != null && !photo.getThumb250x250().isEmpty()) {
                photoUrl = photo.getThumb250x250();
            } else if (photo.getThumb120x180() != null && !photo.getThumb120x180().isEmpty()) {
                photoUrl = photo.getThumb120x180();
            }

            init(photoUrl, isMale);
        }
    }

    public void init(String relativeUrl, boolean isMale) {

        // FULL_FETCH as the lowest permitted level lets the request go past the caches to fetch
        // the image.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(relativeUrl))
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .build();

        PipelineDraweeController dc = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);

                        if (requestListener != null) {
                            requestListener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);

                        if (requestListener != null) {
                            requestListener.onFailure();
                        }
                    }
                })
                .build();

        this.isMale = isMale;

        // Built only on the first call; later calls reuse it and swap only the controller, so a
        // different isMale does not change this placeholder.
        if (mDraweeHolder == null) {
            GenericDraweeHierarchyBuilder hierarchyBuilder = GenericDraweeHierarchyBuilder.newInstance(getResources())
                    .setRoundingParams(this.roundingParams)
                    .setFadeDuration(300)
                    .setPlaceholderImage(isMale ? R.mipmap.ava_man_small : R.mipmap.ava_woman_small);

            mDraweeHolder = new DraweeHolder<>(hierarchyBuilder.build());
        }

        mDraweeHolder.setController(dc);
        // When the view is not yet attached, doAttach attaches the holder once the view reaches
        // the window.
        if (isAttachedToWindow()) {
            mDraweeHolder.onAttach();
        }
        Drawable drawable = mDraweeHolder.getTopLevelDrawable();

        setImageDrawable(drawable);
    }

    public void selfPreview() {
        // Works on a copy of the current user, marks it bold and uses its own photos as the bold
        // set, then passes it to init(User), whose bold branch reads those bold photos.
        User user = BrateVanApplication_.getCopyUser();
        user.setBold(1);
        user.setBoldPhotos(user.getPhotos());

        init(user);
    }

    public void init(List<Photo> photos, Photo mainPhoto, boolean isMale) {
        this.isMale = isMale;

        // With zero or one photo, any running slideshow thread is stopped and dropped, and the
        // main photo is shown through the single-holder path.
        if (photos == null || photos.size() <= 1) {
            if (mHandlerThread != null && mHandlerThread.isAlive()) {
                mHandlerThread.interrupt();
                mHandlerThread.quit();
                mHandlerThread = null;
            }

            init(mainPhoto, isMale);
        } else {
            // Fresh collections are made on each call; initPhotos fills them and starts each
            // prefetch before the layers exist.
            photosStatus = new HashMap<>(photos.size());
            photosUrl = new ArrayList<>(photos.size());

            initPhotos(photos);
            // The previous holder set is detached before it is replaced, so the old set does not
            // stay attached.
            if (mMultiDraweeHolder != null) {
                mMultiDraweeHolder.onDetach();
            }
            mMultiDraweeHolder = new MultiDraweeHolder<>();
            Drawable[] layers = new Drawable[2];

            // One layer shows the current photo while the other receives the next, and
            // FadeDrawable crossfades between them.
            for (int i = 0; i < 2; i++) {
                //create drawee hierarchy for each layer
                GenericDraweeHierarchy hierarchy = createDraweeHierarchy();
                DraweeHolder<GenericDraweeHierarchy> draweeHolder = DraweeHolder.create(hierarchy, this.getContext());
                mMultiDraweeHolder.add(draweeHolder);
                layers[i] = hierarchy.getTopLevelDrawable();
            }
            if (isAttachedToWindow()) {
                mMultiDraweeHolder.onAttach();
            }

            mFadeDrawable = new FadeDrawable(layers);
            mCurrentIndex = 0;
            //set the drawable that holds both layers
            setImageDrawable(mFadeDrawable);

            //init first image
            loadNextImage(true);

            // Starts the two-second ticker unless a thread is already running.
            initSlideShow();
        }
    }

    private void initSlideShow() {
        if (photosUrl != null && photosUrl.size() > 1) {
            // A new thread starts only when none exists. doDetach and the one-photo paths null the
            // reference, so reattaching or the next slideshow starts a fresh one.
            if (mHandlerThread == null || mHandlerThread.isInterrupted()) {
                String name = String.valueOf(new Date().getTime()).concat("_image_switcher");
                mHandlerThread = new HandlerThread(name);
                // Daemon thread, so it does not hold up process exit.
                mHandlerThread.setDaemon(true);
                mHandlerThread.start();

                Looper chatThreadLooper = mHandlerThread.getLooper();
                final Handler handler = new Handler(chatThreadLooper);

                // Runs on the background looper: it sleeps two seconds, posts one step to the main
                // thread, then requeues itself. An interrupt from doDetach or the one-photo paths
                // wakes the sleep with InterruptedException, which the catch swallows without
                // requeueing, ending the loop; quit stops the looper as well.
                mStatusChecker = () -> {
                    try {
                        Log.e(LOG_TAG, "loadNextImage");
                        Thread.sleep(2000);
                        loadNextImageWithUI(false);

                        if (Thread.currentThread().isAlive()) {
                            handler.post(mStatusChecker);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                };

                handler.post(mStatusChecker);
            }
        }
    }

    public void init(User user) {
        isMale = user.isMale();

        // Bold users get the slideshow over their bold photos; others stop any running thread and
        // show only the main photo.
        if (user.isBold()) {
            init(user.getBoldPhotos(), user.getMainPhoto(), user.isMale());
        } else {
            if (mHandlerThread != null && mHandlerThread.isAlive()) {
                mHandlerThread.interrupt();
                mHandlerThread.quit();
                mHandlerThread = null;
            }
            init(user.getMainPhoto(), user.isMale());
        }
    }

    /**
     * Positions follow list order, and each entry starts as START before its cache check or
     * prefetch can overwrite it. With duplicate URLs, indexOf resolves to the first position, so
     * later duplicates keep START.
     */
    private void initPhotos(List<Photo> photos) {
        photosUrl.clear();
        photosStatus.clear();

        for (Photo photo : photos) {
            photosUrl.add(photo.getPhoto());
            photosStatus.put(photosUrl.size() - 1, PHOTO_STATUS_START);
            initPhoto(photo.getPhoto());
        }
    }

    private void initPhoto(final String url) {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setRequestListener(new BaseRequestListener() {

                    @Override
                    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
                        photosStatus.put(photosUrl.indexOf(url), PHOTO_STATUS_SUCCESS);
                    }

                    @Override
                    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
                        photosStatus.put(photosUrl.indexOf(url), PHOTO_STATUS_FAILURE);
                    }
                })
                .build();

        // A disk-cache hit marks SUCCESS right away; otherwise the prefetch listener above records
        // the outcome when it completes.
        if (Fresco.getImagePipeline().isInDiskCacheSync(imageRequest)) {
            photosStatus.put(photosUrl.indexOf(url), PHOTO_STATUS_SUCCESS);
        } else {
            Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, getContext());
        }
    }

    /**
     * Called from the background thread; the step is posted to the main looper because it changes
     * drawables on this view.
     */
    private void loadNextImageWithUI(boolean isInitLoad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadNextImage(isInitLoad);
            }
        });
    }

    public void loadNextImage(boolean isIntLoad) {
        // Example with 3 photos, starting at mCurrentIndex 0 and layer 0: nextIndex is 1 and the
        // layer becomes 1. The status of position 1 decides the step, while the URL loaded is the
        // one at position 0; mCurrentIndex then moves to 1. The layer index toggles on every call,
        // including a START status, where nothing else changes.
        int nextIndex = (mCurrentIndex + 1) % photosUrl.size();
        mCurrentDraweeIndex = (mCurrentDraweeIndex + 1) % 2;

        int photoStatus = photosStatus.get(nextIndex);

        if (photoStatus == PHOTO_STATUS_FAILURE) {
            // On failure, the URL at mCurrentIndex is prefetched again and the index advances
            // without changing the shown layer.
            initPhoto(photosUrl.get(mCurrentIndex));
            mCurrentIndex = nextIndex;
        } else if (photoStatus == PHOTO_STATUS_SUCCESS) {
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(photosUrl.get(mCurrentIndex))).build();

            AbstractDraweeController dc = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            super.onFinalImageSet(id, imageInfo, animatable);

                            if (requestListener != null) {
                                requestListener.onSuccess();
                            }
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);

                            if (requestListener != null) {
                                requestListener.onFailure();
                            }
                        }
                    })
                    .build();

            mCurrentIndex = nextIndex;

            // The controller goes to the layer selected above, then the fade reveals it: instantly
            // on the first load, over 500 ms on slideshow steps.
            mMultiDraweeHolder.get(mCurrentDraweeIndex).setController(dc);

            //commit the transition
            mFadeDrawable.setTransitionDuration(isIntLoad ? 0 : 500);
            mFadeDrawable.fadeToLayer(mCurrentDraweeIndex);
        }
    }

    /**
     * Builds one layer's hierarchy with the current isMale placeholder and the shared rounding
     * params; it is called once per layer whenever a slideshow is set up.
     */
    GenericDraweeHierarchy createDraweeHierarchy() {
        GenericDraweeHierarchyBuilder hierarchyBuilder = GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setRoundingParams(roundingParams)
                .setFadeDuration(300)
                .setPlaceholderImage(isMale ? R.mipmap.ava_man_small : R.mipmap.ava_woman_small);

        return hierarchyBuilder.build();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e(LOG_TAG, "onDetachedFromWindow");
        onDetach();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e(LOG_TAG, "onAttachedToWindow");
        onAttach();
    }

    /**
     * Temporary detach is handled like a full detach, and finishing it like a reattach.
     */
    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        Log.e(LOG_TAG, "onStartTemporaryDetach");
        onDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        Log.e(LOG_TAG, "onFinishTemporaryDetach");
        onAttach();
    }

    protected void onAttach() {
        doAttach();
    }

    protected void onDetach() {
        doDetach();
    }

    /**
     * Reattaches whichever holders exist and restarts the slideshow when the list has more than
     * one photo; init calls made while detached rely on this.
     */
    protected void doAttach() {
        if (mDraweeHolder != null) {
            mDraweeHolder.onAttach();
        }

        if (mMultiDraweeHolder != null) {
            mMultiDraweeHolder.onAttach();
        }

        initSlideShow();
    }

    /**
     * The slideshow is interrupted, its looper quit and the reference dropped, so the next doAttach
     * can start a new thread.
     */
    protected void doDetach() {
        if (mHandlerThread != null) {
            if (mHandlerThread.isAlive()) {
                mHandlerThread.interrupt();
                mHandlerThread.quit();
            }

            mHandlerThread = null;
        }

        if (mDraweeHolder != null) {
            mDraweeHolder.onDetach();
        }

        if (mMultiDraweeHolder != null) {
            mMultiDraweeHolder.onDetach();
        }
    }

    public RequestListener getRequestListener() {
        return requestListener;
    }

    /**
     * Replaces the listener read by both the single-photo and the slideshow controllers; null
     * turns the callbacks off.
     */
    public void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    /**
     * onSuccess fires for each final image set, so in a slideshow it repeats on every successful
     * step; onFailure fires for each failed load.
     */
    public interface RequestListener {
        void onSuccess();

        void onFailure();
    }
}
