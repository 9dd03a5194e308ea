/*
 * Video record with string id, title and category id; the title becomes the notification title.
 */
package com.telvomex.punjabivideo.model;

public class Video {
    public String videoid;
    public String title;
    public String catid;
}
