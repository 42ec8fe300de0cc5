/*
 * Robolectric tests for b_2 driven by a hand-built lifecycle owner whose registry is the
 * controller's b field, so restore and save calls go through that registry. One test restores a
 * nested bundle, consumes it, saves a provider, and expects a late call after CREATED to be
 * refused. The other expects a second restore to be refused even before the lifecycle moves.
 */
package androidx.savedstate;

import static org.junit.Assert.*;

import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class B2Test {
    private static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    /**
     * The lambda reads the field only when called, so the registry can name itself as owner before
     * the field is assigned.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(() -> this.lifecycle);
    private final b_2 controller = new b_2(new SavedStateRegistryOwner() {
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override
        public SavedStateRegistry getSavedStateRegistry() {
            // Read lazily; by the time the registry is asked for, the controller field has been
            // assigned.
            return controller.b;
        }
    });

    private static Bundle bundle(String key, Bundle value) {
        Bundle bundle = new Bundle();
        bundle.putBundle(key, value);
        return bundle;
    }

    @Test
    public void restoresOnceAndSaves() {
        Bundle state = new Bundle();
        state.putInt("x", 1);
        controller.a(bundle(KEY, bundle("k", state)));
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        assertEquals(1, controller.b.consumeRestoredStateForKey("k").getInt("x"));
        controller.b.registerSavedStateProvider("p", () -> state);
        Bundle out = new Bundle();
        controller.b(out);
        assertSame(state, out.getBundle(KEY).getBundle("p"));
        // Once the lifecycle has reached CREATED, another call to a is expected to fail with the
        // initialization-stage message.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> controller.a(null));
        assertEquals("Restarter must be created only during owner's initialization stage", e.getMessage());
    }

    @Test
    public void secondRestoreRefused() {
        controller.a(null);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> controller.a(null));
        assertEquals("SavedStateRegistry was already restored.", e.getMessage());
    }
}
