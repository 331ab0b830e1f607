/*
 * Scans the application's meta-data bundle and returns, in the bundle's key order, every key whose
 * value equals the marker. If the application info cannot be found, it logs a warning and returns
 * an empty list rather than throwing.
 */
package com.google.firebase.components;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the registrar class names from the application's manifest meta-data: each entry whose
 * value is the marker names a registrar class. A null marker means the ComponentRegistrar name.
 */
final class MetadataRegistrarNameRetriever implements RegistrarNameRetriever {
    private final String marker;

    MetadataRegistrarNameRetriever(String marker) {
        // A null marker becomes the fully qualified ComponentRegistrar class name.
        this.marker = marker != null ? marker : ComponentRegistrar.class.getName();
    }

    @Override
    public List<String> retrieve(Context context) {
        List<String> names = new ArrayList<>();
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    // Calling equals on the marker, never on the value, skips keys whose value is
                    // null or not a string without error.
                    if (marker.equals(metaData.get(key)))
                        names.add(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.", e);
        }
        return names;
    }
}
