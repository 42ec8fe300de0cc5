package app.util2;

import java.util.HashMap;

/**
 * Reports that precaching finished for a source.
 */
public final class PrecacheNotifier implements Runnable {
    public final ReportBridge bridge;
    public final String source;
    public final String cachedSource;
    public final long totalDuration;

    public PrecacheNotifier(ReportBridge reportBridge, String str, String str2, long j) {
        this.bridge = reportBridge;
        this.source = str;
        this.cachedSource = str2;
        this.totalDuration = j;
    }

    @Override
    public final void run() {
        ReportBridge reportBridge = this.bridge;
        String str = this.source;
        String str2 = this.cachedSource;
        long j = this.totalDuration;
        HashMap hashMap = new HashMap();
        hashMap.put("event", "precacheComplete");
        hashMap.put("src", str);
        hashMap.put("cachedSrc", str2);
        // Every value goes out as a string, so a duration of 1500 is sent as "1500".
        hashMap.put("totalDuration", Long.toString(j));
        ReportBridge.dispatchEvent(reportBridge, hashMap);
    }
}
