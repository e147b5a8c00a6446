/*
 * Stand-in for the Itasca prerequisite checker's results reader (outside code no registry serves).
 */
package com.ibm.eec.itasca.xmlhelper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Reads the results file that ItascaMain writes: for each software alias that did not pass, and for
 * each target (@hostname) that was not checked, its status (INFO, WARNING or ERROR), its messages
 * and a recommended action.
 */
public class ResultsHelper {

    /** One message of a result. */
    public static class Message {

        private final String messageText;

        public Message(String messageText) {
            this.messageText = messageText;
        }

        public String getMessageText() {
            return messageText;
        }
    }

    private final Properties results = new Properties();

    public ResultsHelper(String outputFileName) throws IOException {
        InputStream in = new FileInputStream(outputFileName);
        try {
            results.load(in);
        } finally {
            in.close();
        }
    }

    /**
     * @return INFO, WARNING or ERROR, or null if the software passed the check
     */
    public String getStatus(String alias) {
        return results.getProperty(alias + ".status");
    }

    public List<Message> getMessages(String alias) {
        List<Message> messages = new ArrayList<Message>();
        for (int i = 1; results.getProperty(alias + ".message." + i) != null; i++) {
            messages.add(new Message(results.getProperty(alias + ".message." + i)));
        }
        return messages;
    }

    public String getRecommendedAction(String alias) {
        return results.getProperty(alias + ".action", "");
    }
}
