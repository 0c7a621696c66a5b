/*
 * Bridges a BiConsumer call to ListingBuilder.applyCallback with the stored ApplyCallback and the
 * result. Arguments of other types throw ClassCastException.
 */
package app.parcel;

import app.listing.ListingBuilder;

import app.result.LayoutResult;

import app.call.BiConsumer;

public final class OnApplyFirst implements BiConsumer {
    public final ApplyCallback callback;

    public OnApplyFirst(ApplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object builder, Object result) {
        ((ListingBuilder) builder).applyCallback(this.callback, (LayoutResult) result);
    }
}
