/*
 * Checks that PHPUtils.updatePHPConfigFile, given property values and a path relative to an
 * application folder, replaces tokens in the PHP file in place and escapes each value for the
 * quotes around it.
 */
package com.ibm.jsdt.support.phpapp;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PHPUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void configTokensAreReplacedAndEscapedForTheirQuotes() throws Exception {
        File config = new File(tmp.newFolder("app", "inc"), "config.php");
        // Only exact keys match: "$$DB_USER" with two dollar signs must stay as written, and the
        // "DB_USER" property is never used.
        Files.write(config.toPath(), Arrays.asList("<?php", "$user = '$$$DB_USER';", "$pass = \"$$$DB_PASS\";",
                "$host = $$$DB_HOST;", "$other = '$$DB_USER';"));
        Properties values = new Properties();
        values.setProperty("$$$DB_USER", "o'neil");
        values.setProperty("$$$DB_PASS", "a$b\"c\\d");
        values.setProperty("$$$DB_HOST", "localhost");
        values.setProperty("DB_USER", "ignored");

        PHPUtils.updatePHPConfigFile(values, "inc/config.php", new File(tmp.getRoot(), "app"));

        // Inside single quotes only the quote is escaped; inside double quotes "$", the double
        // quote and the backslash each get a backslash; an unquoted value goes in as it is.
        assertEquals(Arrays.asList("<?php", "$user = 'o\\'neil';", "$pass = \"a\\$b\\\"c\\\\d\";", "$host = localhost;",
                "$other = '$$DB_USER';"), Files.readAllLines(config.toPath()));
    }

    @Test
    public void aControlCharacterInADoubleQuotedValueLeavesTheNextCharacterAlone() throws Exception {
        File config = new File(tmp.newFolder("app"), "config.php");
        Files.write(config.toPath(), Arrays.asList("$title = \"$$$TITLE\";"));
        Properties values = new Properties();
        values.setProperty("$$$TITLE", "Shop\tA");

        PHPUtils.updatePHPConfigFile(values, "config.php", new File(tmp.getRoot(), "app"));

        // The tab becomes the hex escape \x09, and the "A" after it stays as it is.
        assertEquals(Arrays.asList("$title = \"Shop\\x09A\";"), Files.readAllLines(config.toPath()));
    }
}
