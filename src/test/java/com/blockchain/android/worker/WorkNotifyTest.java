/*
 * A Robolectric test that starting the app enqueues the unique work for the base currency. It then
 * runs the worker built by the Application's own worker factory and inspects the notification it
 * posts.
 */
package com.blockchain.android.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.start.AppRun;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The price notification: MainActivity schedules the work at the start, and the worker that the
 * Application's worker factory builds posts the server's prices.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkNotifyTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void theScheduledWorkPostsTheBaseCurrencysPrice() throws Exception {
        AppRun.start();
        Application app = RuntimeEnvironment.getApplication();
        List<WorkInfo> scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("USD").get();
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

        Executor background = Executors.newSingleThreadExecutor();
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        // Built by hand with input base=USD, no tags, run attempt 0, one background executor for
        // both work and tasks, and no progress or foreground updater.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putString("base", "USD").build(), Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                configuration.getWorkerFactory(), null, null);
        // Going through the Application's factory lets it construct WorkNotify itself;
        // createWorkerWithDefaultFallback builds by reflection only if that factory returns null.
        ListenableWorker worker = configuration.getWorkerFactory()
                .createWorkerWithDefaultFallback(app, WorkNotify.class.getName(), parameters);
        // get blocks until the work completes, so the checks below see what it posted.
        assertTrue(worker.startWork().get() instanceof ListenableWorker.Result.Success);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // If nothing was posted under 2019, this is null and the next line throws.
        Notification notification = Shadows.shadowOf(manager).getNotification(2019);
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // Matches for example AVG PRICE: $43,210.55/BTC; the text doubles as the failure message.
        assertTrue(text, text.matches("AVG PRICE: \\$[0-9,]+\\.\\d\\d/BTC"));
        CharSequence[] lines = notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        // The length check runs first, so lines[1] exists when matched against a one-word name, as
        // in Some price: $1,234.56.
        assertTrue(lines.length == 10 && lines[1].toString().matches("\\w+ price: \\$[0-9,]+\\.\\d\\d"));
    }
}
