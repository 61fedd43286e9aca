/*
 * Tests the update check that runs when the main screen starts. The offer() helper fakes a
 * connected Wi-Fi network before calling main(), then returns the latest alert dialog once one
 * appears. The first test checks the dialog's title, notes and ignore button. It then accepts the
 * offer and compares the installed file with the package the backend serves. The second test marks
 * the backend's update record as forced before the offer is made.
 */
package com.garrotix.doctor.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class UpdateCheckTest extends MainScreens {

    /** Starts on Wi-Fi, connected as a device is (the app checks only there); returns the offer. */
    private AlertDialog offer() {
        // The network must be in place before main() runs, because the offer is looked for only
        // after the screen has started.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main();
        // The offer arrives after a request, so the test polls for the dialog rather than reading
        // it at once.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void onWifiTheNewerVersionOfThisAppIsOfferedAndDownloaded() throws IOException {
        AlertDialog offer = offer();
        assertEquals("发现新版本 1.1.0", shadowOf(offer).getTitle().toString());
        assertTrue("an update that isn't forced may be ignored", offer.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        assertEquals("1. 问诊列表支持按患者搜索\n2. 修复已知问题", shadowOf(offer).getMessage().toString());

        // Accepting starts the download; started() yields the install intent only once the file is
        // written.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's file holds the same bytes as the package stored under that name in the
        // backend, so the whole download was saved.
        assertArrayEquals(backend.files.get("SC0003_1.1.0.apk"), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void aForcedUpdateCannotBeIgnored() {
        // The flag is changed in the backend record before offer() runs, so the check reads the
        // forced update from its first request.
        backend.store.find("appUpdates", "typeCode", "SC0003").put("forceUp", "1");
        AlertDialog offer = offer();
        assertFalse(offer.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        // A forced offer has no ignore button and can't be dismissed with back or by touching
        // outside it.
        assertFalse(shadowOf(offer).isCancelable());
    }
}
