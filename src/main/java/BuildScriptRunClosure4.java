import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;
import java.util.List;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class BuildScriptRunClosure4 extends Closure implements GeneratedClosure, ScriptOrigin {
    private static final String originalClassName = "_BuildScript_$_run_closure4";

    private static final String contentHash = "5ab6414ce691d23f17f8d36f24751d43";
    
    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    // Constructor
    public  BuildScriptRunClosure4(Object outerInstance, Object thisObject) {
        super(outerInstance, thisObject);
        getCallSiteArray();
    }

    // Methods
    public Object doCall(Object it) throws Throwable {
        getCallSiteArray();
        ScriptBytecodeAdapter.setGroovyObjectProperty("16", BuildScriptRunClosure4.class, this, "version");
        List list = ScriptBytecodeAdapter.createList(new Object[] {
            "javafx.controls", "javafx.fxml"
        });
        ScriptBytecodeAdapter.setGroovyObjectProperty(list, BuildScriptRunClosure4.class, this, "modules");
        return list;
    }

    @Generated
    public Object doCall() throws Throwable {
        getCallSiteArray();
        return this.doCall(null);
    }

    protected MetaClass getStaticMetaClass() {
        if (this.getClass() != BuildScriptRunClosure4.class) return ScriptBytecodeAdapter.initMetaClass(this);
        ClassInfo localClassInfo = staticClassInfo;
        if (localClassInfo == null) staticClassInfo = localClassInfo = ClassInfo.getClassInfo(this.getClass());
        return localClassInfo.getMetaClass();
    }

    
    // Static fields
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    
    // Callsite array management
    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[0];
        return new CallSiteArray(BuildScriptRunClosure4.class, names);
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
