/*
 * A plain holder of an app's name and icon address, with public fields and no checks.
 */
package model;

/**
 * An app in the app store lists: its name and the address of its icon.
 */
public class AppStoreItem {
    public String name;
    public String icon;
}
