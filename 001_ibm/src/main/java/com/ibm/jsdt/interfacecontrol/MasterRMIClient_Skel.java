/*
 * Dispatches incoming Java RMI calls to a MasterRMIClient object by turning each call into a local
 * method invocation. A call is first resolved to an operation number, either from a per-method
 * hash or from an explicit number that must come with the matching interface hash. Each operation
 * then follows the same sequence: read the arguments in declared order from the call's input
 * stream, release that stream, invoke the method on the target object, and write any return value
 * to the result stream. Stream failures are rethrown as RMI unmarshal or marshal exceptions, while
 * exceptions thrown by the target method leave dispatch unchanged.
 */
package com.ibm.jsdt.interfacecontrol;

import com.ibm.jsdt.common.BuildInformationModel;
import com.ibm.jsdt.productdef.ProductInstallEvent;
import com.ibm.jsdt.splitpane.SerializedMachine;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.List;

/**
 * Holds no per-instance state because every field is static, so one instance can dispatch any
 * number of calls.
 */
public final class MasterRMIClient_Skel implements Skeleton {

   /**
    * The position of each signature in this array is its operation number. It must stay in the
    * same order as the hash-to-number mapping and the switch cases in dispatch. For example, the
    * two sendFile overloads are told apart only by signature, at indices 14 and 15.
    */
   private static final Operation[] operations = {
      new Operation("int addTargetListener(com.ibm.jsdt.interfacecontrol.TargetConnection)"),
      new Operation("void callbackFromAgent(java.lang.String)"),
      new Operation("com.ibm.jsdt.common.BuildInformationModel getBuildInformation(com.ibm.jsdt.common.BuildInformationModel)"),
      new Operation("long getExpandedDeploymentPackageSize(java.lang.String)"),
      new Operation("java.lang.String getLocalHost()"),
      new Operation("com.ibm.jsdt.splitpane.SerializedMachine getMachine(java.lang.String)"),
      new Operation("int getPortConfig()"),
      new Operation("java.lang.String getSuiteAcross(java.lang.String)"),
      new Operation("java.lang.String getTimeStamp()"),
      new Operation("java.lang.String getUniqueId()"),
      new Operation("boolean isRegistered(com.ibm.jsdt.interfacecontrol.TargetServices)"),
      new Operation("void receiveMessage(com.ibm.jsdt.productdef.ProductInstallEvent, java.lang.String, java.lang.String)"),
      new Operation("boolean removeTargetListener(com.ibm.jsdt.interfacecontrol.TargetConnection, java.lang.String, java.util.List)"),
      new Operation("com.ibm.jsdt.interfacecontrol.MethodInvocationStatus runStagingServerMethod(java.lang.String, com.ibm.jsdt.interfacecontrol.MethodInvocation)"),
      new Operation("void sendFile(java.lang.String, java.util.List, com.ibm.jsdt.splitpane.SerializedMachine)"),
      new Operation("void sendFile(java.lang.String, java.util.List, java.lang.String, com.ibm.jsdt.splitpane.SerializedMachine)"),
      new Operation("void updateMachineProgressBar(java.lang.String)")
   };
   
   /**
    * Checked only when a call arrives with a non-negative operation number. A mismatch means the
    * caller expects a different set of operations, and dispatch rejects the call with
    * SkeletonMismatchException.
    */
   private static final long interfaceHash = 8283173581675800770L;
   
   /**
    * The public no-argument constructor lets the RMI runtime create the skeleton by reflection.
    */
   public MasterRMIClient_Skel() {
   }
   
   public Operation[] getOperations() {
      // Returns a shallow copy, so callers cannot reorder or replace entries in the shared table
      // that the operation numbers index. The Operation objects themselves are still shared.
      return (Operation[]) operations.clone();
   }
   
   /**
    * The obj argument is the exported MasterRMIClient, and opnum is either an index into
    * operations or negative. The hash is a per-method hash when opnum is negative and the
    * interface hash otherwise. Only normal completion writes to the result stream.
    */
   public void dispatch(Remote obj, RemoteCall theCall, int opnum, long hash) throws Exception {
      // a negative operation number means the call is identified by its method hash
      if (opnum < 0) {
         // Each constant selects the same index that its method has in operations. For example, a
         // hash matching the first branch becomes operation 0 and is handled by the
         // addTargetListener case below.
         if (hash == -8340757378015022788L) {
            opnum = 0;
         } else if (hash == 5450585042903886651L) {
            opnum = 1;
         } else if (hash == -3164254495998239046L) {
            opnum = 2;
         } else if (hash == 7821699112987696858L) {
            opnum = 3;
         } else if (hash == 1702224805517149290L) {
            opnum = 4;
         } else if (hash == 3229497994038139781L) {
            opnum = 5;
         } else if (hash == 8424235261471587983L) {
            opnum = 6;
         } else if (hash == 3014657502665363465L) {
            opnum = 7;
         } else if (hash == 5920226995337314810L) {
            opnum = 8;
         } else if (hash == -5415610404947447783L) {
            opnum = 9;
         } else if (hash == -5190557584860595100L) {
            opnum = 10;
         } else if (hash == 4800043083802468826L) {
            opnum = 11;
         } else if (hash == 767748265687995096L) {
            opnum = 12;
         } else if (hash == -2305295129418688377L) {
            opnum = 13;
         } else if (hash == 435343651980518366L) {
            opnum = 14;
         } else if (hash == 5993919031057986745L) {
            opnum = 15;
         } else if (hash == 7160686176931835236L) {
            opnum = 16;
         } else {
            // A negative opnum with a hash that matches none of the seventeen branches is rejected
            // before any argument is read.
            throw new UnmarshalException("invalid method hash");
         }
      } else {
         // On this path opnum is used as an index without a range check. A matching hash with a
         // number outside 0 to 16 ends at the default case.
         if (hash != interfaceHash)
            throw new SkeletonMismatchException("interface hash mismatch");
      }

      // If obj is not a MasterRMIClient, the cast throws ClassCastException, which propagates out
      // of dispatch because it declares throws Exception.
      MasterRMIClient server = (MasterRMIClient) obj;
      // Each case reads exactly the arguments of its signature, in the order the caller wrote
      // them. Reading too few or too many would desynchronise the stream.
      switch (opnum) {
      case 0: // addTargetListener(TargetConnection)
      {
         TargetConnection connection;
         try {
            ObjectInput in = theCall.getInputStream();
            // A well-formed object of the wrong class causes a ClassCastException here, which
            // neither catch clause below handles.
            connection = (TargetConnection) in.readObject();
         }
         catch (IOException e) {
            // Wraps stream failures while the argument is read, so the caller sees an argument
            // error rather than a raw I/O failure.
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         catch (ClassNotFoundException e) {
            // A class in the stream that cannot be found locally is reported the same way as an
            // I/O failure.
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         finally {
            // The input stream is released in finally, so it is freed even when reading fails, and
            // always before the target method runs.
            theCall.releaseInputStream();
         }
         // If addTargetListener throws, dispatch exits here and no result stream is opened for
         // this call.
         int result = server.addTargetListener(connection);
         try {
            // Passing true asks for a result stream that marks a normal return rather than an
            // exceptional one.
            ObjectOutput out = theCall.getResultStream(true);
            // The int is written as a primitive, matching the declared int return type in
            // operations.
            out.writeInt(result);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 1: // callbackFromAgent(String)
      {
         String message;
         try {
            ObjectInput in = theCall.getInputStream();
            message = (String) in.readObject();
         }
         catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         finally {
            theCall.releaseInputStream();
         }
         // Any exception from callbackFromAgent propagates before the result stream is requested.
         server.callbackFromAgent(message);
         try {
            // Even for a void method, a normal-return result stream is obtained to signal
            // completion, although nothing is written to it.
            ObjectOutput out = theCall.getResultStream(true);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 2: // getBuildInformation(BuildInformationModel)
      {
         BuildInformationModel model;
         try {
            ObjectInput in = theCall.getInputStream();
            model = (BuildInformationModel) in.readObject();
         }
         catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         finally {
            theCall.releaseInputStream();
         }
         BuildInformationModel result = server.getBuildInformation(model);
         try {
            ObjectOutput out = theCall.getResultStream(true);
            // The returned model is serialized as an object. Its class must therefore be
            // serializable for the return to be marshalled.
            out.writeObject(result);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 3: // getExpandedDeploymentPackageSize(String)
      {
         String packageName;
         try {
            ObjectInput in = theCall.getInputStream();
            packageName = (String) in.readObject();
         }
         catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         finally {
            theCall.releaseInputStream();
         }
         long result = server.getExpandedDeploymentPackageSize(packageName);
         try {
            ObjectOutput out = theCall.getResultStream(true);
            // Written with writeLong to match the long return type, rather than as a boxed object.
            out.writeLong(result);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 4: // getLocalHost()
      {
         // getLocalHost takes no arguments, so the input stream is released without anything being
         // read from it.
         theCall.releaseInputStream();
         String result = server.getLocalHost();
         try {
            ObjectOutput out = theCall.getResultStream(true);
            out.writeObject(result);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 5: // getMachine(String)
      {
         String machineName;
         try {
            ObjectInput in = theCall.getInputStream();
            machineName = (String) in.readObject();
         }
         catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         finally {
            theCall.releaseInputStream();
         }
         // The SerializedMachine returned by getMachine is written back whole through writeObject.
         SerializedMachine result = server.getMachine(machineName);
         try {
            ObjectOutput out = theCall.getResultStream(true);
            out.writeObject(result);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 6: // getPortConfig()
      {
         // getPortConfig also takes no arguments, so the input stream is released without being
         // read.
         theCall.releaseInputStream();
         int result = server.getPortConfig();
         try {
            ObjectOutput out = theCall.getResultStream(true);
            // The int result is written as a primitive value.
            out.writeInt(result);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 7: // getSuiteAcross(String)
      {
         String suiteName;
         try {
            ObjectInput in = theCall.getInputStream();
            suiteName = (String) in.readObject();
         }
         catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         finally {
            theCall.releaseInputStream();
         }
         // getSuiteAcross receives the single String read above and returns a String, which is
         // written as an object.
         String result = server.getSuiteAcross(suiteName);
         try {
            ObjectOutput out = theCall.getResultStream(true);
            out.writeObject(result);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 8: // getTimeStamp()
      {
         // getTimeStamp takes no arguments, so the input stream is released unread.
         theCall.releaseInputStream();
         String result = server.getTimeStamp();
         try {
            ObjectOutput out = theCall.getResultStream(true);
            out.writeObject(result);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 9: // getUniqueId()
      {
         // getUniqueId takes no arguments, so the input stream is released unread.
         theCall.releaseInputStream();
         String result = server.getUniqueId();
         try {
            ObjectOutput out = theCall.getResultStream(true);
            out.writeObject(result);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 10: // isRegistered(TargetServices)
      {
         TargetServices services;
         try {
            ObjectInput in = theCall.getInputStream();
            // The incoming object is cast to TargetServices, and isRegistered's boolean is written
            // back with writeBoolean.
            services = (TargetServices) in.readObject();
         }
         catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         finally {
            theCall.releaseInputStream();
         }
         boolean result = server.isRegistered(services);
         try {
            ObjectOutput out = theCall.getResultStream(true);
            out.writeBoolean(result);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 11: // receiveMessage(ProductInstallEvent, String, String)
      {
         ProductInstallEvent event;
         String firstString;
         String secondString;
         try {
            ObjectInput in = theCall.getInputStream();
            // Three objects are read in signature order: the event first, then the two strings.
            // The caller must write them in that same order.
            event = (ProductInstallEvent) in.readObject();
            firstString = (String) in.readObject();
            secondString = (String) in.readObject();
         }
         catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         finally {
            theCall.releaseInputStream();
         }
         // receiveMessage returns nothing, so only a normal-return stream is obtained afterwards.
         server.receiveMessage(event, firstString, secondString);
         try {
            ObjectOutput out = theCall.getResultStream(true);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 12: // removeTargetListener(TargetConnection, String, List)
      {
         TargetConnection connection;
         String name;
         List items;
         try {
            ObjectInput in = theCall.getInputStream();
            connection = (TargetConnection) in.readObject();
            name = (String) in.readObject();
            // The List is read as a raw type, so the types of its elements are not checked here.
            items = (List) in.readObject();
         }
         catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         finally {
            theCall.releaseInputStream();
         }
         boolean result = server.removeTargetListener(connection, name, items);
         try {
            ObjectOutput out = theCall.getResultStream(true);
            // The boolean result of removeTargetListener is written as a primitive.
            out.writeBoolean(result);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 13: // runStagingServerMethod(String, MethodInvocation)
      {
         String serverName;
         MethodInvocation invocation;
         try {
            ObjectInput in = theCall.getInputStream();
            // The String is read before the MethodInvocation, following the parameter order of
            // runStagingServerMethod.
            serverName = (String) in.readObject();
            invocation = (MethodInvocation) in.readObject();
         }
         catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         finally {
            theCall.releaseInputStream();
         }
         MethodInvocationStatus result = server.runStagingServerMethod(serverName, invocation);
         try {
            ObjectOutput out = theCall.getResultStream(true);
            // The returned MethodInvocationStatus is serialized as an object for the caller.
            out.writeObject(result);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 14: // sendFile(String, List, SerializedMachine)
      {
         String fileName;
         List files;
         SerializedMachine machine;
         try {
            ObjectInput in = theCall.getInputStream();
            // The three-argument sendFile overload reads a String, a List and a SerializedMachine,
            // in that order.
            fileName = (String) in.readObject();
            files = (List) in.readObject();
            machine = (SerializedMachine) in.readObject();
         }
         catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         finally {
            theCall.releaseInputStream();
         }
         // sendFile returns nothing, so after it completes only a normal-return stream is
         // requested.
         server.sendFile(fileName, files, machine);
         try {
            ObjectOutput out = theCall.getResultStream(true);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 15: // sendFile(String, List, String, SerializedMachine)
      {
         String fileName;
         List files;
         String destination;
         SerializedMachine machine;
         try {
            ObjectInput in = theCall.getInputStream();
            // The four-argument overload reads an extra String between the List and the
            // SerializedMachine. Its read order differs from operation 14 at that point.
            fileName = (String) in.readObject();
            files = (List) in.readObject();
            destination = (String) in.readObject();
            machine = (SerializedMachine) in.readObject();
         }
         catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         finally {
            theCall.releaseInputStream();
         }
         // Resolves to the four-argument overload because four arguments are passed.
         server.sendFile(fileName, files, destination, machine);
         try {
            ObjectOutput out = theCall.getResultStream(true);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      case 16: // updateMachineProgressBar(String)
      {
         String machineName;
         try {
            ObjectInput in = theCall.getInputStream();
            // Reads the single String argument for updateMachineProgressBar.
            machineName = (String) in.readObject();
         }
         catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }
         finally {
            theCall.releaseInputStream();
         }
         // updateMachineProgressBar returns nothing, so the result stream that follows only
         // signals completion.
         server.updateMachineProgressBar(machineName);
         try {
            ObjectOutput out = theCall.getResultStream(true);
         }
         catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      break;
      
      default:
         // Reached when the explicit operation number passed the interface-hash check but lies
         // outside 0 to 16. The hash path cannot produce such a number.
         throw new UnmarshalException("invalid method number");
      }
   }
}
