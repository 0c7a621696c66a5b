/*
 * Contract for a Kotlin suspend-style collect that takes a map and two two-argument callbacks.
 */
package app.coroutines;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ThrottledCollector {

    Object collect(Map origination,
                   Function2 emit,
                   Function2 all,
                   Continuation continuation);
}
