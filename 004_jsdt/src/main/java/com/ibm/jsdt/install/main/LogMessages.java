package com.ibm.jsdt.install.main;

import com.ibm.jsdt.install.util.GenericUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Logs messages looked up in the MainHandlerResources bundle.
 * 
 * 
 */
public class LogMessages extends NLSText {
    private static final String copyright = "(C) Copyright Example Corporation 2009.";
    private static final String PKG = "com.ibm.jsdt.install.main";

    /**
     * Default constructor.
     * 
     * @throws IOException
     */
    public LogMessages() throws IOException {};

    /**
     * Uses the first argument as a key for a message in the MainHandlerResources property files and logs the message. If
     * no match can be found, an empty string is logged.
     * 
     * The remaining arguments are used as tokens for the message. The argument "environment" logs the environment instead.
     * 
     * @param args
     *            The arguments (String)
     */
    public static void main( String[] args ) {

        // With no arguments nothing is logged. "environment" as the first argument is a keyword;
        // any other first argument is taken as a message key.
        if( args.length > 0 && args[0].equals("environment") ) {
            try {
                GenericUtils.getLogger().info("LogMessages", "environment", "init", GenericUtils.getEnvironment());
            } catch( UnsupportedEncodingException e ) {
                // Logged instead of the environment when GenericUtils.getEnvironment throws
                // UnsupportedEncodingException.
                GenericUtils.getLogger().message(NLSText.getString("environment.not.available"));
            }
        } else if( args.length > 0 ) {
            // args[0] is the message key, the remaining arguments are its tokens
            String[] tokens = new String[args.length - 1];

            // Arguments after the key shift down by one into tokens: {"key","a","b"} gives
            // {"a","b"}. A null argument leaves a null slot, which getString turns into "".
            for( int i = 0; i < args.length; i++ ) {
                if( args[i] != null ) {
                    if( i >= 1 ) {
                        tokens[i - 1] = args[i];
                    }
                }
            }
            String string = NLSText.getString(args[0], tokens);
            GenericUtils.getLogger().info(PKG, "LogMessages", string);
        }
    }
}
