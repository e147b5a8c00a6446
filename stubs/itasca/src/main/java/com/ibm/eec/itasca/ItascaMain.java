/*
 * Stand-in for the Itasca prerequisite checker (outside code no registry serves): it checks the
 * prerequisites of each software of its input on this computer and writes the results.
 */
package com.ibm.eec.itasca;

import com.ibm.eec.itasca.common.ItascaProgressMonitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Checks prerequisites. The input file (properties) names each software by its alias:
 * <pre>
 * alias.name       = display name of the software
 * alias.target     = host name of the computer it goes on
 * alias.requires   = comma separated prerequisites; an error if one is missing
 * alias.recommends = comma separated prerequisites; an informational message if one is missing
 * </pre>
 * A prerequisite is an absolute path, which must exist, or the name of an operating system
 * package, which must be installed (dpkg or rpm). Only software whose target is this computer is
 * checked; for any other target a warning says so. The output file (read by ResultsHelper) holds, for
 * each alias that did not pass, alias.status (INFO, WARNING or ERROR), alias.message.N and
 * alias.action; and the same for each target that was not checked, under the key @hostname.
 */
public class ItascaMain {

    private static String itascaHome;

    private final String inputFileName;
    private final String outputFileName;
    private String htmlOutputFileName;
    private boolean produceHTML;
    private ItascaProgressMonitor monitor;
    private final StringBuilder installProgressDisplayInfo = new StringBuilder();

    public ItascaMain(String inputFileName, String outputFileName) {
        this.inputFileName = inputFileName;
        this.outputFileName = outputFileName;
    }

    public static void setItascaHome(String home) {
        itascaHome = home;
    }

    public static String getItascaHome() {
        return itascaHome;
    }

    public void setHTMLOutputFileName(String htmlOutputFileName) {
        this.htmlOutputFileName = htmlOutputFileName;
    }

    public void setProduceHTML(boolean produceHTML) {
        this.produceHTML = produceHTML;
    }

    public void setItascaProgressMonitor(ItascaProgressMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * @return the informational messages of the last check, one a line; empty if none
     */
    public String getInstallProgressDisplayInfo() {
        return installProgressDisplayInfo.toString();
    }

    /**
     * Checks every software of the input file and writes the output file (and the HTML file).
     *
     * @return VpdPackageList.PACKAGES_EXIST, NOT_CHECKED or PACKAGES_MISSING
     */
    public int checkPrerequisite() throws IOException {
        Properties input = load(inputFileName);
        Properties output = new Properties();
        installProgressDisplayInfo.setLength(0);
        TreeSet<String> aliases = new TreeSet<String>();
        for (String key : input.stringPropertyNames()) {
            if (key.endsWith(".target")) {
                aliases.add(key.substring(0, key.length() - ".target".length()));
            }
        }
        int rc = VpdPackageList.PACKAGES_EXIST;
        int done = 0;
        for (String alias : aliases) {
            String target = input.getProperty(alias + ".target");
            progress(100 * done++ / aliases.size(), "Checking " + input.getProperty(alias + ".name", alias) + " on " + target);
            String key = alias;
            List<String> messages = new ArrayList<String>();
            String status = null;
            if (!isThisComputer(target)) {
                key = "@" + target;
                status = "WARNING";
                messages.add("The prerequisites on " + target + " were not checked: only this computer can be checked.");
                rc = Math.max(rc, VpdPackageList.NOT_CHECKED);
            } else {
                for (String missing : findMissing(input.getProperty(alias + ".requires"))) {
                    status = "ERROR";
                    messages.add("Required prerequisite " + missing + " is not installed on " + target + ".");
                    rc = VpdPackageList.PACKAGES_MISSING;
                }
                for (String missing : findMissing(input.getProperty(alias + ".recommends"))) {
                    status = status == null ? "INFO" : status;
                    String text = "Recommended prerequisite " + missing + " is not installed on " + target + ".";
                    messages.add(text);
                    installProgressDisplayInfo.append(text).append('\n');
                }
            }
            if (status != null) {
                output.setProperty(key + ".status", status);
                for (int i = 0; i < messages.size(); i++) {
                    output.setProperty(key + ".message." + (i + 1), messages.get(i));
                }
                output.setProperty(key + ".action", "ERROR".equals(status) ? "Install the missing prerequisites, then check again."
                    : "WARNING".equals(status) ? "Check the prerequisites on the target yourself." : "No action is required.");
            }
        }
        OutputStream out = new FileOutputStream(outputFileName);
        try {
            output.store(out, "prerequisite check results");
        } finally {
            out.close();
        }
        if (produceHTML && htmlOutputFileName != null) {
            writeHtml(input, output, aliases);
        }
        progress(100, "Prerequisite check complete");
        return rc;
    }

    private void progress(int percent, String message) {
        if (monitor != null) {
            monitor.updateUI(percent, message);
        }
    }

    private static Properties load(String fileName) throws IOException {
        Properties p = new Properties();
        InputStream in = new FileInputStream(fileName);
        try {
            p.load(in);
        } finally {
            in.close();
        }
        return p;
    }

    private static List<String> findMissing(String prerequisites) {
        List<String> missing = new ArrayList<String>();
        if (prerequisites != null) {
            for (String item : prerequisites.split(",")) {
                item = item.trim();
                if (item.length() > 0 && !isPresent(item)) {
                    missing.add(item);
                }
            }
        }
        return missing;
    }

    private static boolean isPresent(String item) {
        if (new File(item).isAbsolute()) {
            return new File(item).exists();
        }
        return run("dpkg-query", "-W", "-f=${Status}", item).contains("install ok installed")
            || run("rpm", "-q", item).length() > 0;
    }

    /**
     * @return the output of the command, or "" if it cannot be run
     */
    private static String run(String... command) {
        try {
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            StringBuilder sb = new StringBuilder();
            InputStreamReader r = new InputStreamReader(p.getInputStream());
            char[] buf = new char[1024];
            for (int n; (n = r.read(buf)) > 0;) {
                sb.append(buf, 0, n);
            }
            p.waitFor();
            return p.exitValue() == 0 ? sb.toString() : "";
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean isThisComputer(String host) {
        try {
            InetAddress address = InetAddress.getByName(host);
            return address.isLoopbackAddress() || address.isAnyLocalAddress() || NetworkInterface.getByInetAddress(address) != null;
        } catch (Exception e) {
            return false;
        }
    }

    private void writeHtml(Properties input, Properties output, TreeSet<String> aliases) throws IOException {
        PrintWriter w = new PrintWriter(new FileOutputStream(htmlOutputFileName));
        try {
            w.println("<html><body><h1>Prerequisite check results</h1><table border=\"1\">");
            w.println("<tr><th>Software</th><th>Target</th><th>Status</th><th>Messages</th></tr>");
            for (String alias : aliases) {
                String target = input.getProperty(alias + ".target");
                String key = output.getProperty("@" + target + ".status") != null ? "@" + target : alias;
                w.print("<tr><td>" + escape(input.getProperty(alias + ".name", alias)) + "</td><td>"
                    + escape(target) + "</td><td>" + output.getProperty(key + ".status", "OK") + "</td><td>");
                for (int i = 1; output.getProperty(key + ".message." + i) != null; i++) {
                    w.print(escape(output.getProperty(key + ".message." + i)) + "<br>");
                }
                w.println("</td></tr>");
            }
            w.println("</table></body></html>");
        } finally {
            w.close();
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
