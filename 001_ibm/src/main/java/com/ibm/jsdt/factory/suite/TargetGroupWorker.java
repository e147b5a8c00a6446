/*
 * Builds one target group from an id and two sets of internal ids (task ids and task group ids).
 * When doWork runs, it hands a new TargetGroup made from that id, plus both sets, to the factory
 * from getFactory(). Callers set the id and add ids first, because createTargetGroup reads
 * whatever state exists at that moment; an id that was never set reaches the TargetGroup
 * constructor as null. Both sets start null and are created on first access by their getters,
 * which the add, contains, isEmpty and createTargetGroup methods all go through. Every method
 * reports entry to TraceLoggerAspect, and all but the constructor also report normal return, each
 * using a static join point descriptor built once in the static initializer.
 */
package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.TargetGroup;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * A SuiteFactoryWorker whose doWork registers one new TargetGroup per call; calling doWork twice
 * registers two TargetGroup objects that are given the same two set instances.
 */
public class TargetGroupWorker extends SuiteFactoryWorker {

	/** The target group id. */
	private String targetGroupId;
	
	/** The internal task ids. */
	private Set<String> internalTaskIds;
	
	/** The internal task group ids. */
	private Set<String> internalTaskGroupIds;

	/**
	 * One static join point descriptor per traced member, all assigned in the static initializer
	 * when the class loads, so each is set before the constructor or any method can use it.
	 */
	private static final JoinPoint.StaticPart constructorSjp;
	private static final JoinPoint.StaticPart doWorkSjp;
	private static final JoinPoint.StaticPart getTargetGroupIdSjp;
	private static final JoinPoint.StaticPart setTargetGroupIdSjp;
	private static final JoinPoint.StaticPart getInternalTaskIdsSjp;
	private static final JoinPoint.StaticPart addInternalTaskIdSjp;
	private static final JoinPoint.StaticPart addInternalTaskIdsSjp;
	private static final JoinPoint.StaticPart getInternalTaskGroupIdsSjp;
	private static final JoinPoint.StaticPart addInternalTaskGroupIdSjp;
	private static final JoinPoint.StaticPart addInternalTaskGroupIdsSjp;
	private static final JoinPoint.StaticPart containsTaskSjp;
	private static final JoinPoint.StaticPart containsTaskGroupSjp;
	private static final JoinPoint.StaticPart isEmptySjp;
	private static final JoinPoint.StaticPart createTargetGroupSjp;

	/**
         * Instantiates a new target group worker.
         * 
         * @param myHandler the factory handler
         */
    public TargetGroupWorker(final FactoryHandler myHandler) {
        // Java requires the superclass constructor to run first, so the entry trace below is
        // recorded only after the handler has been passed to SuiteFactoryWorker.
        super(myHandler);
        // The join point captures this instance as both this and target and the handler as its
        // only argument, so the trace shows what the worker was built with.
        JoinPoint point = Factory.makeJP(constructorSjp, this, this, myHandler);
        // Construction emits only an entry trace; there is no matching after-returning call.
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorSjp, point);
    }
    
    @Override
    public void doWork() {
        JoinPoint point = Factory.makeJP(doWorkSjp, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(doWorkSjp, point);
        // All of the worker's output comes from this call; nothing here adds ids, so the id and
        // both sets must already be filled in.
        createTargetGroup();
        // Reached only if createTargetGroup returns normally; an exception skips this
        // after-returning trace and propagates to the caller, and the same holds for every method
        // below.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, doWorkSjp);
    }

	/**
	 * Gets the target group id.
	 * 
	 * @return the target group id
	 */
	public String getTargetGroupId() {
		JoinPoint point = Factory.makeJP(getTargetGroupIdSjp, this, this);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getTargetGroupIdSjp, point);
		// Stays null until setTargetGroupId is called, because no default id is supplied.
		String result = targetGroupId;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(result, getTargetGroupIdSjp);
		return result;
	}

	/**
	 * Sets the target group id.
	 * 
	 * @param targetGroupName the new target group id
	 */
	public void setTargetGroupId(String targetGroupName) {
		JoinPoint point = Factory.makeJP(setTargetGroupIdSjp, this, this, targetGroupName);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(setTargetGroupIdSjp, point);
		// Overwrites any earlier id without checks; null or empty names are stored as given, and
		// only the last value set before createTargetGroup is used.
		this.targetGroupId = targetGroupName;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, setTargetGroupIdSjp);
	}
	
	/**
	 * Gets the internal task ids.
	 * 
	 * @return the internal task ids
	 */
	public Set<String> getInternalTaskIds() {
		JoinPoint point = Factory.makeJP(getInternalTaskIdsSjp, this, this);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getInternalTaskIdsSjp, point);
		// The field is null only until the first call; after that the same HashSet is always
		// returned, so callers get the live set and changes made through it are seen by this
		// worker.
		if (internalTaskIds == null) {
			internalTaskIds = new HashSet<String>();
		}
		Set<String> result = internalTaskIds;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(result, getInternalTaskIdsSjp);
		return result;
	}

	/**
	 * Adds the internal task id.
	 * 
	 * @param internalId the internal id
	 */
	public void addInternalTaskId(String internalId) {
		JoinPoint point = Factory.makeJP(addInternalTaskIdSjp, this, this, internalId);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(addInternalTaskIdSjp, point);
		// Adding an id that is already present leaves the HashSet unchanged, and a null id is
		// accepted and stored as a member.
		getInternalTaskIds().add(internalId);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, addInternalTaskIdSjp);
	}
	
	/**
	 * Adds the internal task ids.
	 * 
	 * @param internalIds the internal ids
	 */
	public void addInternalTaskIds(Collection<String> internalIds) {
		JoinPoint point = Factory.makeJP(addInternalTaskIdsSjp, this, this, internalIds);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(addInternalTaskIdsSjp, point);
		// The getter runs first, so the set is created even when addAll then throws
		// NullPointerException on a null collection.
		getInternalTaskIds().addAll(internalIds);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, addInternalTaskIdsSjp);
	}

	/**
	 * Gets the internal task group ids.
	 * 
	 * @return the internal task group ids
	 */
	public Set<String> getInternalTaskGroupIds() {
		JoinPoint point = Factory.makeJP(getInternalTaskGroupIdsSjp, this, this);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getInternalTaskGroupIdsSjp, point);
		// Created lazily like the task id set, but kept separate, so task ids and task group ids
		// are stored and tested apart.
		if (internalTaskGroupIds == null) {
			internalTaskGroupIds = new HashSet<String>();
		}
		Set<String> result = internalTaskGroupIds;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(result, getInternalTaskGroupIdsSjp);
		return result;
	}

	/**
	 * Adds the internal task group id.
	 * 
	 * @param internalId the internal id
	 */
	public void addInternalTaskGroupId(String internalId) {
		JoinPoint point = Factory.makeJP(addInternalTaskGroupIdSjp, this, this, internalId);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(addInternalTaskGroupIdSjp, point);
		getInternalTaskGroupIds().add(internalId);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, addInternalTaskGroupIdSjp);
	}
	
	/**
	 * Adds the internal task group ids.
	 * 
	 * @param internalIds the internal ids
	 */
	public void addInternalTaskGroupIds(Collection<String> internalIds) {
		JoinPoint point = Factory.makeJP(addInternalTaskGroupIdsSjp, this, this, internalIds);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(addInternalTaskGroupIdsSjp, point);
		// addAll copies the current elements into this set, so later changes to the given
		// collection are not reflected here.
		getInternalTaskGroupIds().addAll(internalIds);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, addInternalTaskGroupIdsSjp);
	}

	/**
	 * Contains task.
	 * 
	 * @param internalTaskId the internal task id
	 * 
	 * @return true, if successful
	 */
	public boolean containsTask(String internalTaskId) {
		JoinPoint point = Factory.makeJP(containsTaskSjp, this, this, internalTaskId);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(containsTaskSjp, point);
		// Membership is exact string equality; for example, after addInternalTaskId("A"),
		// containsTask("A") is true and containsTask("a") is false.
		boolean result = getInternalTaskIds().contains(internalTaskId);
		// The primitive result is boxed so it can be passed to the aspect as an Object.
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
				Conversions.booleanObject(result), containsTaskSjp);
		return result;
	}

	/**
	 * Contains task group.
	 * 
	 * @param internalTaskGroupId the internal task group id
	 * 
	 * @return true, if successful
	 */
	public boolean containsTaskGroup(String internalTaskGroupId) {
		JoinPoint point = Factory.makeJP(containsTaskGroupSjp, this, this, internalTaskGroupId);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(containsTaskGroupSjp, point);
		// Looks only in the task group set, so an id that was added as a task is not found here.
		boolean result = getInternalTaskGroupIds().contains(internalTaskGroupId);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
				Conversions.booleanObject(result), containsTaskGroupSjp);
		return result;
	}
	
	/**
	 * Checks if is empty.
	 * 
	 * @return true, if is empty
	 */
	public boolean isEmpty() {
		JoinPoint point = Factory.makeJP(isEmptySjp, this, this);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(isEmptySjp, point);
		// True only when both sets are empty; one task id and zero group ids gives false. Going
		// through the getters creates both sets if they were still null, and the target group id
		// is not checked.
		boolean result = getInternalTaskIds().isEmpty() && getInternalTaskGroupIds().isEmpty();
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
				Conversions.booleanObject(result), isEmptySjp);
		return result;
	}

	/**
	 * Creates the target group.
	 */
	public void createTargetGroup() {
		JoinPoint point = Factory.makeJP(createTargetGroupSjp, this, this);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(createTargetGroupSjp, point);
		// The TargetGroup is built from the id alone; the task and group ids are not attached to
		// it here but are passed separately to the factory below.
		TargetGroup targetGroup = new TargetGroup(getTargetGroupId());

		// Passes this worker's own set instances, not copies made here; when nothing was added
		// they are empty sets rather than null, because the getters create them.
		getFactory().addTargetGroup(targetGroup, getInternalTaskIds(), getInternalTaskGroupIds());
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, createTargetGroupSjp);
	}

	// Join point descriptors used for trace logging.
	static {
		// The Factory is keyed to this source file name and class. Each makeSJP call pairs a join
		// point kind with a signature made of the member name, parameter types and names, and
		// return type.
		Factory factory
      = new Factory("TargetGroupWorker.java", TargetGroupWorker.class);
		// The constructor signature lists FactoryHandler as its one parameter type, matching the
		// argument captured in the constructor's join point.
		constructorSjp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.ibm.jsdt.factory.suite.TargetGroupWorker", "com.ibm.jsdt.factory.base.FactoryHandler:", "myHandler:", ""), 48);
		doWorkSjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doWork", "com.ibm.jsdt.factory.suite.TargetGroupWorker", "", "", "", "void"), 56);
		// These assignments run in a different order from the field declarations; that is harmless
		// because each is a separate final field assigned exactly once.
		containsTaskSjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "containsTask", "com.ibm.jsdt.factory.suite.TargetGroupWorker", "java.lang.String:", "internalTaskId:", "", "boolean"), 121);
		containsTaskGroupSjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "containsTaskGroup", "com.ibm.jsdt.factory.suite.TargetGroupWorker", "java.lang.String:", "internalTaskGroupId:", "", "boolean"), 126);
		isEmptySjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isEmpty", "com.ibm.jsdt.factory.suite.TargetGroupWorker", "", "", "", "boolean"), 131);
		createTargetGroupSjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createTargetGroup", "com.ibm.jsdt.factory.suite.TargetGroupWorker", "", "", "", "void"), 136);
		getTargetGroupIdSjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTargetGroupId", "com.ibm.jsdt.factory.suite.TargetGroupWorker", "", "", "", "java.lang.String"), 64);
		setTargetGroupIdSjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTargetGroupId", "com.ibm.jsdt.factory.suite.TargetGroupWorker", "java.lang.String:", "targetGroupName:", "", "void"), 72);
		// The return type is written as java.util.Set without type arguments, just as the bulk add
		// methods list java.util.Collection.
		getInternalTaskIdsSjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInternalTaskIds", "com.ibm.jsdt.factory.suite.TargetGroupWorker", "", "", "", "java.util.Set"), 80);
		addInternalTaskIdSjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addInternalTaskId", "com.ibm.jsdt.factory.suite.TargetGroupWorker", "java.lang.String:", "internalId:", "", "void"), 89);
		addInternalTaskIdsSjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addInternalTaskIds", "com.ibm.jsdt.factory.suite.TargetGroupWorker", "java.util.Collection:", "internalIds:", "", "void"), 94);
		getInternalTaskGroupIdsSjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInternalTaskGroupIds", "com.ibm.jsdt.factory.suite.TargetGroupWorker", "", "", "", "java.util.Set"), 102);
		addInternalTaskGroupIdSjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addInternalTaskGroupId", "com.ibm.jsdt.factory.suite.TargetGroupWorker", "java.lang.String:", "internalId:", "", "void"), 111);
		addInternalTaskGroupIdsSjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addInternalTaskGroupIds", "com.ibm.jsdt.factory.suite.TargetGroupWorker", "java.util.Collection:", "internalIds:", "", "void"), 116);
	}
}
