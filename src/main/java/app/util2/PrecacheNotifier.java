/*
 * Runnable that reports a precache-complete event through ReportBridge.dispatchEvent as a map
 * holding the event name, source, cached source and total duration.
 */
package app.util2;

import java.util.HashMap;

public final class PrecacheNotifier implements Runnable {
    public final ReportBridge bridge;
    public final String source;
    public final String cachedSource;
    public final long totalDuration;

    public PrecacheNotifier(ReportBridge bridge, String source, String cachedSource, long totalDuration) {
        this.bridge = bridge;
        this.source = source;
        this.cachedSource = cachedSource;
        this.totalDuration = totalDuration;
    }

    @Override
    public final void run() {
        HashMap hashMap = new HashMap();
        hashMap.put("event", "precacheComplete");
        hashMap.put("src", source);
        hashMap.put("cachedSrc", cachedSource);
        // The duration is sent as a decimal string, so every value in the map is a String.
        hashMap.put("totalDuration", Long.toString(totalDuration));
        ReportBridge.dispatchEvent(bridge, hashMap);
    }
}
