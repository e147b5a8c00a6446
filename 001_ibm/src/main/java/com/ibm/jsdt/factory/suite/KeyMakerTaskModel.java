/*
 * Turns the key-maker settings held by this model into a command-line style argument array and
 * wraps it in a KeyMakerTask bound to the given task manager; the password must be set through
 * setPassword before createTaskFromModel is called.
 */
package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.task.JsdtTask;
import com.ibm.jsdt.task.KeyMakerTask;
import com.ibm.jsdt.task.TaskManager;

import java.util.Vector;

public class KeyMakerTaskModel extends AbstractTaskModel {
    private static final String copyright = "(C) Copyright IBM Corporation 2004. ";

    private String password;

    public JsdtTask createTaskFromModel(TaskManager tm) {
        TraceLogger.getInstance().trace(new Object[]{tm});
        // Options go in as flag/value pairs, with -phrase first; -silent is a bare flag with no
        // value.
        Vector args1 = new Vector();
        args1.addElement("-phrase");
        args1.addElement(getPassword());

        if (getLogFileName() != null) {
            args1.addElement("-logFileName");
            args1.addElement(getLogFileName());
        }

        if (isOutputSilent()) {
            args1.addElement("-silent");
        }


        return new KeyMakerTask(tm, (String[]) args1.toArray(new String[0]));
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
