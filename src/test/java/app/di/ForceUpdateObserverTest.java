/*
 * Starts the app, stores force-update data that demands an update, and waits for MainActivity to
 * show its update dialog. The data is the bundled asset with two fields edited. It is stored
 * through the billing database's sku dao on a worker thread that is joined before waiting.
 * tearDown stores the unedited asset again and then stops the app.
 */
package app.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.start.AppRun;

import com.blockchain.android.MainActivity;
import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.explorer.R;
import com.google.gson.Gson;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Force-update data that requires a newer version than 32 shows MainActivity's update dialog. */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateObserverTest {

    private MainActivity activity;

    /** The bundled data again: the database outlives the test in this JVM. */
    @After
    public void tearDown() throws Exception {
        ForceUpdateAds bundled = new Gson().fromJson(bundledJson(), ForceUpdateAds.class);
        // The write runs off the test thread and is joined, so it is done before AppRun.stop.
        Thread store = new Thread(() -> LocalBillingDatabase.Companion.getInstance(activity).skuDao().insert(bundled));
        store.start();
        store.join();
        AppRun.stop();
    }

    private String bundledJson() throws Exception {
        try (InputStream in = activity.getAssets().open("force_update_ads.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void storedDataThatRequiresAnUpdateShowsTheDialog() throws Exception {
        activity = AppRun.start().get();
        String json = bundledJson();
        // The edits must match the asset's text exactly, spacing included. If the asset is
        // formatted otherwise, replace changes nothing and the data still does not require an
        // update.
        ForceUpdateAds required = new Gson().fromJson(json.replace("\"force_update_required\": false",
                "\"force_update_required\": true").replace("\"version_code\": 1", "\"version_code\": 33"), ForceUpdateAds.class);
        Thread store = new Thread(() -> LocalBillingDatabase.Companion.getInstance(activity).skuDao().insert(required));
        store.start();
        store.join();

        // Waits up to 150 rounds of about 20 ms for a dialog that is showing and contains the
        // install button.
        assertTrue(AppRun.settle(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btnInstall) != null;
        }, 150));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnInstall));
    }
}
