package tvchannel;

import org.calriren.gbaemu.app.tv.channel.ChannelUpdateWork;

public abstract class ChannelUpdateWorkInjector {
    public static void injectChannelHandler(ChannelUpdateWork work, ChannelHandler channelHandler) {
        work.channelHandler = channelHandler;
    }
}
