package com.ibm.jsdt.factory.packagebuilder;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.factory.packagebuilder.errors.NoSourceException;
import com.ibm.jsdt.factory.packagebuilder.errors.SourceDirectoryNotFoundException;
import com.ibm.jsdt.factory.packagebuilder.errors.SourceNotDirectoryException;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * Tests {@link FileList}.
 */
public class JUnitFileList extends JUnitTestCase {
    private static final String copyright = "(C) Copyright Sample Vendor 2007.";

    /**
     * Creates a new instance of JUnitFileList.
     * @param suite JUnit test suite to run this test in.
     */
    public JUnitFileList(String suite) {
        super(suite);
    }

    /**
     * Tests that {@link FileList#getDiskLabel()} starts out <code>null</code>.
     */
    public void testGetPrompt() {

        final FileList list = new FileList();

        assertNull(list.getDiskLabel());
    }

    /**
     * tests {@link FileList#setDiskLabel(String)}
     */
    public void testSetPrompt() {
        final FileList list = new FileList();

        String expected = "file.txt";

        list.setDiskLabel(expected);
        String actual = list.getDiskLabel();

        assertEquals(expected, actual);
    }

    /**
     * Tests that {@link FileList#getDiskIndex()} starts out <code>null</code>.
     */
    public void testGetDiskIndex() {
        final FileList list = new FileList();
        assertNull(list.getDiskIndex());
    }

    /**
     * Tests {@link FileList#setDiskIndex(String)}
     */
    public void testSetDiskIndex() {
        final FileList list = new FileList();
        String expected = "1";
        list.setDiskIndex(expected);
        String actual = list.getDiskIndex();
        assertEquals(expected, actual);
    }

    /**
     * Tests that {@link FileList#getDiskFileSize()} starts out <code>null</code>.
     */
    public void testGetDiskFileSize() {
        final FileList list = new FileList();
        assertNull(list.getDiskFileSize());
    }

    /**
     * Tests {@link FileList#setDiskFileSize(Long)}
     */
    public void testSetDiskFileSize() {
        final FileList list = new FileList();
        // The extreme values and zero come back unchanged, so the setter enforces no range.
        list.setDiskFileSize(new Long(Long.MIN_VALUE));
        assertEquals(Long.MIN_VALUE, list.getDiskFileSize().longValue());
        list.setDiskFileSize(new Long(Long.MAX_VALUE));
        assertEquals(Long.MAX_VALUE, list.getDiskFileSize().longValue());
        list.setDiskFileSize(new Long(0));
        assertEquals(0, list.getDiskFileSize().longValue());
    }

    /**
     * Tests that {@link FileList#getDiskFileCount()} starts out <code>null</code>.
     */
    public void testGetDiskFileCount() {
        final FileList list = new FileList();
        assertNull(list.getDiskFileCount());
    }

    /**
     * Tests {@link FileList#setDiskFileCount(Long)}
     */
    public void testSetDiskFileCount() {
        final FileList list = new FileList();
        list.setDiskFileCount(new Long(Long.MIN_VALUE));
        assertEquals(Long.MIN_VALUE, list.getDiskFileCount().longValue());
        list.setDiskFileCount(new Long(Long.MAX_VALUE));
        assertEquals(Long.MAX_VALUE, list.getDiskFileCount().longValue());
        list.setDiskFileCount(new Long(0));
        assertEquals(0, list.getDiskFileCount().longValue());
    }

    /**
     * Tests that {@link FileList#getDiskChecksum()} starts out <code>null</code>.
     */
    public void testGetDiskChecksum() {
        final FileList list = new FileList();
        assertNull(list.getDiskChecksum());
    }

    /**
     * Tests {@link FileList#setDiskChecksum(String)}
     */
    public void testSetDiskChecksum() {
        final FileList list = new FileList();
        String expected = "CHECKSUM";
        list.setDiskChecksum(expected);
        String actual = list.getDiskChecksum();
        assertEquals(expected, actual);
    }

    /**
     * Tests that {@link FileList#getDiskPrefix()} starts out <code>null</code>.
     */
    public void testGetMediaPrefix() {
        final FileList list = new FileList();
        assertNull(list.getDiskPrefix());
    }

    /**
     * tests {@link FileList#setDiskPrefix(String)}
     */
    public void testSetMediaPrefix() {
        final FileList list = new FileList();

        String expected = "file.txt";

        list.setDiskPrefix(expected);
        String actual = list.getDiskPrefix();

        assertEquals(expected, actual);
    }

    /**
     * Tests that {@link FileList#getSize()} returns the correct size when objects are added.
     */
    public void testGetSize() {
        final FileList list = new FileList();

        // Make sure starts at zero
        assertEquals(0, list.getSize());

        // Add file
        boolean result = list.addFile("file.txt");
        assertTrue(result);
        assertEquals(1, list.getSize());

        // Add directory
        result = list.addFile("dir");
        assertTrue(result);
        assertEquals(2, list.getSize());


    }

    /**
     * Tests that {@link FileList#isEmpty()} returns the correct value.
     */
    public void testIsEmpty() {
        final FileList list = new FileList();

        // Make sure it starts empty
        assertTrue(list.isEmpty());

        // Add one file
        boolean result = list.addFile("file.txt");
        assertTrue(result);

        assertTrue(!list.isEmpty());
    }
    /**
     * Tests that {@link FileList#getFiles()} returns a working list of strings with no previous
     * entries.
     */
    public void testGetFiles() {
        final FileList list = new FileList();
        // Make sure there is a working list
        assertNotNull(list.getFiles());
        assertTrue(list.getFiles().isEmpty());

        // Add string
        list.getFiles().add("file.txt");

        // Make sure the list holds a string
        assertEquals(1, list.getFiles().size());
        assertTrue(!list.getFiles().isEmpty());
        assertEquals("file.txt", list.getFiles().get(0));
    }

    /**
     * Tests that {@link FileList#addFile(String)} adds the file(s) correctly.
     */
    public void testAddFile() {

        // "" covers names with no leading or trailing separator. The three options give nine
        // begin/end pairs.
        final String[] ends = {"", "/", "\\"};
        final String[] directories = {"/", "\\"};
        final String[] goodNames = {"/", "\\", ".", "file", ".file", "..file"};
        // ".." is the only segment addFile is expected to reject.
        final String[] badNames = {".."};

        /** <code>directoryLevels</code> - The number of nested directory levels to try. */
        final int directoryLevels = 2;

        final int[] directoryNamesPerLevel = new int[10];

        final int[] directorySeparatorsPerLevel = new int[10];

        for (int beginCount = 0; beginCount < ends.length; beginCount++) {
            for (int endCount = 0; endCount < ends.length; endCount++) {
                // Each pair starts from an empty path; buildLevels adds the directory segments.
                buildLevels(true, ends[beginCount], "", ends[endCount], goodNames, directories, directoryLevels);
                buildLevels(false, ends[beginCount], "", ends[endCount], badNames, directories, directoryLevels);
            }
        }
    }
    
    /**
     * Multiple files with the same name shouldn't be added.
     */
    public void testAddFile_Multiple(){
        FileList list = new FileList();
        
        assertEquals("A new filelist should be empty",0,list.getSize());
        list.addFile("test");
        assertEquals("A file list with one file added should be size 1",1,list.getSize());
        // A duplicate name is ignored rather than stored twice. The return value is not checked
        // here.
        list.addFile("test");
        assertEquals("A file list with the same file added twice should be size 1",1,list.getSize());
        
    }

    /**
     * Build level of nested directories for testing adding files.
     *
     * @param   expectsSuccess should expect success or failure
     * @param   begin          beginning of file name
     * @param   current        current string
     * @param   end            end of file name
     * @param   names          list of directory names to use
     * @param   separators     list of separators to use
     * @param   levels         number of directory to nest
     */
    private void buildLevels(final boolean expectsSuccess, final String begin, final String current, final String end, final String[] names,
                             final String[] separators, final int levels) {

        for (int nameCount = 0; nameCount < names.length; nameCount++) {
            // Each filename is begin + the path built so far + one name + end. With
            // directoryLevels 2 the path reaches three names: each level tries every name, then
            // recurses once per separator. For the six good names that is 6 + 72 + 864 = 942
            // filenames per begin/end pair; for "..", 1 + 2 + 4 = 7.
            final String filename = begin + current + names[nameCount] + end;

            // A new list for every filename keeps index 0 the entry just added, and stops earlier
            // names from being rejected as duplicates.
            final FileList list = new FileList();

            if (expectsSuccess) {
                assertTrue("Could not add " + filename, list.addFile(filename));
                // The single entry added above, as addFile stored it after parsing.
                String parsedFile = list.getFiles().get(0);

                try {
                    // Both names are resolved against the same base, so ".", "..", doubled and
                    // mixed separators collapse the same way (a backslash in the raw input is a
                    // separator here too, as addFile takes it, whatever the file system). The
                    // parsed entry passes only if it names the same path as the raw input.
                    File temp = new File("C:\\test");
                    temp = temp.getCanonicalFile();

                    String originalCanonical = new File(temp, filename.replace('\\', File.separatorChar)).getCanonicalFile().toString();
                    String parsedCanonical = new File(temp, parsedFile).getCanonicalFile().toString();

                    // Remove trailing slashes before comparing
                    originalCanonical = BeanUtils.ensureNoTrailingSlash(originalCanonical);
                    parsedCanonical = BeanUtils.ensureNoTrailingSlash(parsedCanonical);

                    assertEquals(filename + " => " + parsedFile + " did not preserve path", originalCanonical, parsedCanonical);
                } catch (Exception e) {
                    // Any exception while resolving either name fails the test, not only an
                    // assertion mismatch.
                    fail("No canonical filenames for " + filename + " or " + parsedFile);
                }

                // A parsed entry of exactly "/" (the source root) may start with a slash. Any
                // longer entry must be relative.
                assertTrue(filename + " => " + parsedFile + " - started with " + "/", parsedFile.length() == 1 || !parsedFile.startsWith("/"));
                // Same exception for the lone "/": every other entry must have its trailing slash
                // removed.
                assertTrue(filename + " => " + parsedFile + " - still ends with " + "/", parsedFile.length() == "/".length()
                                                                                         || !parsedFile.endsWith("/"));
                // Backslash separators in the input must come out as forward slashes.
                assertTrue(filename + " => " + parsedFile + " - still contains " + "\\", parsedFile.indexOf("\\") == -1);

                // Matches a "." segment at the start, after a slash, or before a slash or the end.
                // So "a/./b" and "." fail, while ".file" and "..file" pass.
                assertTrue(filename + " => " + parsedFile + " - still contains " + ".", !Pattern.matches(".*(^|/)\\.($|/).*", parsedFile));
                // Runs of separators such as "a//b" must be collapsed to one.
                assertTrue(filename + " => " + parsedFile + " - contains multiple consecutive " + "/", !Pattern.matches(".*/{2,}.*",
                                                                                                                                 parsedFile));

            } else {
                // Every segment in these filenames is "..", for example "../..", and addFile must
                // refuse all of them.
                assertTrue("Allowed adding " + filename, !list.addFile(filename));
            }

           

            // The recursion stops at zero, which bounds the depth at levels + 1 names.
            if (levels > 0) {
                for (int separatorCount = 0; separatorCount < separators.length; separatorCount++) {
                    buildLevels(expectsSuccess, begin, current + names[nameCount] + separators[separatorCount], end, names, separators, levels - 1);
                }
            }
        }
    }

    /**
     * Ensures that  {@link FileList#accept(File, FileList.FileListVisitor, boolean)} reports problems with a <code>null</code>
     * source directory.
     */
    public void testAcceptNullDirectory() {



        FileList list = new FileList();

        list.accept(null, new TestFileListVisitor() {
            boolean hitError = false;

            public void handleError(IOException error) {
                hitError = true;
                // accept reports bad sources through handleError instead of throwing. Only the
                // exception's class is checked.
                assertEquals("", NoSourceException.class, error.getClass());
            }

            public void postVisit(File source) {
                // hitError records whether handleError ran; without it the test would pass
                // silently when no error was reported.
                if (!hitError) {
                    fail("No NoSourceException was given to the file list visitor");
                }
            }
        }, false);
    }

    /**
     * Ensures that {@link FileList#accept(File, FileList.FileListVisitor, boolean)} reports problems with a missing source
     * directory.
     */
    public void testAcceptMissingDirectory() {
        FileList list = new FileList();

        list.accept(new File("File that should not exist"), new TestFileListVisitor() {
            boolean hitError = false;

            public void handleError(IOException error) {
                hitError = true;
                assertEquals("", SourceDirectoryNotFoundException.class, error.getClass());
            }

            public void postVisit(File source) {
                if (!hitError) {
                    fail("No SourceDirectoryNotFoundException was given to the file list visitor");
                }
            }
        }, false);
    }

    /**
     * Ensures that {@link FileList#accept(File, FileList.FileListVisitor, boolean)} report problems with a non-directory source
     * directory.
     */
    public void testAcceptNonDirectory() {
        FileList list = new FileList();

        // This test expects file.txt in tempDir to be an existing plain file, so accept must
        // reject it as a source.
        list.accept(new File(tempDir, "file.txt"), new TestFileListVisitor() {
            boolean hitError = false;

            public void handleError(IOException error) {
                hitError = true;
                assertEquals(SourceNotDirectoryException.class, error.getClass());
            }

            public void postVisit(File source) {
                if (!hitError) {
                    fail("No SourceNotDirectoryException was given to the file list visitor");
                }
            }
        }, false);
    }

    /**
     * Tests giving a <code>null</code> visitor to {@link FileList#accept(File, FileList.FileListVisitor, boolean)}
     */
    public void testAcceptNullVisitor() {

        final FileList list = new FileList();

        // Passes as long as accept returns without throwing when the visitor is null.
        list.accept(tempDir, null, false);

    }

    /**
     * Tests {@link FileList#accept(File, FileList.FileListVisitor, boolean)} with an empty file list.
     */
    public void testAcceptEmptyFileList() {

        final FileList list = new FileList();

        list.accept(tempDir, new TestFileListVisitor() {
            public boolean visit(File source, String name, File file) {
                // The return only satisfies the compiler; fail has already thrown.
                fail("An empty file list should never call the visit() method of a file list visitor");
                return true;
            }
        }, true);

    }

    /**
     * Tests making a single non-recursive traversal of a directory and ensures that it only visits one thing.
     */
    public void testAcceptSingleNonRecursive() {
        final FileList list = new FileList();

        // With the parent as source, the single entry resolves to tempDir itself.
        list.addFile(tempDir.getName());

        list.accept(tempDir.getParentFile(), new TestFileListVisitor() {
            int count = 0;

            public boolean visit(File source, String name, File file) {
                assertTrue(file.exists());
                assertEquals(tempDir.getName(), file.getName());
                count++;
                return true;
            }

            public void postVisit() {
                assertEquals("A single, non-recursive file list shouldn't call visit() more than once", list.getSize(), count);
            }
        }, false);
    }

    /**
     * Test recursively traversing a directory and ensures that each file is
     * visited not more than once and only if it exists.
     */
    public void testAcceptSingleRecursive() {
        final FileList list = new FileList();

        list.addFile(tempDir.getName());

        list.accept(tempDir.getParentFile(), new TestFileListVisitor() {
            int count = 0;
            int children = 0;

            public boolean visit(File source, String name, File file) {
                count++;
                assertTrue(file.exists());

                if (file.isDirectory()) {

                    // Each directory visit adds its direct entries to children. The expected count
                    // is list entries plus children. For example, tempDir holding "dir" with k
                    // entries and "file.txt" gives 1 + 2 + k visits and children = 2 + k.
                    children += file.list().length;

                    // tempDir itself is the only directory visited that is not named "dir".
                    if (!file.getName().equals(tempDir.getName())) {
                        assertEquals("dir", file.getName());
                    }
                }

                else if (file.isFile()) {
                    assertEquals("file.txt", file.getName());
                }

                return true;
            }

            public void postVisit() {
                // Holds only if every directory reached is visited and nothing is visited twice
                // without its children also being counted twice.
                assertEquals("visit() shouldn't be called more times than we have files", list.getSize() + children, count);
            }

        }, true);
    }

    /**
     * Test that two children whose names differ only in case are both visited.
     */
    public void testAcceptChildrenDifferingInCase() {
        File dir = new File(tempDir, "case");
        dir.mkdirs();
        createFile(new File(dir, "Same.txt"), 16);
        createFile(new File(dir, "same.txt"), 16);
        FileList list = new FileList();
        list.addFile("case");
        final int[] count = {0};

        list.accept(tempDir, new TestFileListVisitor() {
            public boolean visit(FileList l, File source, boolean recursive, String name, File file) {
                count[0]++;
                return true;
            }
        }, true);

        // One visit for the directory, one for each child (a file system that ignores case holds one).
        assertEquals(1 + dir.list().length, count[0]);
    }

    /**
     * Test traversing a directory with multiple entries and ensuring they are only traversed non-recursively.
     */
    public void testAcceptMultiNonRecursive() {
        final FileList list = new FileList();

        list.addFile("dir");
        list.addFile("file.txt");

        list.accept(tempDir, new TestFileListVisitor() {
            int count = 0;

            public boolean visit(File source, String name, File file) {
                assertTrue(file.exists());
                if (file.isDirectory()) {
                    assertEquals("dir", file.getName());
                } else {
                    assertEquals("file.txt", file.getName());
                }
                count++;
                return true;
            }

            public void postVisit() {
                assertEquals("visit() should be called once for each entry in the filelist", list.getSize(), count);
            }
        }, false);
    }

    /**
     * Test recursively traversing multiple files at the same time (including directories) and ensures each is visited only once
     * and only if it exists.
     */
    public void testAcceptMultiRecursive() {
        final FileList list = new FileList();

        list.addFile("dir");
        list.addFile("file.txt");

        list.accept(tempDir, new TestFileListVisitor() {
            int count = 0;
            int children = 0;

            public boolean visit(File source, String name, File file) {
                assertTrue(file.exists());
                if (file.isDirectory()) {
                    assertEquals("dir", file.getName());
                    children += file.list().length;
                } else {
                    assertEquals("file.txt", file.getName());
                }
                count++;
                return true;
            }

            public void postVisit() {
                assertEquals("visit() should be called once for each entry in the filelist and each child in any recursed directories",
                             list.getSize() + children, count);
            }

        }, true);
    }

    /**
     * Test multiple non-recursive traversal and ensure that when a directory is specified, that directory's children are not
     * included.
     */
    public void testAcceptOverlappingNonRecursive() {

        final FileList list = new FileList();

        // "/" names the source directory itself. Without recursion its children are not visited,
        // so the count stays at the three entries.
        list.addFile("/");
        list.addFile("dir");
        list.addFile("file.txt");

        list.accept(tempDir, new TestFileListVisitor() {
            int count = 0;

            public boolean visit(File source, String name, File file) {
                assertTrue(file.exists());
                if (file.isDirectory()) {
                    if (!name.equals("/")) {
                        assertEquals("dir", file.getName());
                    }
                } else {
                    assertEquals("file.txt", file.getName());
                }
                count++;
                return true;
            }

            public void postVisit() {
                assertEquals("visit() should be called once for each entry in the filelist", list.getSize(), count);
            }

        }, false);
    }

    /**
     * Test recursively traversing a source directory and specifying both that source and a file in that source and ensuring that
     * the file is only visited once and only if it existed.
     */
    public void testAcceptOverlappingRecursive() {
        final FileList list = new FileList();

        list.addFile("/");
        list.addFile("dir");
        list.addFile("file.txt");

        list.accept(tempDir, new TestFileListVisitor() {
            int count = 0;
            int children = 0;

            public boolean visit(File source, String name, File file) {
                assertTrue(file.exists());
                if (file.isDirectory()) {
                    // The root's entries are counted here as well as the explicitly listed "dir"
                    // and "file.txt". The expected total depends on how often each is visited.
                    children += file.list().length;

                    // The root entry is a directory whose File name is tempDir's name, so only the
                    // "/" entry is exempt from the "dir" check.
                    if (!name.equals("/")) {
                        assertEquals("dir", file.getName());
                    }
                } else {
                    assertEquals("file.txt", file.getName());
                }
                count++;
                return true;
            }

            public void postVisit() {
                assertEquals("visit() should be called once for each entry in the filelist and " + "each visited child",
                             list.getSize() + children, count);
            }

        }, true);

    }

}
