import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class BuildScriptRunClosure3 extends Closure implements GeneratedClosure, ScriptOrigin {
    private static final String originalClassName = "_BuildScript_$_run_closure3";

    private static final String contentHash = "4ea008917b8cfad85ee2cf8f37a24e35";
    
    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    // Constructor
    public  BuildScriptRunClosure3(Object outerInstance, Object thisObject) {
        super(outerInstance, thisObject);
        getCallSiteArray();
    }

    // Methods
    public Object doCall(Object it) throws Throwable {
        CallSite[] sites = getCallSiteArray();
        return sites[0].callCurrent(this);
    }

    @Generated
    public Object doCall() throws Throwable {
        getCallSiteArray();
        return this.doCall(null);
    }

    protected MetaClass getStaticMetaClass() {
        if (this.getClass() != BuildScriptRunClosure3.class) return ScriptBytecodeAdapter.initMetaClass(this);
        ClassInfo localClassInfo = staticClassInfo;
        if (localClassInfo == null) staticClassInfo = localClassInfo = ClassInfo.getClassInfo(this.getClass());
        return localClassInfo.getMetaClass();
    }

    
    // Static fields
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    
    // Callsite array management
    private static void fillCallSiteNames(String[] names) {
        names[0] = "useJUnitPlatform";
    }
    
    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[1];
        fillCallSiteNames(names);
        return new CallSiteArray(BuildScriptRunClosure3.class, names);
    }
    
    private static SoftReference<CallSiteArray> callSiteArray;
    
    private static CallSite[] getCallSiteArray() {
        CallSiteArray locCsa = null;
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
