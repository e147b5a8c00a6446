package com.ibm.jsdt.ismp.wizard.conditions;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 *   StreamConsumer.java - Reads output from InputStream and
 * transfers to parent object.
 */
public class StreamConsumer extends Thread {
    private static final String copyright = "(C) Copyright IBM Corporation 2003.";

    /************************************************************************
     *
     *                            Instance Data
     *
     ***********************************************************************/

    /** Captured output stream. */
    private InputStream stream;

    /** Reference to calling object. */
    private ExecNativeCommandCondition parent;

    /** Flag for whether this is standard out */
    private boolean isOutputStream;

    /* ###################################################################  *\
    |#                                                                     #|
    |#                              Constructors                           #|
    |#                                                                     #|
    \* ###################################################################  */

    /**
     * Constructor
     *
     * @param   stream  Stream to consume output from
     * @param   reference   Reference to calling object
     * @param   output  Boolean - true if this one deals with output (false
     *                            means this one deals with error stream)
     */
    public StreamConsumer(InputStream stream, ExecNativeCommandCondition reference, boolean output) {
        this.stream = stream;
        this.parent = reference;
        this.isOutputStream = output;
    }



    /* ###################################################################  *\
    |#                                                                     #|
    |#                               Other Public                          #|
    |#                                                                     #|
    \* ###################################################################  */

    /**
     * Run method.
     */
    public void run(){
        // Only the first line of standard output reaches the parent. Error stream lines are never
        // forwarded. The remaining lines are read and discarded so the child process cannot block
        // on a full pipe.
        try {
            String nextLine;

            //establish the input line reader
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

            //set the output from the first line
            nextLine = reader.readLine();
            if (isOutputStream){
                // An empty stream passes null as the output line.
                parent.setOutputLine(nextLine);
            }
            
            //clear the stream
            while (true){
                if ((nextLine = reader.readLine()) == null){
                    //clear the input stream
                    break;
                }
            }

            //close resources
            stream.close();
            reader.close();
        } catch (Exception e){
            // Read or close failures are only printed. The parent keeps whatever output line was
            // already set.
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }


}
