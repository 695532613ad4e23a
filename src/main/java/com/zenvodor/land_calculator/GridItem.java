/*
 * Immutable holder for one grid tile's text, page URI and icon resource id: the constructor sets
 * every field once, with no checks, and the getters only read them.
 */
package com.zenvodor.land_calculator;

/**
 * One tile of the service grid: its title, description, service time, page and icon.
 */
public class GridItem {

    private final String title;
    private final String details;
    private final String serviceTime;
    private final String pathUri;
    private final int iconResId;

    public GridItem(String title, String details, String serviceTime, String pathUri, int iconResId) {
        this.title = title;
        this.details = details;
        this.serviceTime = serviceTime;
        this.pathUri = pathUri;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getPathUri() {
        return pathUri;
    }

    public int getIconResId() {
        return iconResId;
    }
}
