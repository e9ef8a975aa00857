// Stand-in for the 1.7.10 game's ResourceLocation: a file at assets/<domain>/<path> on the classpath.
package net.minecraft.util;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Objects;

public class ResourceLocation {
    private final String domain;
    private final String path;

    /**
     * There is no one-string "domain:path" constructor here, unlike the game.
     */
    public ResourceLocation(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }

    /** Opens the file; fails when it does not ship. */
    public InputStream open() throws FileNotFoundException {
        InputStream in = ResourceLocation.class.getClassLoader().getResourceAsStream("assets/" + domain + "/" + path);
        if (in == null) {
            throw new FileNotFoundException("Missing resource " + this);
        }
        return in;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && domain.equals(((ResourceLocation) other).domain) && path.equals(((ResourceLocation) other).path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(domain, path);
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
