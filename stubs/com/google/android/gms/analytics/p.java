// Stand-in for Google Analytics' event hit builder: category, action and label.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class p {
    private final Map<String, String> hit = new LinkedHashMap<>();

    public p a(String category) {
        hit.put("category", category);
        return this;
    }

    public p b(String action) {
        hit.put("action", action);
        return this;
    }

    public p c(String label) {
        hit.put("label", label);
        return this;
    }

    public Map<String, String> a() {
        hit.put("type", "event");
        return hit;
    }
}
