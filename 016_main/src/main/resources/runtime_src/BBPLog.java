/*
 * The log of the launchers of applications made for the BlueBusiness Platform (the BBP variants of
 * the database, Domino, PHP and web application launchers): it logs and displays as the support
 * library's Log does, and also appends each displayed message, with its severity, to
 * BBPMessages.log in the working folder, where the platform reads the progress of the deployment.
 */
import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class BBPLog extends Log {

    public static final String MESSAGE_FILE = "BBPMessages.log"; //$NON-NLS-1$

    public BBPLog(String defaultBundle) {
        super(defaultBundle);
    }

    @Override
    public void display(Msg msg) {
        super.display(msg);
        if ((msg != null) && (msg.getMessageKey() != null)) {
            try {
                PrintWriter out = new PrintWriter(new FileWriter(MESSAGE_FILE, true));
                try {
                    out.println(msg.getSeverity() + " " + getString(msg.getBundle(), msg.getMessageKey(), msg.getMessageTokens())); //$NON-NLS-1$
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace(getErrorStream());
            }
        }
    }
}
