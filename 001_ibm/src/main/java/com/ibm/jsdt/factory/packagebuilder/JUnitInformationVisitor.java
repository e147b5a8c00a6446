package com.ibm.jsdt.factory.packagebuilder;

import com.ibm.jsdt.factory.packagebuilder.visitors.InformationVisitor;

import java.io.File;

/**
 * Unit test for the information file visitor libraries.
 *
 */
public class JUnitInformationVisitor extends JUnitTestCase {

    /**
     * Core public constructor used to forward test names to the real JUnit
     * framework class.
     *
     * @param name The name of the test condition.
     *
     */
    public JUnitInformationVisitor(final String name) {
        super(name);
    }

    /**
     * This method tests the behavior of the visitor when given a file list,
     * source directory and recursive parameter that are all empty.
     *
     */
    public void testInfo_EmptyFileList_NullSource() {
        InformationVisitor infoVisitor = new InformationVisitor(null);
        FileList files = new FileList();

        // An empty list with a null source must neither throw nor change either total from 0.
        files.accept(null, infoVisitor, false);

        assertEquals("InformationVisitor counted something from an empty file list",
                     0L, infoVisitor.getCount());
        assertEquals("InformationVisitor sized something from an empty file list",
                     0L, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a non
     * existant source directory, no recursion flag, and no file list.
     *
     */
    public void testInfo_EmptyFileList_NonExistantSource() {
        InformationVisitor infoVisitor = new InformationVisitor(null);
        FileList files = new FileList();

        // A source path that does not exist must be tolerated in the same way as a null source
        // when the list is empty.
        files.accept(new File("bogus file"), infoVisitor, false);

        assertEquals("InformationVisitor counted something from an empty file list",
                     0L, infoVisitor.getCount());
        assertEquals("InformationVisitor sized something from an empty file list",
                     0L, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a valid
     * source directory, no recursion flag, and no file list.
     *
     */
    public void testInfo_EmptyFileList_ValidSource() {
        InformationVisitor infoVisitor = new InformationVisitor(null);
        FileList files = new FileList();

        // A real source directory adds nothing on its own; only listed entries are visited.
        files.accept(this.tempDir, infoVisitor, false);

        assertEquals("InformationVisitor counted something from an empty file list",
                     0L, infoVisitor.getCount());
        assertEquals("InformationVisitor sized something from an empty file list",
                     0L, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a root file
     * list, null source, and no recursion..
     *
     */
    public void testInfo_RootFileList_NullSource_NonRecursive() {
        FileList files = new FileList();
        InformationVisitor infoVisitor = new InformationVisitor(null);

        files.addFile("/");
        files.accept(null, infoVisitor, false);

        // The root entry is counted once even though no source is given, and a directory entry on
        // its own adds no bytes.
        assertEquals("InformationVisitor didn't count the root file list", 1L, infoVisitor.getCount());
        assertEquals("InformationVisitor sized something from a root directory", 0L, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a root file
     * list, null source, and the recursion flag set.
     *
     */
    public void testInfo_RootFileList_NullSource_Recursive() {
        FileList files = new FileList();
        InformationVisitor infoVisitor = new InformationVisitor(null);

        files.addFile("/");
        files.accept(null, infoVisitor, true);

        // Unlike the valid-source recursive case, a null source gives the same result as no
        // recursion: only the root entry is counted, and no bytes are added.
        assertEquals("InformationVisitor counted the root file list incorrectly", 1L, infoVisitor.getCount());
        assertEquals("InformationVisitor sized the root file list incorrectly", 0L, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a root file
     * list, non existant source directory, and recursion turned off.
     *
     */
    public void testInfo_RootFileList_NonExistantSource_NonRecursive() {
        FileList files = new FileList();
        InformationVisitor infoVisitor = new InformationVisitor(null);

        files.addFile("/");
        files.accept(new File("bogus file"), infoVisitor, false);

        assertEquals("InformationVisitor didn't count the root file list", 1L, infoVisitor.getCount());
        assertEquals("InformationVisitor sized something from a root directory", 0L, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a root file
     * list, non existant source directory, and recursion turned on.
     *
     */
    public void testInfo_RootFileList_NonExistantSource_Recursive() {
        FileList files = new FileList();
        InformationVisitor infoVisitor = new InformationVisitor(null);

        files.addFile("/");
        files.accept(new File("bogus file"), infoVisitor, true);

        assertEquals("InformationVisitor counted the root file list incorrectly", 1L, infoVisitor.getCount());
        assertEquals("InformationVisitor sized the root file list incorrectly", 0L, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a root file
     * list, valid source directory, and recursion turned off.
     *
     */
    public void testInfo_RootFileList_ValidSource_NonRecursive() {
        FileList files = new FileList();
        InformationVisitor infoVisitor = new InformationVisitor(null);

        files.addFile("/");
        // A real source without recursion still gives one entry and 0 bytes for "/". Only the
        // recursive variant below reaches the files in tempDir.
        files.accept(this.tempDir, infoVisitor, false);

        assertEquals("InformationVisitor didn't count the root file list", 1L, infoVisitor.getCount());
        assertEquals("InformationVisitor sized something from a root directory", 0L, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a root file
     * list, valid source directory, and recursion turned on.
     *
     */
    public void testInfo_RootFileList_ValidSource_Recursive() {
        FileList files = new FileList();
        InformationVisitor infoVisitor = new InformationVisitor(null);

        files.addFile("/");
        files.accept(this.tempDir, infoVisitor, true);

        // With "/" as the only entry, recursion and a real source, the expected count is one for
        // the root entry plus one for every file in tempFileList. If tempFileList holds 3 files,
        // the count is 4. The size must match tempDirSize.
        assertEquals("InformationVisitor counted the root file list incorrectly",
                     this.tempFileList.getSize() + 1, infoVisitor.getCount());
        assertEquals("InformationVisitor sized the root file list incorrectly",
                     this.tempDirSize, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a non empty
     * file list, non existant source directory, and recursion turned off.
     *
     */
    public void testInfo_ExplicitFileList_NonExistantSource_NonRecursive() {
        InformationVisitor infoVisitor = new InformationVisitor(null);

        // The count follows the number of listed entries whether or not they resolve to files,
        // while the size comes only from files that are found.
        this.tempFileList.accept(new File("bogus file"), infoVisitor, false);

        assertEquals("InformationVisitor counted the file list incorrectly", this.tempFileList.getSize(),
                     infoVisitor.getCount());
        assertEquals("InformationVisitor sized the file list incorrectly", 0L, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a non empty
     * file list, non existant source directory, and recursion turned on.
     *
     */
    public void testInfo_ExplicitFileList_NonExistantSource_Recursive() {
        InformationVisitor infoVisitor = new InformationVisitor(null);

        this.tempFileList.accept(new File("bogus file"), infoVisitor, true);

        assertEquals("InformationVisitor counted the file list incorrectly", this.tempFileList.getSize(),
                     infoVisitor.getCount());
        assertEquals("InformationVisitor sized the file list incorrectly", 0L, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a non empty
     * file list, invalid source directory, and recursion turned off.
     *
     */
    public void testInfo_ExplicitFileList_InvalidSource_NonRecursive() {
        InformationVisitor infoVisitor = new InformationVisitor(null);

        // The parent of tempDir exists but is not where the listed files are. Every entry is still
        // expected to be counted, but none may add to the size.
        this.tempFileList.accept(this.tempDir.getParentFile(), infoVisitor, false);

        assertEquals("InformationVisitor counted the file list incorrectly", this.tempFileList.getSize(),
                     infoVisitor.getCount());
        assertEquals("InformationVisitor sized the file list incorrectly", 0L, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a non empty
     * file list, invalid source directory, and recursion turned on.
     *
     */
    public void testInfo_ExplicitFileList_InvalidSource_Recursive() {
        InformationVisitor infoVisitor = new InformationVisitor(null);

        // Recursion from the parent directory must not find the listed files under tempDir either,
        // so the size is expected to stay 0.
        this.tempFileList.accept(this.tempDir.getParentFile(), infoVisitor, true);

        assertEquals("InformationVisitor counted the file list incorrectly", this.tempFileList.getSize(),
                     infoVisitor.getCount());
        assertEquals("InformationVisitor sized the file list incorrectly", 0L, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a non empty
     * file list, valid source directory, and recursion turned off.
     *
     */
    public void testInfo_ExplicitFileList_ValidSource_NonRecursive() {
        InformationVisitor infoVisitor = new InformationVisitor(null);

        // Every listed entry resolves under tempDir, so the sizes found must add up to exactly
        // tempDirSize.
        this.tempFileList.accept(this.tempDir, infoVisitor, false);

        assertEquals("InformationVisitor counted the file list incorrectly", this.tempFileList.getSize(),
                     infoVisitor.getCount());
        assertEquals("InformationVisitor sized the file list incorrectly", this.tempDirSize, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a non empty
     * file list, valid source directory, and recursion turned on.
     *
     */
    public void testInfo_ExplicitFileList_ValidSource_Recursive() {
        InformationVisitor infoVisitor = new InformationVisitor(null);

        // The expected values here are the same as without recursion, so recursion must not count
        // anything for an explicit list of entries beyond the entries themselves.
        this.tempFileList.accept(this.tempDir, infoVisitor, true);

        assertEquals("InformationVisitor counted the file list incorrectly", this.tempFileList.getSize(),
                     infoVisitor.getCount());
        assertEquals("InformationVisitor sized the file list incorrectly", this.tempDirSize, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a non empty
     * file list, valid source directory with a missing file, and recursion
     * turned off.
     *
     */
    public void testInfo_ExplicitFileList_ValidSourceMissingFile_NonRecursive() {
        InformationVisitor infoVisitor = new InformationVisitor(null);

        // This entry is added before the expected count is read from tempFileList.getSize(), so
        // the expected count includes it. The expected size stays tempDirSize, so the missing file
        // must add no bytes.
        this.tempFileList.addFile("bogus file to search for");
        this.tempFileList.accept(this.tempDir, infoVisitor, false);

        assertEquals("InformationVisitor counted the file list incorrectly", this.tempFileList.getSize(),
                     infoVisitor.getCount());
        assertEquals("InformationVisitor sized the file list incorrectly", this.tempDirSize, infoVisitor.getSize());
    }

    /**
     * This test method tests the behavior of the visitor when given a non empty
     * file list, valid source directory with a missing file, and recursion
     * turned on.
     *
     */
    public void testInfo_ExplicitFileList_ValidSourceMissingFile_Recursive() {
        InformationVisitor infoVisitor = new InformationVisitor(null);

        // The missing entry goes in before the assertions read getSize(), as in the non-recursive
        // case, so recursion must not change the count or add bytes for it.
        this.tempFileList.addFile("bogus file to search for");
        this.tempFileList.accept(this.tempDir, infoVisitor, true);

        assertEquals("InformationVisitor counted the file list incorrectly", this.tempFileList.getSize(),
                     infoVisitor.getCount());
        assertEquals("InformationVisitor sized the file list incorrectly", this.tempDirSize, infoVisitor.getSize());
    }
}
