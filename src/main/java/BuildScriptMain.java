/*
 * Creates an in-memory Gradle project for a directory with ProjectBuilder and applies the
 * application, JavaFX and jlink plugins. It then passes the project and its service registry to a
 * BuildScript and runs it. The plugins must be applied first, because the script configures the
 * extensions they create; without the jlink plugin, run throws a MissingMethodException for
 * "jlink". main then prints the configured group, version, repositories, dependencies, test
 * framework, JavaFX settings, main class and jlink options.
 */
import java.io.File;
import java.io.IOException;

import org.beryx.jlink.JlinkExtension;
import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.plugins.JavaApplication;
import org.gradle.api.plugins.JavaPluginExtension;
import org.gradle.api.tasks.testing.Test;
import org.gradle.testfixtures.ProjectBuilder;
import org.openjfx.gradle.JavaFXOptions;

public class BuildScriptMain {
    // Does Gradle's part for the build script: the project, the plugins of its plugins block, then the script.
    public static Project configure(File projectDir) {
        // The project takes the directory's own name, so its name matches the folder it was built
        // on.
        Project project = ProjectBuilder.builder().withProjectDir(projectDir).withName(projectDir.getName()).build();
        project.getPluginManager().apply("application");
        project.getPluginManager().apply("org.openjfx.javafxplugin");
        project.getPluginManager().apply("org.beryx.jlink");
        BuildScript script = new BuildScript();
        // The cast to ProjectInternal exposes the service registry the script needs, and init has
        // to come before run.
        script.init(project, ((ProjectInternal) project).getServices());
        script.run();
        return project;
    }

    public static void main(String[] args) throws IOException {
        // The canonical form matters for the name: new File(".").getName() is ".", while the
        // canonical file of "." ends in the real directory name.
        File projectDir = new File(args.length > 0 ? args[0] : ".").getCanonicalFile();
        Project project = configure(projectDir);
        System.out.println("project: " + project.getGroup() + ":" + project.getName() + ":" + project.getVersion()
                + " in " + projectDir);
        System.out.println("sourceCompatibility: "
                + project.getExtensions().getByType(JavaPluginExtension.class).getSourceCompatibility());
        for (ArtifactRepository repository : project.getRepositories()) {
            System.out.println("repository: " + repository.getName());
        }
        for (Configuration configuration : project.getConfigurations()) {
            for (Dependency dependency : configuration.getDependencies()) {
                System.out.println(configuration.getName() + ": " + dependency.getGroup() + ":" + dependency.getName()
                        + (dependency.getVersion() == null ? "" : ":" + dependency.getVersion()));
            }
        }
        // The cast assumes the "test" task is a Gradle Test task, as the application plugin
        // creates it.
        Test test = (Test) project.getTasks().getByName("test");
        System.out.println("test framework: " + test.getTestFramework().getClass().getSimpleName());
        JavaFXOptions javafx = project.getExtensions().getByType(JavaFXOptions.class);
        System.out.println("javafx: " + javafx.getVersion() + " " + javafx.getModules());
        // get() throws if the script left mainClass unset.
        System.out.println("mainClass: " + project.getExtensions().getByType(JavaApplication.class).getMainClass().get());
        System.out.println("jlink options: " + project.getExtensions().getByType(JlinkExtension.class).getOptions());
        // ProjectBuilder leaves a non-daemon thread behind.
        System.exit(0);
    }
}
