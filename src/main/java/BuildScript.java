/*
 * Runs a Gradle project script that sets the project's group and version, sets sourceCompatibility
 * to 15, then configures the repositories, dependencies, test, javafx and jlink blocks by passing
 * each one a closure object, and sets mainClassName. Each dynamic call goes through the call-site
 * slot whose index matches the name stored by fillCallSiteNames, so run and that method must stay
 * in step. The call-site array is built on first use, passed to Instrumented.groovyCallSites, and
 * cached for the class behind a soft reference, so it is rebuilt if the collector clears it.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {
    private static final String originalClassName = "_BuildScript_";

    private static final String contentHash = "cdfdb0c2563a03ef49f1c4f975e58a0b";
    
    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    // Constructor
    public  BuildScript() {
        super();
        // Builds or reuses the shared call-site array, so it exists before run needs it.
        getCallSiteArray();
    }

    // Methods
    public Object run() {
        try {
            CallSite[] sites = getCallSiteArray();
            // Slot 0 is named "group", so this calls group("org.mou") on the script; slot 1 is
            // likewise version.
            sites[0].callCurrent(this, "org.mou");
            sites[1].callCurrent(this, "1.2.6-SNAPSHOT");
            // A plain property assignment through the Groovy meta class, so it needs no call site.
            ScriptBytecodeAdapter.setGroovyObjectProperty(15, BuildScript.class, this, "sourceCompatibility");
            sites[2].callCurrent(this, new BuildScriptRunClosure1(this, this));
            sites[3].callCurrent(this, new BuildScriptRunClosure2(this, this));
            sites[4].callCurrent(this, new BuildScriptRunClosure3(this, this));
            sites[5].callCurrent(this, new BuildScriptRunClosure4(this, this));
            // In Java source "$moduleName" is literal text, and it is passed as it stands.
            ScriptBytecodeAdapter.setGroovyObjectProperty("$moduleName/org.mou.Main", BuildScript.class, this, "mainClassName");
            // The value returned by the jlink call becomes run's result.
            return sites[6].callCurrent(this, new BuildScriptRunClosure5(this, this));
        } catch (Throwable t) {
            // The call rethrows t itself; the throw keyword only satisfies Java's flow rules.
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    protected MetaClass getStaticMetaClass() {
        // Any subclass gets its meta class from initMetaClass, and only this exact class uses the
        // cached ClassInfo.
        if (this.getClass() != BuildScript.class) return ScriptBytecodeAdapter.initMetaClass(this);
        ClassInfo localClassInfo = staticClassInfo;
        if (localClassInfo == null) staticClassInfo = localClassInfo = ClassInfo.getClassInfo(this.getClass());
        return localClassInfo.getMetaClass();
    }

    
    // Static fields
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    
    // Callsite array management
    private static void fillCallSiteNames(String[] names) {
        // Index i here must match sites[i] in run, for example 6 for jlink.
        names[0] = "group";
        names[1] = "version";
        names[2] = "repositories";
        names[3] = "dependencies";
        names[4] = "test";
        names[5] = "javafx";
        names[6] = "jlink";
    }
    
    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[7];
        fillCallSiteNames(names);
        return new CallSiteArray(BuildScript.class, names);
    }
    
    private static SoftReference<CallSiteArray> callSiteArray;
    
    private static CallSite[] getCallSiteArray() {
        CallSiteArray locCsa = null;
        // The referent is read once into locCsa, so a clear by the collector between the check and
        // the return cannot yield null.
        if (callSiteArray == null || (locCsa = callSiteArray.get()) == null) {
            locCsa = instrumentedCallSiteArray();
            callSiteArray = new SoftReference<>(locCsa);
        }
        
        return locCsa.array;
    }
    
    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray callSiteArray = createCallSiteArray();
        Instrumented.groovyCallSites(callSiteArray);
        return callSiteArray;
    }
}
