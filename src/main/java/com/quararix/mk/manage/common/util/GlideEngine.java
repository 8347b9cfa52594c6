/*
 * Image engine for the picture selector and previewer, with every load done through Glide. One
 * method shows a plain image; one builds folder covers and one builds grid thumbnails, each
 * cropped to a fixed pixel size. The preview method loads a Bitmap first, then decides between the
 * ordinary ImageView and a zoomable SubsamplingScaleImageView according to the image's aspect
 * ratio. It reports loading start and end to the optional callback. A single shared instance is
 * created lazily.
 */
package com.quararix.mk.manage.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片选择器/预览器的图片加载引擎，用Glide加载
 */
public class GlideEngine implements ImageEngine {

    /**
     * 相册目录封面、列表缩略图的尺寸(px)
     */
    private static final int FOLDER_SIZE = 180;
    private static final int GRID_SIZE = 200;

    /**
     * volatile makes the double-checked locking below publish a fully built instance to other
     * threads.
     */
    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // The first check avoids locking once the instance exists; the second check stops two
        // threads that both passed the first check from creating two instances.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so it stops when the
        // Activity is destroyed.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 预览大图：普通图片显示在imageView，长图显示在可缩放的longImageView
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap is needed because onResourceReady must read the pixel width and height to
        // decide whether the image is a long image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // super.onLoadStarted shows the placeholder. The callback then shows the
                        // loading indicator, which both onLoadFailed and onResourceReady hide
                        // again.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        // Without a longImageView, every image takes the ordinary ImageView path.
                        boolean isLongImage = longImageView != null
                                && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                        if (isLongImage) {
                            // 长图：铺满宽度，从顶部开始显示，可缩放（缩放值0会被限制为最小缩放）
                            imageView.setVisibility(View.GONE);
                            longImageView.setVisibility(View.VISIBLE);
                            longImageView.setQuickScaleEnabled(true);
                            longImageView.setZoomEnabled(true);
                            // Double-tap zoom is animated over 100 ms and centred on the tap
                            // point.
                            longImageView.setDoubleTapZoomDuration(100);
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                            // super.onResourceReady is not called on this path, so the bitmap is
                            // only given to longImageView.
                            longImageView.setImage(ImageSource.cachedBitmap(resource),
                                    new ImageViewState(0, new PointF(0, 0), 0));
                        } else {
                            if (longImageView != null) {
                                // Hides the long-image view that an earlier long image may have
                                // made visible.
                                longImageView.setVisibility(View.GONE);
                            }
                            imageView.setVisibility(View.VISIBLE);
                            // super.onResourceReady places the bitmap into imageView.
                            super.onResourceReady(resource, transition);
                        }
                    }
                });
    }

    /**
     * 加载相册目录封面
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asBitmap makes an animated GIF cover show a still first frame. override decodes at
        // 180×180 px, and centerCrop fills that square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(FOLDER_SIZE, FOLDER_SIZE)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 加载图片列表缩略图
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Without asBitmap, Glide may animate GIFs in the grid. Each thumbnail is decoded at
        // 200×200 px and center-cropped.
        Glide.with(context)
                .load(url)
                .override(GRID_SIZE, GRID_SIZE)
                .centerCrop()
                .into(imageView);
    }
}
