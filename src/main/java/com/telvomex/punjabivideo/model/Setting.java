/*
 * Settings values: a YouTube API key, an ads flag and two share counts.
 */
package com.telvomex.punjabivideo.model;

public class Setting {
    public String youtubeApi;
    public boolean adsVisibility;
    public int videoShare;
    public int videoFbShare;
}
