package com.amap.api.maps;

import com.amap.api.maps.model.MyLocationStyle;

/**
 * Stand-in for the AMap 3D map SDK's AMap, the controller of a map view, whose renderer cannot run
 * here. It keeps what it is told (the map-loaded listener, the location style and whether the
 * location layer is on) so that it can be read back; its TextureMapView reports the load to the
 * listener.
 */
public class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private OnMapLoadedListener mOnMapLoadedListener;
    private MyLocationStyle mMyLocationStyle;
    private boolean mMyLocationEnabled;

    AMap() {
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mOnMapLoadedListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    /**
     * The style last set, or null if none was set.
     */
    public MyLocationStyle getMyLocationStyle() {
        return mMyLocationStyle;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    /**
     * Called by the owning TextureMapView on the main thread once the map counts as loaded.
     */
    void dispatchMapLoaded() {
        if (mOnMapLoadedListener != null) {
            mOnMapLoadedListener.onMapLoaded();
        }
    }
}
