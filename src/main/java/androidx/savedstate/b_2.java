/*
 * Attaches a SavedStateRegistry to a SavedStateRegistryOwner. The constructor creates the
 * registry, a(bundle) restores it once while the owner is still INITIALIZED, and b(bundle) writes
 * the registry's saved state into the given bundle.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public final class b_2 {
    public final SavedStateRegistryOwner a;
    public final SavedStateRegistry b;

    /**
     * Order matters here: the lifecycle must still be INITIALIZED. A call made after the registry
     * is restored adds another Recreator before it throws at the isRestored check.
     */
    public void a(Bundle bundle) {
        Lifecycle lifecycle = this.a.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(this.a));
        SavedStateRegistry registry = this.b;
        if (registry.isRestored()) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        registry.performRestore(lifecycle, bundle);
    }

    public void b(Bundle bundle) {
        SavedStateRegistry registry = this.b;
        registry.performSave(bundle);
    }

    public b_2(SavedStateRegistryOwner owner) {
        this.a = owner;
        this.b = new SavedStateRegistry();
    }
}
