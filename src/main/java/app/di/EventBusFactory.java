/*
 * Dagger provider for a ReceiptViewBinder from the wrapped AppModule. get and the static
 * provideEventBus follow the same path, and neither keeps the built value.
 */
package app.di;

import app.receipts.ReceiptViewBinder;

public final class EventBusFactory implements dagger.internal.Factory {
    private final AppModule component;

    public EventBusFactory(AppModule component) {
        this.component = component;
    }

    @Override
    public ReceiptViewBinder get() {
        return provideEventBus(component);
    }

    public static EventBusFactory create(AppModule component) {
        return new EventBusFactory(component);
    }

    /**
     * A null from the module throws NullPointerException instead of being injected.
     */
    public static ReceiptViewBinder provideEventBus(AppModule component) {
        // Built through createTrolleyStore, despite the result type.
        return (ReceiptViewBinder) dagger.internal.Preconditions.checkNotNullFromProvides(component.createTrolleyStore());
    }
}
