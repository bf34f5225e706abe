/*
 * Plain holder of one app entry's paths, name and package name.
 */
package com.eltavel.game;

public class AppItem {
    public String path;
    public String name;
    public String thumbnailPath;
    public String packageName;
}
