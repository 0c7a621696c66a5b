/*
 * Wraps a BufferedChannel so that a Function3 call first hands its select argument to b_2.a, then
 * forwards element and context to a static BufferedChannel method.
 */
package app.channel;

import android.support.v4.media.session.b_2;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;

public final class ChannelSendHandler implements Function3 {
    public final BufferedChannel channel;

    public ChannelSendHandler(BufferedChannel bufferedChannel) {
        this.channel = bufferedChannel;
    }

    @Override
    public final Object invoke(Object select, Object element, Object context) {
        b_2.a(select);
        // Only element and context reach this channel call; the select argument stops at the line
        // above.
        return BufferedChannel.b(this.channel, null, element, context);
    }
}
