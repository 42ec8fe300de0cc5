package app.util2;

/**
 * What prepareChildSource attached to a source, kept so that release detaches the same instances.
 */
public final class SourceBinding {
    public final MaskingSource source;
    public final SourceCaller caller;
    public final ForwardingListener eventListener;

    public SourceBinding(MaskingSource source, SourceCaller caller, ForwardingListener eventListener) {
        this.source = source;
        this.caller = caller;
        this.eventListener = eventListener;
    }
}
