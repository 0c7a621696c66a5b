package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface Timer {

    /**
     * Getter to see if the timer is enabled.
     */
    Boolean isEnabled();

    /**
     * Getter to get the total duration of the timer.
     */
    Duration getDelay();

    /**
     * Getter to see the total ratio of the timer.
     */
    Double getRatio();

    /**
     * Await if the timer is ready.
     *
     * @param continuation the continuation.
     */
    Object awaitReady(Continuation continuation);

    /**
     * The default awaitReady body returns at once with Unit, meaning the timer is treated as ready
     * without suspending.
     */
    abstract class DefaultImpls {
        public static Object awaitDefault(Timer _this, Continuation continuation) {
            return Unit.INSTANCE;
        }
    }
}
