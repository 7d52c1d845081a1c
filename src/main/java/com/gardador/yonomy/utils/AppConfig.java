package com.gardador.yonomy.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public AppConfig init() {
        return this;
    }

    public Typeface getTypeface(String assetPath, Context context) {
        Typeface typeface = typefaces.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            typefaces.put(assetPath, typeface);
        }
        return typeface;
    }
}
