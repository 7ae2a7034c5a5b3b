/*
 * An app row's display name, icon address loaded by Glide, and package name.
 */
package com.bp.model;

public class ClassifyModel {
    public String name;
    public String icon;
    public String pkgName;
}
