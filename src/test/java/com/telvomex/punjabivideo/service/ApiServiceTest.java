/*
 * Plain JUnit checks that ApiService calls built by ApiClient reach the matching server endpoints
 * and decode their replies. A single VideoApiServer serves the whole class. The JVM HTTP proxy
 * properties point at that server, so requests to both base URLs resolve locally.
 */
package com.telvomex.punjabivideo.service;

import static org.junit.Assert.*;

import com.telvomex.punjabivideo.model.Comment;
import com.telvomex.punjabivideo.util.Util;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;

import stubs.VideoApiServer;

public class ApiServiceTest {

    private static VideoApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new VideoApiServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void addedCommentIsListedForItsVideo() throws Exception {
        ApiService api = ApiClient.getApiService(Util.BASE_URL);
        // The raw "success" reply arrives as a String through the scalars converter.
        assertEquals("success", api.addComment("7", "Great song", "3").execute().body());
        ArrayList<Comment> comments = api.getComments("7", "3").execute().body();
        assertEquals(1, comments.size());
        assertEquals("7", comments.get(0).userid);
        assertEquals("Great song", comments.get(0).comment);
    }

    @Test
    public void adCallsReachTheAdService() throws Exception {
        // The ad calls use the second base URL, and the same proxy serves it.
        ApiService api = ApiClient.getApiService(Util.BASE_URL_FOR_AD);
        // The adid from getAds is passed back into updateAdsSeen, so the two calls must run in
        // this order.
        String adId = api.getAds("7", "app").execute().body().adid;
        assertTrue(api.updateAdsSeen("7", "app", adId).execute().isSuccessful());
    }
}
