/*
 * Builds one project through BuildScriptMain.configure before any test runs and shares it in a
 * static field. Each test reads one setting: project name, coordinates, Java level, repositories,
 * test dependencies, JUnit Platform use, JavaFX options, main class and jlink options. The last
 * test builds its own bare project without the jlink plugin. It checks that run lets Groovy's
 * MissingMethodException for "jlink" escape unwrapped.
 */
import groovy.lang.MissingMethodException;

import java.io.File;
import java.util.List;

import org.beryx.jlink.JlinkExtension;
import org.gradle.api.JavaVersion;
import org.gradle.api.Project;
import org.gradle.api.artifacts.ArtifactRepositoryContainer;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.plugins.JavaApplication;
import org.gradle.api.plugins.JavaPluginExtension;
import org.gradle.api.tasks.testing.Test;
import org.gradle.api.tasks.testing.junitplatform.JUnitPlatformOptions;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;
import org.openjfx.gradle.JavaFXOptions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

class BuildScriptTest {
    @TempDir
    static File projectDir;

    static Project project;

    /**
     * Configuration runs once, so tests must only read the shared project and never change it.
     */
    @BeforeAll
    static void configure() {
        project = BuildScriptMain.configure(projectDir);
    }

    /**
     * The JUnit annotation is written out in full because the imported name Test refers to
     * Gradle's test task type.
     */
    @org.junit.jupiter.api.Test
    void runsOnTheProjectOfItsDirectory() {
        assertEquals(projectDir, project.getProjectDir());
        assertEquals(projectDir.getName(), project.getName());
    }

    @org.junit.jupiter.api.Test
    void setsGroupAndVersion() {
        assertEquals("org.mou", project.getGroup());
        assertEquals("1.2.6-SNAPSHOT", project.getVersion());
    }

    @org.junit.jupiter.api.Test
    void setsSourceCompatibility15() {
        assertEquals(JavaVersion.VERSION_15,
                project.getExtensions().getByType(JavaPluginExtension.class).getSourceCompatibility());
    }

    @org.junit.jupiter.api.Test
    void usesMavenCentralAlone() {
        // The repositories are copied into a list so they can be indexed, and the size check rules
        // out any repository besides Maven Central.
        List<ArtifactRepository> repositories = List.copyOf(project.getRepositories());
        assertEquals(1, repositories.size());
        assertEquals(ArtifactRepositoryContainer.MAVEN_CENTRAL_URL,
                ((MavenArtifactRepository) repositories.get(0)).getUrl().toString());
    }

    @org.junit.jupiter.api.Test
    void declaresJUnitJupiterForTests() {
        Dependency api = single("testImplementation");
        assertEquals("org.junit.jupiter:junit-jupiter-api:5.6.0", api.getGroup() + ":" + api.getName() + ":" + api.getVersion());
        Dependency engine = single("testRuntimeOnly");
        // The engine is declared without a version, so getVersion returns null and the
        // concatenation yields the text "null".
        assertEquals("org.junit.jupiter:junit-jupiter-engine:null", engine.getGroup() + ":" + engine.getName() + ":" + engine.getVersion());
    }

    @org.junit.jupiter.api.Test
    void runsTestsOnTheJUnitPlatform() {
        // The test task reports JUnitPlatformOptions only when it has been switched to the JUnit
        // Platform.
        assertInstanceOf(JUnitPlatformOptions.class, ((Test) project.getTasks().getByName("test")).getOptions());
    }

    @org.junit.jupiter.api.Test
    void usesJavaFX16WithControlsAndFxml() {
        JavaFXOptions javafx = project.getExtensions().getByType(JavaFXOptions.class);
        assertEquals("16", javafx.getVersion());
        assertEquals(List.of("javafx.controls", "javafx.fxml"), javafx.getModules());
    }

    @org.junit.jupiter.api.Test
    void setsTheApplicationMainClass() {
        assertEquals("$moduleName/org.mou.Main",
                project.getExtensions().getByType(JavaApplication.class).getMainClass().get());
    }

    @org.junit.jupiter.api.Test
    void setsTheJlinkOptionsInOrder() {
        // List equality compares each element, so the compression level must be the Integer 2; a
        // String "2" would fail.
        assertEquals(List.of("--strip-debug", "--compress", 2, "--no-header-files", "--no-man-pages"),
                project.getExtensions().getByType(JlinkExtension.class).getOptions());
    }

    @org.junit.jupiter.api.Test
    void passesGradlesMissingMethodExceptionThroughUnwrapped(@TempDir File dir) {
        // Only two of the three plugins are applied here, so no jlink extension exists when the
        // script reaches it.
        Project bare = ProjectBuilder.builder().withProjectDir(dir).build();
        bare.getPluginManager().apply("application");
        bare.getPluginManager().apply("org.openjfx.javafxplugin");
        BuildScript script = new BuildScript();
        script.init(bare, ((ProjectInternal) bare).getServices());
        // assertThrows passes only if a MissingMethodException itself escapes, and it fails if the
        // exception comes wrapped in another type.
        MissingMethodException missing = assertThrows(MissingMethodException.class, script::run);
        assertEquals("jlink", missing.getMethod());
    }

    /**
     * Asserts that the named configuration holds exactly one dependency and returns it, so a
     * missing or extra declaration fails the calling test.
     */
    private static Dependency single(String configuration) {
        List<Dependency> dependencies = List.copyOf(project.getConfigurations().getByName(configuration).getDependencies());
        assertEquals(1, dependencies.size());
        return dependencies.get(0);
    }
}
