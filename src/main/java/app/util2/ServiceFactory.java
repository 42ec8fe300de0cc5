package app.util2;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import providers.ValueSupplier;

public final class ServiceFactory implements FutureProvider<Service> {
    public final ValueSupplier context;
    public final ServiceParams provider;

    public ServiceFactory(ValueSupplier supplier, ServiceParams params) {
        this.context = supplier;
        this.provider = params;
    }

    /**
     * Each call builds a new Service synchronously, calling create() again, and wraps it in an
     * already-completed future.
     */
    @Override
    public final Future<Service> get() {
        return CompletableFuture.completedFuture(new Service(this.provider, this.context.create()));
    }
}
