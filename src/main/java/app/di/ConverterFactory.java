package app.di;

import app.config.CompletedShopCounter;

public abstract class ConverterFactory implements T7.c_2 {

    /**
     * Builds a CompletedShopCounter with no inputs.
     */
    public static CompletedShopCounter provideConverter(AppModule component) {
        return (CompletedShopCounter) T7.b_2.c(component.createCompletedShopCounter());
    }
}
