// Stand-in for the Bukkit/Spigot 1.20 API: only what the plug-in and XSeries call.
package org.bukkit.util;

public class Vector {
    private final double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Vector)) {
            return false;
        }
        Vector v = (Vector) other;
        return x == v.x && y == v.y && z == v.z;
    }

    @Override
    public int hashCode() {
        // + 0.0 turns -0.0 into 0.0, which equals already treats alike
        return java.util.Objects.hash(x + 0.0, y + 0.0, z + 0.0);
    }
}
