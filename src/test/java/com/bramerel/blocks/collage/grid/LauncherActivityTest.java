/*
 * Covers the launcher's buttons, its storage permission flow, its more-apps grid and its back
 * handling, plus the start screen's image. launch points the more-apps address at a local port
 * and, offline, removes the active network before building the activity. started reads the next
 * started intent as a class name or a link, and click performs a click and idles the main looper.
 * Tests check the intents the shadow recorded rather than running the screens they name.
 */
package com.bramerel.blocks.collage.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.ads.made.MainE;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    static LauncherActivity launch(boolean online) {
        // The more-apps list is asked of this machine, where no server answers.
        AppConfig.startAdUrl = "http://localhost:1/apps";
        // Clearing the network before setupActivity is what lets the offline test find the
        // more-apps grid already hidden when the launcher comes up.
        if (!online) {
            ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(network).setActiveNetworkInfo(null);
        }
        return Robolectric.setupActivity(LauncherActivity.class);
    }

    static String started(LauncherActivity launcher) {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // Screen intents name a class, but the rate and more-apps links carry no component. For
        // those the data URI is returned, so one helper compares both kinds against a string.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getData().toString();
    }

    static void click(LauncherActivity launcher, int id) {
        launcher.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startWithThePermissionOpensTheFrameMenu() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        LauncherActivity launcher = launch(true);
        click(launcher, R.id.start);
        assertEquals(FrameMenuActivity.class.getName(), started(launcher));
    }

    @Test
    public void aRefusalShowsThePermissionDialogWhoseButtonsCloseItAndAskAgain() {
        LauncherActivity launcher = launch(true);
        click(launcher, R.id.start);
        // Without the permission, the click first starts the system permission request. The null
        // that follows shows nothing else was started, the frame menu included.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(launcher).getNextStartedActivity().getAction());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(STORAGE, asked.requestedPermissions[0]);

        // A denial fed back under the recorded request code makes the launcher show its permission
        // dialog.
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_later).performClick();
        assertFalse(dialog.isShowing());
        // The later button closes the dialog without asking again, so the last request is still
        // the same object.
        assertEquals(asked, shadowOf(launcher).getLastRequestedPermission());

        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_letdothis).performClick();
        assertFalse(dialog.isShowing());
        // The other button closes the dialog and makes a fresh request for the same permission,
        // seen as a different request object.
        assertNotSame(asked, shadowOf(launcher).getLastRequestedPermission());
        assertEquals(STORAGE, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void myCreationsWithNoCreationsOpensTheStartScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        LauncherActivity launcher = launch(true);
        click(launcher, R.id.mycreation);
        assertEquals(StartActivity.class.getName(), started(launcher));
    }

    @Test
    public void rateUsAndMoreAppsOpenTheirLinksOrSayNothingCanOpenThem() {
        LauncherActivity launcher = launch(true);
        click(launcher, R.id.rateus);
        assertEquals("market://details?id=com.bramerel.blocks.collage.grid", started(launcher));
        click(launcher, R.id.moreapp);
        assertEquals(AppConfig.developerUrl, started(launcher));

        // With checkActivities(true), the shadow refuses intents no installed activity resolves.
        // The same two clicks then start nothing, and the launcher shows its toasts instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(launcher, R.id.rateus);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        click(launcher, R.id.moreapp);
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMoreAppsGridIsFilledFromTheNetworkAndATapOpensThatApp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the address. The
        // served list holds two apps whose icon addresses point where nothing answers, so only the
        // list itself loads.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        String apps = "{\"Applications\":[{\"ap_link\":\"market://details?id=one\",\"ap_icon\":\"http://localhost:1/one.png\"},"
                + "{\"ap_link\":\"market://details?id=two\",\"ap_icon\":\"http://localhost:1/two.png\"}]}";
        server.createContext("/apps", exchange -> {
            byte[] body = apps.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            AppConfig.startAdUrl = "http://localhost:" + server.getAddress().getPort() + "/apps";
            LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
            GridView grid = launcher.findViewById(R.id.slash_grid);
            // The list arrives off the main thread. waitFor keeps idling the main looper until an
            // adapter is attached, and fails once its time limit passes.
            PhotoCollageActivityTest.waitFor(() -> grid.getAdapter() != null);
            assertEquals(View.VISIBLE, grid.getVisibility());
            assertEquals(2, grid.getAdapter().getCount());
            // getView builds a fresh row for position 1, and clicking that row is expected to open
            // the second app's link.
            grid.getAdapter().getView(1, null, grid).performClick();
            assertEquals("market://details?id=two", started(launcher));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void backOnlineOpensTheExitScreen() {
        LauncherActivity launcher = launch(true);
        launcher.onBackPressed();
        assertEquals(MainE.class.getName(), started(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void backOfflineAsksBeforeLeaving() {
        LauncherActivity launcher = launch(false);
        assertEquals(View.GONE, launcher.findViewById(R.id.slash_grid).getVisibility());
        launcher.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to Exit ?", shadowOf(dialog).getMessage());
        // The negative button dismisses the dialog and leaves the launcher running. In the second
        // round, the positive button finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(launcher.isFinishing());

        launcher.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void theStartScreensImageOpensTheFrameMenuAndClosesIt() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.img_start1).performClick();
        assertEquals(FrameMenuActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
