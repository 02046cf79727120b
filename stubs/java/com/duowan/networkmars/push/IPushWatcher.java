// Stand-in for the network SDK's push watcher (networkmars, not served).
package com.duowan.networkmars.push;

public interface IPushWatcher {
    void onCastPush(int uri, byte[] msg);
}
