/*
 * Keeps one install track per application id in a static map, loads that map once from the
 * tracking file and writes it back as XML. The first addTrack call loads the map: initialize
 * parses the file with a SAX parser, and startElement puts one track into the map for each
 * installTrack element. addTrack then stores the new track under its appId. installTracksToXml
 * reads the map without loading it, so writeTracks needs addTrack to have run first; it then
 * overwrites the whole file with the serialized map.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.TreeMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class InstallTrackManager extends DefaultHandler
{
    private static final String copyright0 = "Licensed Materials - Property of Acme Software Ltd.";
   private static final String copyright1 = "5724-J10";
   private static final String copyright2 = "(C) Copyright Acme Software Ltd. 2005 " +
                                      "All Rights Reserved.";
   private static final String copyright3 = "US Government Users Restricted Rights - " +
                                      "Use, duplication or disclosure restricted by " +
                                      "GSA ADP Schedule Contract with Acme Software Ltd.";

    /**
     * Tracks keyed by appId. As a TreeMap it serializes them in appId order. It stays null until
     * initialize runs, and the static methods and the parsing handler share it.
     */
    private static TreeMap map;

    public static final String INSTALL_TRACKS   = "installTracks";
    public static final String INSTALL_TRACK    = "installTrack";

    public static final String APP_ID           = "appId";
    public static final String VERSION          = "irVersion";
    public static final String TIMESTAMP        = "timestamp";
    public static final String SOLUTION_STAMP   = "solutionStamp";
    public static final String SOLUTION_FILE    = "solutionFile";

    public static final String TRACKS_FILE      = BeanUtils.getTrackingFileName();
    public static final String NEWLN            = BeanUtils.NEWLN;

    /**
     * Loads at most once per run. Once the map exists, later calls return at once, even if the
     * first parse failed.
     */
    private static void initialize()
    {
        if (map == null)
        {
            // The map is created before parsing, so any failure below leaves it empty rather than
            // null, and no retry happens.
            map = new TreeMap();
            SAXParser parser = null;
            try
            {
                SAXParserFactory saxFactory = SAXParserFactory.newInstance();
                // the tracking file needs no external entities
                try
                {
                    saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                }
                catch (Exception e)
                {
                    // A parser that rejects these features is only logged; the parser is still
                    // created.
                    JSDTMessageLogger.logMessage("", e);
                }
                parser = saxFactory.newSAXParser();
            }
            catch (Exception e)
            {
                JSDTMessageLogger.logMessage("", e);
            }

            if (parser != null)
            {
                File trackFile = new File(TRACKS_FILE);
                File parentFolder = trackFile.getParentFile();
                // Creates the parent folder so that writeTracks can later create the file even
                // when none exists yet.
                parentFolder.mkdirs();

                if (trackFile.exists())
                {
                    try
                    {
                        // Only the SAX callback target; startElement fills the static map, not
                        // this instance.
                        InstallTrackManager validator = new InstallTrackManager();

                        parser.parse(trackFile.toURL().toExternalForm(), validator);
                    }
                    catch (Exception e)
                    {
                        JSDTMessageLogger.logMessage("", e);
                    }
                }
            }

        }
    }

    /**
     * Builds the track from the product plus the solution file and stamp. Removing before putting
     * leaves one track per appId, the latest. Only memory changes; the file changes when
     * writeTracks runs.
     */
    public static void addTrack(ProductModel product, String solutionFile, String solutionStamp)
    {
        initialize();
        InstallTrack track = new InstallTrack(product);
        track.setSolutionStamp(solutionStamp);
        track.setSolutionFile(solutionFile);
        map.remove(track.getAppId());
        map.put(track.getAppId(), track);
    }

    /**
     * Appends one self-closing element with one attribute per line. appId is always written; the
     * other four attributes are written only when not null. For appId "a", version "1" and the
     * rest null, it appends "  <installTrack", "    appId="a"", "    irVersion="1"" and "  />",
     * each ended by NEWLN.
     */
    public static void installTrackToXml(InstallTrack it, StringBuffer buf)
    {
            buf.append("  ").append('<').append(INSTALL_TRACK).append(NEWLN);
            buf.append("    ").append(APP_ID).append("=\"").append(it.getAppId()).append("\"" + NEWLN);
            if (it.getVersion() != null)
            {
                buf.append("    ").append(VERSION).append("=\"").append(it.getVersion()).append("\"" + NEWLN);
            }
            if (it.getTimestamp() != null)
            {
                buf.append("    ").append(TIMESTAMP).append("=\"").append(it.getTimestamp()).append("\"" + NEWLN);
            }
            if (it.getSolutionStamp() != null)
            {
                buf.append("    ").append(SOLUTION_STAMP).append("=\"").append(it.getSolutionStamp()).append("\"" + NEWLN);
            }
            if (it.getSolutionFile() != null)
            {
                buf.append("    ").append(SOLUTION_FILE).append("=\"").append(it.getSolutionFile()).append("\"" + NEWLN);
            }
            buf.append("  />" + NEWLN);
    }

    public static String installTracksToXml()
    {
        StringBuffer buf = new StringBuffer();
        
        buf.append('<').append(INSTALL_TRACKS).append(">" + NEWLN);
        // values() iterates in ascending appId order, so the output order is the same from one
        // write to the next.
        Iterator itr = map.values().iterator();
        while (itr.hasNext())
        {
            InstallTrack it = (InstallTrack) itr.next();

            installTrackToXml(it, buf);
        }
        buf.append("</").append(INSTALL_TRACKS).append(">" + NEWLN);
        return buf.toString();
    }

    public static void writeTracks()
    {
        PrintWriter writer;

        try
        {
            // FileWriter truncates the file, so tracks that are no longer in the map disappear
            // from it. An IOException is only logged.
            writer = new PrintWriter(new FileWriter(TRACKS_FILE));
            writer.print(installTracksToXml());
            writer.flush();
            writer.close();
        }
        catch (IOException e)
        {
            JSDTMessageLogger.logMessage("", e);
            return;
        }
    }

    /**
     * Reacts only to installTrack elements, matched by local name. The enclosing installTracks
     * element and any other tag are ignored.
     */
    public void startElement(String arg0, String arg1, String arg2, Attributes attributes)
    {
        if (arg1.equals(INSTALL_TRACK))
        {
            // An attribute missing from the element yields null, which installTrackToXml later
            // leaves out.
            InstallTrack track = new InstallTrack(attributes.getValue("", InstallTrackManager.APP_ID),
                                         attributes.getValue("", InstallTrackManager.VERSION),
                                         attributes.getValue("", InstallTrackManager.TIMESTAMP),
                                         attributes.getValue("", InstallTrackManager.SOLUTION_STAMP),
                                         attributes.getValue("", InstallTrackManager.SOLUTION_FILE));
            // When the file holds several elements with the same appId, the last one wins.
            map.remove(track.getAppId());
            map.put(track.getAppId(), track);
        }
    }

}
