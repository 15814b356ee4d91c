/*
 * Stand-in for com.google.android.gms.maps.MapView (Google Play services, the device's, not on
 * these machines), written from this app's calls: a plain FrameLayout with no map tiles. It hands
 * its GoogleMap to getMapAsync's callback (posted, as the device does), and shows each added marker
 * as an icon placed by Web Mercator projection around the camera; tapping an icon taps the marker.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Map;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xDA));
    }

    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    callback.onMapReady(map);
                }
            }
        });
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void onLowMemory() {
    }

    /** Nothing to keep: onCreate starts from the layout's camera whatever it is given. */
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        showMarkers();
    }

    /** Puts one icon per marker where the camera shows it (its bottom centre on the spot). */
    void showMarkers() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        double worldSize = 256 * density * Math.pow(2, map.cameraZoom);
        double centerX = worldX(map.cameraTarget, worldSize);
        double centerY = worldY(map.cameraTarget, worldSize);
        for (Map.Entry<Marker, MarkerOptions> entry : map.markers.entrySet()) {
            final Marker marker = entry.getKey();
            ImageView icon = new ImageView(getContext());
            BitmapDescriptor descriptor = entry.getValue().getIcon();
            Drawable drawable;
            if (descriptor != null) {
                icon.setImageResource(descriptor.getResourceId());
                drawable = icon.getDrawable();
            } else {
                ShapeDrawable dot = new ShapeDrawable(new OvalShape());
                dot.getPaint().setColor(Color.RED);
                int size = (int) (16 * density);
                dot.setIntrinsicWidth(size);
                dot.setIntrinsicHeight(size);
                icon.setImageDrawable(dot);
                drawable = dot;
            }
            int iconWidth = drawable == null ? 0 : Math.max(drawable.getIntrinsicWidth(), 0);
            int iconHeight = drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 0);
            double x = getWidth() / 2.0 + worldX(marker.getPosition(), worldSize) - centerX;
            double y = getHeight() / 2.0 + worldY(marker.getPosition(), worldSize) - centerY;
            icon.setTranslationX((float) (x - iconWidth / 2.0));
            icon.setTranslationY((float) (y - iconHeight));
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.onMarkerTapped(marker);
                }
            });
            // placed from the left edge whatever the layout direction (Arabic lays out right to left)
            addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        }
    }

    private static double worldX(LatLng latLng, double worldSize) {
        return (latLng.longitude + 180) / 360 * worldSize;
    }

    private static double worldY(LatLng latLng, double worldSize) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latLng.latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
