/*
 * One entry of a video's comment list: the writer's id and the text.
 */
package com.telvomex.punjabivideo.model;

public class Comment {
    public String userid;
    public String comment;
}
