package app.data.livedata

import androidx.lifecycle.MutableLiveData
import java.net.InetAddress

/**
 * Looks up the host name of [address] (a reverse lookup, which blocks: call it off the main thread),
 * keeps it in [names] and posts them to [hostNames].
 */
fun resolveHostName(
    hostNames: MutableLiveData<Map<InetAddress, String>>,
    address: InetAddress,
    names: MutableMap<InetAddress, String>
) {
    names[address] = address.canonicalHostName
    hostNames.postValue(names)
}
