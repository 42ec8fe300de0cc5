package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.e_2;
import androidx.lifecycle.j_2;

import collection.IterableMap;

import java.util.Map;

public final class b_2 {
    public final c_2 a;
    public final a_2 b;

    /**
     * Must run while the owner's lifecycle is still INITIALIZED, and only once; a second call
     * throws because the restored flag is already set.
     */
    public void a(Bundle bundle) {
        e_2 lifecycle = this.a.a();
        if (((j_2) lifecycle).b != e_2.c_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.a(new Recreator(this.a));
        a_2 registry = this.b;
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (bundle != null) {
            // A null bundle leaves the stored state unset; only the nested bundle under this key
            // is kept.
            registry.b = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(registry));
        registry.c = true;
    }

    public void b(Bundle bundle) {
        a_2 registry = this.b;
        Bundle components = new Bundle();
        // Restored entries that are not yet claimed are copied first, so a live provider with the
        // same key overwrites them.
        Bundle restored = registry.b;
        if (restored != null) {
            components.putAll(restored);
        }
        IterableMap.EntryIterator iterator = registry.a_4.entryIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((a_2.b_2) entry.getValue()).a());
        }
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }

    public b_2(c_2 owner) {
        this.a = owner;
        this.b = new a_2();
    }
}
