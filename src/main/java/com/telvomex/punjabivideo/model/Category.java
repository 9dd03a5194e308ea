/*
 * Holder for a category's numeric id and display name; it has no behaviour.
 */
package com.telvomex.punjabivideo.model;

public class Category {
    public int categoryid;
    public String name;
}
