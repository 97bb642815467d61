/*
 * Holds a name and a tracking channel, where the channel is required and the name may be null.
 */
package app.channel;

import app.tracking.Channel;

public class ChannelConfig {

    public final String name;
    public final Channel channel;

    public ChannelConfig(String name, Channel channel) {
        this.name = name;
        if (channel == null) {
            // If the Kotlin check does not throw, the following throw null still raises a
            // NullPointerException.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "channel");
            throw null;
        }
        this.channel = channel;
    }

}
