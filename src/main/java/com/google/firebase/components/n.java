package com.google.firebase.components;

import android.content.Context;

import java.util.List;

/**
 * Tells the class names of the registrars that a context lists.
 */
interface n {
    List<String> a(Context context);
}
