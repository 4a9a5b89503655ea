// Stand-in for the org.beryx.jlink plugin's `jlink` extension: the options handed to jlink.
package org.beryx.jlink;

import java.util.ArrayList;
import java.util.List;

public class JlinkExtension {
    private List<Object> options = new ArrayList<>();

    public List<Object> getOptions() {
        return options;
    }

    public void setOptions(List<Object> options) {
        this.options = options;
    }
}
