/*
 * Response body of the ad call, carrying the id that updateAdsSeen receives.
 */
package com.telvomex.punjabivideo.model;

public class Ad {
    public String adid;
}
