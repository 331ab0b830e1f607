/*
 * Lets discovery get registrar names through an interface; MetadataRegistrarNameRetriever reads
 * them from manifest meta-data.
 */
package com.google.firebase.components;

import android.content.Context;

import java.util.List;

/**
 * Tells the class names of the registrars that a context lists.
 */
interface RegistrarNameRetriever {
    List<String> retrieve(Context context);
}
