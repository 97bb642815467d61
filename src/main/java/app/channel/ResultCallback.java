/*
 * Callback that receives a request result with the channel name, index and parameters it came
 * from.
 */
package app.channel;

import app.RequestResult;

public interface ResultCallback {

    void onResult(String channelName, int index, ChannelParams channelConfig, RequestResult result);

}
