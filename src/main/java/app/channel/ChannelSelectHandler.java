/*
 * Turns a three-argument Function3 call into a static BufferedChannel call. The value and channel
 * captured at construction go first, followed by the call's own arguments.
 */
package app.channel;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

public final class ChannelSelectHandler implements Function3 {
    public final Object value;
    public final BufferedChannel channel;

    public ChannelSelectHandler(Object value, BufferedChannel bufferedChannel, SelectInstance selectInstance) {
        this.value = value;
        this.channel = bufferedChannel;
    }

    @Override
    public final Object invoke(Object cause, Object element, Object context) {
        // The cause is cast to Throwable and the context to CoroutineContext, so other types throw
        // ClassCastException. A null cause passes the cast unchanged.
        return BufferedChannel.a(this.value, this.channel, null, (Throwable) cause, element, (CoroutineContext) context);
    }
}
