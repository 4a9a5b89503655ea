// Stand-in for the org.beryx.jlink Gradle plugin, which no reachable registry serves. It only
// creates the `jlink` extension that the build script configures; it builds no runtime image.
package org.beryx.jlink;

import org.gradle.api.Plugin;
import org.gradle.api.Project;

public class JlinkPlugin implements Plugin<Project> {
    /**
     * Only creates the extension; the real plugin also adds its jlink tasks.
     */
    public void apply(Project project) {
        project.getExtensions().create("jlink", JlinkExtension.class);
    }
}
