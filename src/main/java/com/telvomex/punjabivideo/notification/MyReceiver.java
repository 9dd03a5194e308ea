/*
 * On any broadcast, starts MyNewIntentService with a new explicit intent; the received intent's
 * action and extras are not passed on.
 */
package com.telvomex.punjabivideo.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//for notification setup
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        context.startService(new Intent(context, MyNewIntentService.class));

    }

}
