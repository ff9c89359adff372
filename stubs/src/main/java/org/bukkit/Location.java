// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {

    private final double y;

    public Location(double y) {
        this.y = y;
    }

    public double getY() {
        return y;
    }
}
