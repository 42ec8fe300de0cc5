package app.util2;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Passes report events, each a map of string fields, on to a listener.
 */
public final class ReportBridge {
    public final Consumer<Map<String, String>> listener;

    public ReportBridge(Consumer<Map<String, String>> listener) {
        this.listener = listener;
    }

    public static void dispatchEvent(ReportBridge bridge, Map<String, String> event) {
        bridge.listener.accept(event);
    }
}
