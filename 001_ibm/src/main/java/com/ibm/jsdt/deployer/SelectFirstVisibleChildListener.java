/*
 * Navigator listener that, when its entry is selected, passes the selection on to the first child
 * of that entry whose isVisible is true, by calling that child's entrySelectedAction. Children are
 * scanned in the order getChildren returns them, and leaving the entry does nothing. The
 * constructor and the selection method are wrapped in TraceLoggerAspect before and after-returning
 * advice, built from the static join point parts below.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.deployer.navigator.NavigatorEntry;
import com.ibm.jsdt.deployer.navigator.NavigatorEvent;
import com.ibm.jsdt.deployer.navigator.NavigatorListener;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener that selects the first child of the given entry that is visible.
 * 
 */
public class SelectFirstVisibleChildListener implements NavigatorListener {

	/**
	 * Parent whose children are scanned. It is stored without a null check, so a null entry fails
	 * only when performSelectedAction calls getChildren.
	 */
	private NavigatorEntry entry;
	
	public SelectFirstVisibleChildListener(NavigatorEntry entry) {
        JoinPoint ajc$tjp_0 = Factory.makeJP(ajc$constructorJP$0, this, this, entry);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$6$8347f647(ajc$constructorJP$0, ajc$tjp_0);
        this.entry = entry;
	}

	/* (non-Javadoc)
	 * @see com.ibm.jsdt.deployer.navigator.NavigatorListener#performSelectedAction(com.ibm.jsdt.deployer.navigator.NavigatorEvent)
	 */
	public void performSelectedAction(NavigatorEvent ne) {	    
        JoinPoint ajc$tjp_1 = Factory.makeJP(ajc$constructorJP$1, this, this, ne);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$8$9888ecc0(ajc$constructorJP$1, ajc$tjp_1);
        // Unchecked cast: each element is treated as a NavigatorEntry. With no children, or none
        // visible, nothing is selected and the method simply returns.
        for (NavigatorEntry child : (List<NavigatorEntry>) entry.getChildren())
        {
            if (child.isVisible())
            {
             child.entrySelectedAction();
             // Stops after the first match. For example, with children hidden, visible, visible,
             // only the second child is selected.
             break;
            }
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$12$9888ecc0(null, ajc$constructorJP$1);
	}

	/**
	 * Nothing is finalized when the entry is left.
	 */
	public void performFinalizeAction(NavigatorEvent ne) {
	}
	private static final JoinPoint.StaticPart ajc$constructorJP$0;
	private static final JoinPoint.StaticPart ajc$constructorJP$1;	static 
	{
		// Built once when the class loads; each constructor call and each performSelectedAction
		// call reuses these descriptions for its trace advice.
		Factory factory = new Factory("SelectFirstVisibleChildListener.java", com.ibm.jsdt.deployer.SelectFirstVisibleChildListener.class);
		ajc$constructorJP$0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.ibm.jsdt.deployer.SelectFirstVisibleChildListener", "com.ibm.jsdt.deployer.navigator.NavigatorEntry:", "entry:", ""), 41);
		ajc$constructorJP$1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "performSelectedAction", "com.ibm.jsdt.deployer.SelectFirstVisibleChildListener", "com.ibm.jsdt.deployer.navigator.NavigatorEvent:", "ne:", "", "void"), 46);
	}

}
