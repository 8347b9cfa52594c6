package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the AMap 3D map SDK's TextureMapView, a native map renderer that cannot run here.
 * It is a plain view that fills itself with one placeholder colour and hands out its AMap. It takes
 * the lifecycle calls the screen forwards, and once onCreate has run it reports the map loaded on
 * the main thread to the listener registered on its AMap, unless it is destroyed first.
 */
public class TextureMapView extends View {

    /**
     * A pale green-grey, so the empty map area reads as a map and the panels over it stand out.
     */
    private static final int PLACEHOLDER_COLOR = 0xFFDDE8D8;

    private final AMap mAMap = new AMap();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mDestroyed;

    private final Runnable mMapLoadedRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mDestroyed) {
                mAMap.dispatchMapLoaded();
            }
        }
    };

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(PLACEHOLDER_COLOR);
    }

    /**
     * The same AMap for the whole life of the view, available before onCreate as well.
     */
    public AMap getMap() {
        return mAMap;
    }

    /**
     * The load is reported later on the main thread, never from inside this call, so a listener
     * registered right after onCreate still hears it.
     */
    public void onCreate(Bundle savedInstanceState) {
        mDestroyed = false;
        mMainHandler.post(mMapLoadedRunnable);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * There is no camera or map state to keep, so nothing is written to outState.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * A load report still pending is dropped.
     */
    public void onDestroy() {
        mDestroyed = true;
        mMainHandler.removeCallbacks(mMapLoadedRunnable);
    }
}
