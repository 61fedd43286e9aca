/* Plain stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (com.amap.api.maps.model), not rebuilt: no registry serves the map SDK. Only the member this app calls. */
package com.amap.api.maps.model;

import android.content.Context;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * The context the map SDK keeps once a map has been set up. This app sets up no map, so there
     * is none.
     */
    public static Context getContext() {
        return null;
    }
}
