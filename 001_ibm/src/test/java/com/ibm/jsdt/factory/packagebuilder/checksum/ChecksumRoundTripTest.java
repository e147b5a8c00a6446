package com.ibm.jsdt.factory.packagebuilder.checksum;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/**
 * The disk checksum that a FileList keeps: what ChecksumGenerator writes, ChecksumReader reads back.
 */
public class ChecksumRoundTripTest {

    @Test
    public void pathsAndSizesComeBackAsWritten() throws Exception {
        File disk = Files.createTempDirectory("checksum").toFile();
        // names with the characters the checksum text itself uses, a space and a non-ASCII letter
        String[] names = { "a,b=c%d.txt", "dir/read me.sh", "dir/\u00e9t\u00e9.bin" };
        ChecksumGenerator generator = new ChecksumGenerator();
        for (int i = 0; i < names.length; i++) {
            File file = new File(disk, names[i]);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[i * 100]);
            generator.put(file, "/" + names[i]);
        }
        generator.put(new File(disk, "dir"), "/dir");
        // the last file put under a path counts
        File bigger = new File(disk, "bigger");
        Files.write(bigger.toPath(), new byte[7]);
        generator.put(bigger, "/a,b=c%d.txt");

        List<String> read = new ArrayList<>();
        for (ChecksumReader reader = new ChecksumReader(generator.getDiskChecksum()); reader.hasNext();) {
            HashMap<String, Object> entry = reader.next();
            read.add(entry.get("path") + " " + entry.get("size"));
        }
        // sorted by path, the directory left out
        assertEquals("[/a,b=c%d.txt 7, /dir/read me.sh 100, /dir/\u00e9t\u00e9.bin 200]", read.toString());
    }

    @Test
    public void anEmptyChecksumHasNoEntries() {
        assertEquals("", new ChecksumGenerator().getDiskChecksum());
        assertEquals(false, new ChecksumReader("").hasNext());
    }
}
