// Stand-in for com.tinder.scarlet.retry.ExponentialWithJitterBackoffStrategy under its obfuscated
// name: ctor(base, max, random, defaults mask) is the Kotlin default-argument constructor (mask bit
// 4: default random). The library class is final, so this holds it and is a BackoffStrategy itself.
package d.m.c.q;

import com.tinder.scarlet.retry.BackoffStrategy;
import com.tinder.scarlet.retry.ExponentialWithJitterBackoffStrategy;

import java.util.Random;

public final class c implements BackoffStrategy {
    public final ExponentialWithJitterBackoffStrategy strategy;

    public c(long baseDurationMillis, long maxDurationMillis, Random random, int mask) {
        // The library's default-argument constructor is synthetic; its default random is Random().
        this.strategy = new ExponentialWithJitterBackoffStrategy(baseDurationMillis, maxDurationMillis,
                (mask & 4) != 0 ? new Random() : random);
    }

    @Override
    public long backoffDurationMillisAt(int retryCount) {
        return strategy.backoffDurationMillisAt(retryCount);
    }
}
