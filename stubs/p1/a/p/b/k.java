// Stand-in for io.reactivex.rxjava3.core.Scheduler under its obfuscated name: a Scheduler that
// hands its workers and clock on to the library's scheduler it holds.
package p1.a.p.b;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;

public class k extends Scheduler {
    public final Scheduler scheduler;

    public k(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }

    @Override
    public long now(TimeUnit unit) {
        return scheduler.now(unit);
    }
}
