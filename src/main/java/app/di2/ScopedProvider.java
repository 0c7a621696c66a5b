/*
 * Marks a javax.inject Provider as scoped, adding no methods.
 */
package app.di2;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
