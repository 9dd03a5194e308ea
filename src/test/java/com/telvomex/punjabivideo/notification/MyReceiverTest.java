/*
 * Robolectric tests of the path from a MyReceiver broadcast to a posted notification. Each test
 * starts a local VideoApiServer on a free port and routes the app's plain HTTP traffic through it
 * as a proxy. It then sends the broadcast and takes the service intent that the receiver started.
 * Finally it runs MyNewIntentService on that intent and reads back what the shadow
 * NotificationManager holds.
 */
package com.telvomex.punjabivideo.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.telvomex.punjabivideo.service.ApiClient;
import com.telvomex.punjabivideo.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.VideoApiServer;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private VideoApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new VideoApiServer(0);
        // With these proxy properties set, requests to Util.BASE_URL reach the local server
        // without changing the app's URLs.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private List<Notification> broadcastAndRunService() {
        Intent broadcast = new Intent(app, MyReceiver.class);
        // Fails early unless the manifest registers exactly one receiver for this intent.
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(broadcast, 0).size());
        app.sendBroadcast(broadcast);
        // Idling the main looper delivers the queued broadcast before the started service is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(app.getPackageManager().resolveService(started, 0));
        // buildService only creates the service, so onHandleIntent is called directly and runs on
        // the test thread.
        Robolectric.buildService(MyNewIntentService.class, started).create().get().onHandleIntent(started);
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void broadcastPostsTheUsersNotificationVideo() throws Exception {
        // Video 1 is recorded as watched for user 5, so the server picks the first unwatched
        // video, Giddha Night.
        Util.saveUserId(app, "5");
        ApiClient.getApiService(Util.BASE_URL).insertUserVideo("5", "1", "1").execute();
        List<Notification> posted = broadcastAndRunService();
        assertEquals(1, posted.size());
        assertEquals("Giddha Night", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void nothingIsPostedWhenTheApiCannotBeReached() {
        // With the server gone, the call throws IOException and the service posts nothing.
        server.stop();
        assertTrue(broadcastAndRunService().isEmpty());
    }
}
