package com.ibm.jsdt.ismp.wizard.conditions;

import com.installshield.wizard.WizardBuilderSupport;

import java.io.IOException;

/**
 *
 * Given a specified command, if there is a line in the output stream of that command that starts
 * with a specified beginning of the line, then the condition will evaluate to true. Otherwise,
 * it will evaluate to false.
 * 
 */
public class ExecNativeCommandCondition extends GenericCondition
{
    /** Copyright notice **/
    private static final String copyright = "(C) Copyright Example Vendor 2003."; //$NON-NLS-1$

    private String command;
    private String compareToString;
    // Used when compareToString is not set
    private String [] compareToStringArray = new String[0];
    
    /**
     * Only this single stored line is compared. It is set through setOutputLine.
     */
    private String outputLine; 
    
    public String getCommand()
    {
        return command;
    }

    public void setCommand(String command)
    {
        this.command = command;
    }

      /**
     * @param outputLine The outputLine to set.
     */
    public void setOutputLine(String outputLine)
    {
        this.outputLine = outputLine;
    }

    /**
     * @return Returns the compareToString.
     */
    public String getCompareToString()
    {
        return compareToString;
    }

    /**
     * @param compareToString The compareToString to set.
     */
    public void setCompareToString(String compareToString)
    {
        this.compareToString = compareToString;
    }

    /**
     * @return Returns the compareToStringArray.
     */
    public String[] getCompareToStringArray()
    {
        return compareToStringArray;
    }

    /**
     * @param compareToStringArray The compareToStringArray to set.
     */
    public void setCompareToStringArray(String [] compareToStringArray)
    {
        this.compareToStringArray = compareToStringArray;
    }

    /**
     *  A {@link GenericCondition} evaluate method.
     *
     * @return TRUE if the specified line begins with the specified beginning, otherwise returns FALSE
     * @see com.ibm.jsdt.ismp.wizard.conditions.GenericCondition#evaluateTrueCondition()
     */
    public boolean evaluateTrueCondition()
    {
        boolean evaluatedCondition = false;
        
        try
        {
            // exec(String) splits the command on whitespace, so an argument containing spaces
            // cannot be quoted here.
            Process process = Runtime.getRuntime().exec(getCommand());

            // Both streams are drained on their own threads before waitFor, because an undrained
            // pipe can fill up and block the child process. The boolean marks stdout as true and
            // stderr as false.
            StreamConsumer stdout = new StreamConsumer(process.getInputStream(), this, true);
            StreamConsumer stderr = new StreamConsumer(process.getErrorStream(), this, false);

            // Start the streams.
            stderr.start();
            stdout.start();

            // wait for exit, and a bit more
            process.waitFor();
            // Only stdout is joined, so the comparison below runs after the stdout consumer has
            // finished.
            stdout.join();

            // If no line was stored, the result is false.
            if( outputLine != null )
            {
                // Use the compareToString if it available, else user the compareToStringArray
                if ( getCompareToString() == null || getCompareToString().equals("") )
                {
                    // Entries are tried in order, and the first prefix match returns true at once.
                    // The default empty array gives false.
                    String [] compareToStringArray = getCompareToStringArray();
                    for (int i=0; i<compareToStringArray.length; i++)
                    {
                        // The line is trimmed first, so leading spaces in the output do not
                        // prevent a prefix match.
                        if (outputLine.trim().startsWith(compareToStringArray[i]))
                        {
                            return true;
                        }
                    }
                }
                else if( outputLine.trim().startsWith( getCompareToString() ) )
                {
                    evaluatedCondition = true;
                }
            }
        }
        catch(Exception e)
        {
            // Any failure is logged and gives false. This includes an interrupted wait or a
            // command that cannot start.
            logEvent(this, "err", e); //$NON-NLS-1$
        }

        return evaluatedCondition;
    }

    /* (non-Javadoc)
     * @see com.installshield.wizard.WizardBean#build(com.installshield.wizard.WizardBuilderSupport)
     */
    public void build(WizardBuilderSupport support)
    {
        super.build(support);
        try
        {
            // Registers GenericCondition and StreamConsumer with the builder. A class that cannot
            // be loaded raises NoClassDefFoundError, which this catch does not intercept.
            support.putClass((genericConditionClass == null
                    ? (genericConditionClass = loadClass("com.ibm.jsdt.ismp.wizard.conditions.GenericCondition")) //$NON-NLS-1$
                    : genericConditionClass).getName());
            support.putClass((streamConsumerClass == null
                    ? (streamConsumerClass = loadClass("com.ibm.jsdt.ismp.wizard.conditions.StreamConsumer")) //$NON-NLS-1$
                    : streamConsumerClass).getName());
        }
        catch(IOException e)
        {
            support.logEvent(this, "err", e); //$NON-NLS-1$
        }
    }
    
    //
    // Classes are looked up by name so build() can register them with the builder support.
    //
    
    /**
     * Method loadClass
     * 
     * @param className
     * @return Class
     */
    static Class loadClass(String className) 
    {
        try 
        {
            return Class.forName(className);
        } 

        catch( ClassNotFoundException e ) 
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        
    }
    /**
     * Class variable genericConditionClass.
     */
    static Class genericConditionClass;
    /**
     * Class variable streamConsumerClass.
     */
    static Class streamConsumerClass;    
}
