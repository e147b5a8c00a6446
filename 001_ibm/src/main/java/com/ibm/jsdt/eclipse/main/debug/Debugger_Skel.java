/*
 * Receives remote calls for a debugger service over Java RMI and passes them on to a local
 * Debugger object. The RMI runtime calls dispatch with the target, the call, and an operation
 * number or method hash. dispatch picks one of the two operations and reads its arguments from the
 * call's input stream, under a filter that admits only String objects. It then invokes the
 * matching Debugger method and writes the boolean result back. The constructor and each method
 * report entry, return and caught exceptions to TraceLoggerAspect, using JoinPoint static parts
 * built once in the static initializer.
 */
package com.ibm.jsdt.eclipse.main.debug;

import com.ibm.jsdt.common.TraceLoggerAspect;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings({"unchecked","all"})
public final class Debugger_Skel implements java.rmi.server.Skeleton {

	// The index of each entry is the operation number that dispatch switches on, so this order
	// must match the case labels: 0 is shouldDebug and 1 is startRemoteDebugger.
	private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[] {
		new java.rmi.server.Operation("boolean shouldDebug(java.lang.String, java.lang.String, int)"),
		new java.rmi.server.Operation("boolean startRemoteDebugger(java.lang.String, java.lang.String, int, java.lang.String, int)")
	};
	
	private static final long interfaceHash = -4411620280161931259L;
	
	// The pattern admits java.lang.String and rejects every other class; the int arguments are
	// read as primitives and are never checked by the filter.
	private static final ObjectInputFilter argumentFilter =
		ObjectInputFilter.Config.createFilter("java.lang.String;!*");
	
	// Returns a copy of the operations table, so a caller that changes the returned array leaves
	// the shared static table intact; the copy is also handed to the after-returning trace.
	public Operation[] getOperations() {
		JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_8, point);
		Operation[] result = (Operation[])operations.clone();
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(result, ajc$tjp_8);
		return result;
	}
	
	@SuppressWarnings("deprecation")
	public void dispatch(Remote obj, RemoteCall call, int opnum, long hash) throws Exception {
		Remote argObj = obj;
		Object argCall = call;
		int argOpnum = opnum;
		long argHash = hash;
		// The entry trace records the incoming opnum and hash before the branch below rewrites
		// opnum.
		JoinPoint point = Factory.makeJP(ajc$tjp_7, this,
				this, new Object[] { argObj, argCall, Conversions.intObject(argOpnum), Conversions.longObject(argHash) });
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_7, point);
		// A negative opnum means the hash names the method, and it is mapped to the index the
		// switch uses; a hash matching neither method ends the call with an UnmarshalException. A
		// non-negative opnum is used as an index only when the hash equals the interface hash.
		if (opnum < 0) {
			if (hash == 460243651243924937L) {
				opnum = 0;
			} else if (hash == 4928416839420883136L) {
				opnum = 1;
			} else {
				throw new java.rmi.UnmarshalException("invalid method hash");
			}
		} else {
			if (hash != interfaceHash)
				throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
		}
		// The cast fails with ClassCastException when the target is not a Debugger, and this
		// happens before any argument is read.
		Debugger server = (Debugger)obj;
		switch (opnum) {
		case 0:  // boolean shouldDebug(java.lang.String, java.lang.String, int)
		{
			// unmarshal parameters
			String am_name;
			String am_groupName;
			int am_processId;
			try {
				// Arguments are read in parameter order: strings as objects, the process id as a
				// raw int. Reading them in any other order would misread the stream.
				ObjectInput in = call.getInputStream();
				// The filter must be set before the first readObject. A non-String class in the
				// stream then fails the read with an IOException, which the catch below turns into
				// an UnmarshalException.
				limitArgumentClasses(in);
				am_name = ((String)in.readObject());
				am_groupName = ((String)in.readObject());
				am_processId = in.readInt();
			} catch (java.io.IOException e) {
				TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_1);
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
			} catch (java.lang.ClassNotFoundException e) {
				TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_2);
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
			} finally {
				// The input stream is released on success and failure alike, before the Debugger
				// method runs.
				call.releaseInputStream();
			}
			boolean result = server.shouldDebug(am_name, am_groupName, am_processId);
			try {
				// Passing true marks a normal return. An exception from the Debugger method skips
				// this step and leaves dispatch without reaching the after-returning trace.
				ObjectOutput out = call.getResultStream(true);
				out.writeBoolean(result);
			} catch (java.io.IOException e) {
				TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_3);
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		
		case 1:  // boolean startRemoteDebugger(java.lang.String, java.lang.String, int, java.lang.String, int)
		{
			// unmarshal parameters
			String am_provId;
			String am_svrHost;
			int am_svrPort;
			String am_jdsfHost;
			int am_jdsfPort;
			try {
				ObjectInput in = call.getInputStream();
				// As in case 0, the two strings and the host and port pairs are read strictly in
				// parameter order.
				limitArgumentClasses(in);
				am_provId = ((String)in.readObject());
				am_svrHost = ((String)in.readObject());
				am_svrPort = in.readInt();
				am_jdsfHost = ((String)in.readObject());
				am_jdsfPort = in.readInt();
			} catch (java.io.IOException e) {
				TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_4);
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
			} catch (java.lang.ClassNotFoundException e) {
				TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_5);
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
			} finally {
				call.releaseInputStream();
			}
			boolean result = server.startRemoteDebugger(am_provId, am_svrHost, am_svrPort, am_jdsfHost, am_jdsfPort);
			try {
				ObjectOutput out = call.getResultStream(true);
				out.writeBoolean(result);
			} catch (IOException e) {
				TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_6);
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		
		// Reached for a non-negative opnum other than 0 or 1 whose hash matched the interface
		// hash.
		default:
			throw new java.rmi.UnmarshalException("invalid method number");
		}
		// Null is passed because dispatch returns nothing; this line runs only when the chosen
		// case finished without throwing.
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_7);
	}
	
	public Debugger_Skel() {
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this,
				this);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_0, point);
	}
	
	// Static parts describing each traced point: one for the constructor, one for each of the two
	// methods and one for each of the six catch clauses. They are set once in the static
	// initializer.
	private static final JoinPoint.StaticPart ajc$tjp_0;
	
	private static final JoinPoint.StaticPart ajc$tjp_6;
	
	private static final JoinPoint.StaticPart ajc$tjp_8;
	
	private static final JoinPoint.StaticPart ajc$tjp_1;
	
	private static final JoinPoint.StaticPart ajc$tjp_2;
	
	private static final JoinPoint.StaticPart ajc$tjp_4;
	
	private static final JoinPoint.StaticPart ajc$tjp_5;
	
	private static final JoinPoint.StaticPart ajc$tjp_3;
	
	private static final JoinPoint.StaticPart ajc$tjp_7;
	
	static {
		// Class.forName declares a checked ClassNotFoundException, which a static initializer
		// cannot throw, so the catch hands any failure unwrapped to rethrow.
		try {
			Factory ajc$Factory = new Factory(
					"Debugger_Skel.java",
					Class.forName("com.ibm.jsdt.eclipse.main.debug.Debugger_Skel"));

			ajc$tjp_0 = ajc$Factory.makeSJP(
					"constructor-execution", ajc$Factory
							.makeConstructorSig(
									"1",
									"com.ibm.jsdt.eclipse.main.debug.Debugger_Skel",
									"",
									"",
									""),6);
			ajc$tjp_6 = ajc$Factory.makeSJP(
					"exception-handler", ajc$Factory
							.makeCatchClauseSig(
									"com.ibm.jsdt.eclipse.main.debug.Debugger_Skel",
									"java.io.IOException:",
									"<missing>:"),90);
			ajc$tjp_8 = ajc$Factory.makeSJP(
					"method-execution", ajc$Factory
							.makeMethodSig(
									"1",
									"getOperations",
									"com.ibm.jsdt.eclipse.main.debug.Debugger_Skel",
									"",
									"",
									"",
									"[Ljava.rmi.server.Operation;"),17);
			ajc$tjp_1 = ajc$Factory.makeSJP(
					"exception-handler", ajc$Factory
							.makeCatchClauseSig(
									"com.ibm.jsdt.eclipse.main.debug.Debugger_Skel",
									"java.io.IOException:",
									"<missing>:"),48);
			ajc$tjp_2 = ajc$Factory.makeSJP(
					"exception-handler", ajc$Factory
							.makeCatchClauseSig(
									"com.ibm.jsdt.eclipse.main.debug.Debugger_Skel",
									"java.lang.ClassNotFoundException:",
									"<missing>:"),50);
			ajc$tjp_4 = ajc$Factory.makeSJP(
					"exception-handler", ajc$Factory
							.makeCatchClauseSig(
									"com.ibm.jsdt.eclipse.main.debug.Debugger_Skel",
									"java.io.IOException:",
									"<missing>:"),79);
			ajc$tjp_5 = ajc$Factory.makeSJP(
					"exception-handler", ajc$Factory
							.makeCatchClauseSig(
									"com.ibm.jsdt.eclipse.main.debug.Debugger_Skel",
									"java.lang.ClassNotFoundException:",
									"<missing>:"),81);
			ajc$tjp_3 = ajc$Factory.makeSJP(
					"exception-handler", ajc$Factory
							.makeCatchClauseSig(
									"com.ibm.jsdt.eclipse.main.debug.Debugger_Skel",
									"java.io.IOException:",
									"<missing>:"),59);
			ajc$tjp_7 = ajc$Factory.makeSJP(
					"method-execution", ajc$Factory
							.makeMethodSig(
									"1",
									"dispatch",
									"com.ibm.jsdt.eclipse.main.debug.Debugger_Skel",
									"java.rmi.Remote:java.rmi.server.RemoteCall:int:long:",
									"arg0:arg1:arg2:arg3:",
									"java.lang.Exception:",
									"void"),23);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	// Restricts the argument stream to the String arguments of the remote methods
	private static void limitArgumentClasses(ObjectInput in) {
		// Streams that are not ObjectInputStream, or that already carry a filter, are left
		// unchanged, so an existing filter is never replaced.
		if (in instanceof ObjectInputStream) {
			ObjectInputStream stream = (ObjectInputStream) in;
			if (stream.getObjectInputFilter() == null) {
				stream.setObjectInputFilter(argumentFilter);
			}
		}
	}

	// Rethrows any throwable without wrapping, bypassing checked-exception rules
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// At the call site T is inferred as RuntimeException, so no throws clause is required
		// while the original throwable, checked or not, is what propagates.
		throw (T) thrown;
	}

}
