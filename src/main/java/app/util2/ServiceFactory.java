/*
 * On each get(), builds a Service from the stored parameters and a fresh supplier value, and
 * returns it as an already completed future.
 */
package app.util2;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import providers.ValueSupplier;

public final class ServiceFactory implements FutureProvider<Service> {
    public final ValueSupplier supplier;
    public final ServiceParams params;

    public ServiceFactory(ValueSupplier supplier, ServiceParams params) {
        this.supplier = supplier;
        this.params = params;
    }

    @Override
    public final Future<Service> get() {
        // create() runs on the caller's thread, so any exception it throws comes out of get()
        // instead of failing the future.
        return CompletableFuture.completedFuture(new Service(this.params, this.supplier.create()));
    }
}
