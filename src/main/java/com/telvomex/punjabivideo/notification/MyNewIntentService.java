/*
 * Background worker that asks the video API for the current user's notification video and posts
 * that video's title as a notification. The Retrofit call runs synchronously on the handling
 * thread. A network failure or an empty reply ends the work without posting anything.
 */
package com.telvomex.punjabivideo.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.telvomex.punjabivideo.model.Video;
import com.telvomex.punjabivideo.service.ApiClient;
import com.telvomex.punjabivideo.util.Util;

import java.io.IOException;

public class MyNewIntentService extends IntentService {

    public MyNewIntentService() {
        super("MyNewIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Video video;
        try {
            // execute() blocks until the reply arrives; body() is null for a non-2xx status or a
            // JSON null, and both cases are caught by the check below.
            video = ApiClient.getApiService(Util.BASE_URL).getNotificationVideo(Util.getUserId(this)).execute().body();
        } catch (IOException e) {
            return;
        }
        if (video == null) {
            return;
        }
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(video.title)
                .build();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, notification);
    }

}
