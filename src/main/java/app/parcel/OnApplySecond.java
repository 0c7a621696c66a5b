/*
 * Bridges a BiConsumer call to ListingBuilder.applyConfig with the stored ConfigData. The builder
 * and result are cast, so other types throw ClassCastException.
 */
package app.parcel;

import app.listing.ListingBuilder;

import app.result.LayoutResult;

import app.call.BiConsumer;

public final class OnApplySecond implements BiConsumer {
    public final ConfigData callback;

    public OnApplySecond(ConfigData callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object builder, Object result) {
        ((ListingBuilder) builder).applyConfig(this.callback, (LayoutResult) result);
    }
}
