/*
 * Exercises ValidVisitor by walking a FileList over a source directory and then checking isValid
 * and getPercentMatch. Each test builds or reuses a FileList, calls accept with a source
 * directory, a visitor and a boolean flag, then asserts on the visitor's state. The count, size
 * and checksum tests run in two passes: an InformationVisitor first records what is on disk, that
 * value is stored on the list, and only then does a ValidVisitor compare the directory against it.
 * The inner MyFile lets a test add a snapshot entry for a path that need not exist, with a length
 * taken from the shared length field.
 */
package com.ibm.jsdt.factory.packagebuilder;

import com.ibm.jsdt.factory.packagebuilder.visitors.InformationVisitor;
import com.ibm.jsdt.factory.packagebuilder.visitors.ValidVisitor;

import java.io.File;

/**
 * Tests for ValidVisitor.
 */
public class JUnitValidVisitor extends JUnitTestCase {
    /**
     * Name for this specific test case.
     * 
     * @param suite
     */
    public JUnitValidVisitor ( String suite ) {
        // Passes the test name to the base case, as JUnit 3 uses it to select which test method to
        // run.
        super( suite );
    }
    
    /**
     * A null source must fail even when the list names no files, so an empty list is not enough on
     * its own to pass.
     */
    public void testValid_EmptyFileList_NullSource() { 
        ValidVisitor  validVisitor = new ValidVisitor(null); 
        FileList      filelist     = new FileList();
        filelist.accept( null, validVisitor, false );
        
        assertEquals("ValidVisitor accepted a null directory", false, validVisitor.isValid() );
    }
    
    public void testValid_EmptyFileList_NonExistantSource() {
        ValidVisitor  validVisitor = new ValidVisitor(null);
        FileList      filelist     = new FileList();
        filelist.accept( new File("bogus file"), validVisitor, false );
        
        assertEquals("ValidVisitor validated a bogus source dir", false, validVisitor.isValid() );
    }
    
    /**
     * Contrasts with the two tests above: the same empty list passes once the source is the
     * existing temporary directory.
     */
    public void testValid_EmptyFileList_ValidSource() {
        ValidVisitor  validVisitor = new ValidVisitor(null);
        FileList      filelist     = new FileList();
        filelist.accept( tempDir, validVisitor, false );
        
        assertEquals("ValidVisitor didn't validate an empty file list", true, validVisitor.isValid() );
    }
    
    public void testValid_RootFileList_NullSource() { 
        ValidVisitor  validVisitor = new ValidVisitor(null); 
        FileList      filelist     = new FileList();
        // The list holds only the "/" entry; the three root tests repeat the null, missing and
        // existing source cases with it.
        filelist.addFile("/");
        
        filelist.accept( null, validVisitor, false );
        
        assertEquals("ValidVisitor accepted a null directory", false, validVisitor.isValid() );
    }
    
    public void testValid_RootFileList_NonExistantSource() {
        ValidVisitor  validVisitor = new ValidVisitor(null);
        FileList      filelist     = new FileList();
        filelist.addFile("/");
        
        filelist.accept( new File("bogus file"), validVisitor, false );
        
        assertEquals("ValidVisitor validated a bogus source dir", false, validVisitor.isValid() );
    }
    
    public void testValid_RootFileList_ValidSource() {
        ValidVisitor  validVisitor = new ValidVisitor(null);
        FileList      filelist     = new FileList();
        filelist.addFile("/");
        
        filelist.accept( tempDir, validVisitor, false );
        
        assertEquals("ValidVisitor didn't validate a root file list", true, validVisitor.isValid() );
    }
    
    public void testValid_ExplicitFileList_NonExistantSource() {
        ValidVisitor  validVisitor = new ValidVisitor(null);
        
        tempFileList.accept( new File("bogus file"), validVisitor, false );
        
        assertEquals("ValidVisitor validated a bogus source dir", false, validVisitor.isValid() );
    }
    
    public void testValid_ExplicitFileList_InvalidSource() {
        ValidVisitor  validVisitor = new ValidVisitor(null);
        
        // The parent of tempDir exists, so this case fails on content rather than on a missing
        // directory: the listed files are expected under tempDir, not one level up.
        tempFileList.accept( tempDir.getParentFile(), validVisitor, false ); 
        
        assertEquals("ValidVisitor validated a source dir which did not contain the files", false, validVisitor.isValid() );
    }
    
    public void testValid_ExplicitFileList_ValidSource() {
        ValidVisitor  validVisitor = new ValidVisitor(null);
        
        tempFileList.accept( tempDir, validVisitor, false ); 
        
        assertEquals("ValidVisitor didn't validate a valid source dir", true, validVisitor.isValid() );
    }
    
    public void testValid_ExplicitFileList_ValidSourceMissingFile() {
        // Appends a name that no setup creates, so the otherwise valid tempDir now lacks one
        // listed file.
        tempFileList.addFile( "bogus file to search for" );
        ValidVisitor  validVisitor = new ValidVisitor(null);
                
        tempFileList.accept( tempDir, validVisitor, false ); 
        
        assertEquals("ValidVisitor validated a source dir missing files", false, validVisitor.isValid() );
    }
    
    /**
     * Walks how far an actual count may drift below and above the expected
     * count while the match percentage stays at or above 0.85.
     */
    public void testValid_Range() {
        // For each expected value from 1 to 999, counts how many steps below and then above it the
        // actual value can move while getPercent still reports at least 0.85; nothing is asserted.
        for ( int i = 1; i < 1000; i++ ) {
            boolean             goOn;
            int                 count;
            
            count   = 0;
            goOn    = true;
            while ( goOn ) {
                // The actual value tried is i-1, then i-2, and so on; for i = 10 the first call
                // passes 10 and 9. The loop stops at the first score under 0.85, so count ends as
                // the number of passing steps.
                goOn = ValidVisitor.getPercent(null, 0.0, i, i - count - 1) >= 0.85;
                if ( goOn ) {
                    count++;    
                }
            }
            
            count   = 0;
            goOn    = true;
            while ( goOn ) {
                // Same walk upward: for i = 10 the actual values tried are 11, 12 and so on until
                // the score drops below 0.85.
                goOn = ValidVisitor.getPercent(null, 0.0, i, i + count + 1) >= 0.85;
                if ( goOn ) {
                    count++;    
                }
            }            
        }        
    }
    
    public void testValid_FileCountCheck() {
        InformationVisitor infoVisitor = new InformationVisitor(null);       
        ValidVisitor       validVisitor   = new ValidVisitor(null);
        
        tempFileList.accept( tempDir, infoVisitor, true );
        
        // The exact count from the first pass becomes the expected count, so the first validation
        // should score exactly 1.0.
        tempFileList.setDiskFileCount( new Long( infoVisitor.getCount()) );
        // The same ValidVisitor is reused for every accept below; each assertion reads the result
        // of the most recent walk.
        tempFileList.accept( tempDir, validVisitor, true );
        
        assertEquals("ValidVisitor did not validate an accurate file count", true, validVisitor.isValid() );
        assertEquals("ValidVisitor considered an accurate file count a non-exact match", 1.0, validVisitor.getPercentMatch(), 0 );
        
        // The cast truncates toward zero: a count of 200 becomes 180, which lies inside the 0.85
        // bound.
        tempFileList.setDiskFileCount( new Long( (long)(infoVisitor.getCount() * .90) ) );
        tempFileList.accept( tempDir, validVisitor, true );
        
        assertEquals("ValidVisitor did not validate a close-enough file count", true, validVisitor.isValid() );
        assertTrue("ValidVisitor considered a non-exact file count a perfect match", 1 != validVisitor.getPercentMatch() );
        
        // A count of 200 would become 168, below 0.85 of what is on disk, so validation must fail
        // and the match must drop under 0.85.
        tempFileList.setDiskFileCount( new Long( (long)(infoVisitor.getCount() * .84) ) );
        tempFileList.accept( tempDir, validVisitor, true );
        
        assertEquals("ValidVisitor validated a far-off file count", false, validVisitor.isValid() );
        assertTrue("ValidVisitor considered a non-exact file count a good enough match", 0.85 > validVisitor.getPercentMatch() );
    }
    
    public void testValid_FileSizeCheck() {
        InformationVisitor infoVisitor = new InformationVisitor(null);       
        ValidVisitor       validVisitor   = new ValidVisitor(null);
        
        tempFileList.accept( tempDir, infoVisitor, true );
        
        tempFileList.setDiskFileSize( new Long( infoVisitor.getSize()) );
        tempFileList.accept( tempDir, validVisitor, true );
        
        assertEquals("ValidVisitor did not validate an accurate file size", true, validVisitor.isValid() );
        assertEquals("ValidVisitor considered an accurate file size a non-exact match", 1.0, validVisitor.getPercentMatch(), 0 );
        
        // A size of 1000 becomes 950; close enough to pass, but no longer a perfect match.
        tempFileList.setDiskFileSize( new Long( (long)(infoVisitor.getSize() * .95) ) );
        tempFileList.accept( tempDir, validVisitor, true );
        
        assertEquals("ValidVisitor did not validate a close-enough file size", true, validVisitor.isValid() );
        assertTrue("ValidVisitor considered a non-exact file size a perfect match", 1 != validVisitor.getPercentMatch() );
        
        // Exactly 0.85 is expected to pass, which makes the bound inclusive: the score must be at
        // least 0.85, not strictly above it.
        tempFileList.setDiskFileSize( new Long( (long)(infoVisitor.getSize() * .85) ) );
        tempFileList.accept( tempDir, validVisitor, true );
        
        assertEquals("ValidVisitor did not validate a close-enough file size", true, validVisitor.isValid() );
        assertTrue("ValidVisitor considered a non-exact file size a perfect match", 1 != validVisitor.getPercentMatch() );
        
        // Just under the bound; the score is expected to fall below 0.85 and validation to fail.
        tempFileList.setDiskFileSize( new Long( (long)(infoVisitor.getSize() * .84) ) );
        tempFileList.accept( tempDir, validVisitor, true );
        
        assertEquals("ValidVisitor validated a file size out of bounds", false, validVisitor.isValid() );
        assertTrue("ValidVisitor considered a non-exact file size a good enough match", 0.85 > validVisitor.getPercentMatch() );        
    }
    
    public void testValid_Checksum_Valid() {
        InformationVisitor infoVisitor  = new InformationVisitor(null);       
        ValidVisitor       validVisitor = new ValidVisitor(null);
        
        tempFileList.accept( tempDir, infoVisitor, true );
        
        // The checksum recorded by the first pass is stored on the list, so the second pass
        // compares the same directory against its own snapshot.
        tempFileList.setDiskChecksum( infoVisitor.getChecksumGenerator().getDiskChecksum() );
        tempFileList.accept( tempDir, validVisitor, true );
        
        assertEquals("ValidVisitor did not validate an accurate checksum", true, validVisitor.isValid() );
        assertEquals("ValidVisitor considered an accurate checksum a non-exact match", 1.0, validVisitor.getPercentMatch(), 0 );              
    }
    
    public void testValid_Checksum_OutOfDate() {
        InformationVisitor infoVisitor  = new InformationVisitor(null);       
        ValidVisitor       validVisitor = new ValidVisitor(null);
        
        tempFileList.accept( tempDir, infoVisitor, true );
        
        tempFileList.setDiskChecksum( infoVisitor.getChecksumGenerator().getDiskChecksum() );
        
        // Clearing the listed files and walking the parent with the flag false means the stored
        // checksum no longer describes this walk; the test still expects validity with a perfect
        // 1.0 match.
        tempFileList.getFiles().clear();
        tempFileList.accept( tempDir.getParentFile(), validVisitor, false );
        
        assertEquals("ValidVisitor did not validate an out-of-date checksum", true, validVisitor.isValid() );
        assertEquals("ValidVisitor considered an out-of-date checksum a non-exact match", 1.0, validVisitor.getPercentMatch(), 0 );              
    }    
    
    /**
     * A source that holds none of the files of the snapshot must not validate.
     */
    public void testValid_Checksum_NoFileFound() {
        InformationVisitor infoVisitor  = new InformationVisitor(null);
        ValidVisitor       validVisitor = new ValidVisitor(null);
        FileList           list         = new FileList();
        // The snapshot is taken from tempDir with only the "/" entry, so it records whatever the
        // walk finds there.
        list.addFile("/");

        list.accept( tempDir, infoVisitor, true );
        list.setDiskChecksum( infoVisitor.getChecksumGenerator().getDiskChecksum() );
        // A fresh, empty subdirectory becomes the source, so none of the files recorded in the
        // snapshot exist under it.
        File empty = new File(tempDir, "empty");
        empty.mkdirs();
        list.accept( empty, validVisitor, false );

        assertEquals("ValidVisitor validated a source holding none of the files", false, validVisitor.isValid() );
    }

    /**
     * Create a simple snapshot of the temp directory, then add an entry to the
     * snapshot for a file that is not on disk.
     */
    public void testValid_Checksum_MissingFile() {
        InformationVisitor infoVisitor  = new InformationVisitor(null);       
        ValidVisitor       validVisitor = new ValidVisitor(null);
        
        // Creates content under a "test" subdirectory through the inherited setUp and adds the
        // value it returns to tempDirSize.
        tempDirSize += setUp( new File(tempDir, "test"), tempFileList );
        tempFileList.addFile("/");
        
        tempFileList.accept( tempDir, infoVisitor, true );
        // Adds an entry for "/foo" after the snapshot walk, so the stored checksum names a file
        // that is absent from disk. Since length is still 0 here, the entry is a small file, and
        // the test expects this loss to be tolerated.
        infoVisitor.getChecksumGenerator().put( new MyFile("foo"), "/foo" );
        
        tempFileList.setDiskChecksum( infoVisitor.getChecksumGenerator().getDiskChecksum() );
        tempFileList.accept( tempDir, validVisitor, true );
        
        
        assertEquals("ValidVisitor did not validate an accurate checksum", true, validVisitor.isValid() );        
    }
    
    /**
     * Create a simple snapshot of the temp directory, then add an entry to the
     * snapshot for a script file that is not on disk.
     */
    public void testValid_Checksum_MissingImportantFile() {
        InformationVisitor infoVisitor  = new InformationVisitor(null);       
        ValidVisitor       validVisitor = new ValidVisitor(null);
        
        tempDirSize += setUp( new File(tempDir, "test"), tempFileList );
        tempFileList.addFile("/");
        
        tempFileList.accept( tempDir, infoVisitor, true );
        // Identical to the previous test except that the name ends in ".sh"; the expected result
        // flips to invalid, so the extension alone decides the outcome.
        infoVisitor.getChecksumGenerator().put( new MyFile("foo.sh"), "/foo.sh" );
        
        tempFileList.setDiskChecksum( infoVisitor.getChecksumGenerator().getDiskChecksum() );
        tempFileList.accept( tempDir, validVisitor, true );
        
        assertEquals("ValidVisitor validated an important file missing", false, validVisitor.isValid() );        
    }
    
    public void testValid_Checksum_MissingBigFile() {
        InformationVisitor infoVisitor  = new InformationVisitor(null);       
        ValidVisitor       validVisitor = new ValidVisitor(null);
        
        tempDirSize += setUp( new File(tempDir, "test"), tempFileList );
        // Must be set before the put below: MyFile reads length on every call. The missing entry
        // therefore reports 3145728 bytes (3 MiB), and the test expects that loss to fail
        // validation.
        length = 3145728L;
        tempFileList.addFile("/");
        
        tempFileList.accept( tempDir, infoVisitor, true );
        infoVisitor.getChecksumGenerator().put( new MyFile("foo"), "/foo" );
        
        tempFileList.setDiskChecksum( infoVisitor.getChecksumGenerator().getDiskChecksum() );
        tempFileList.accept( tempDir, validVisitor, true );
        
        assertEquals("ValidVisitor validated a big file missing", false, validVisitor.isValid() );        
    }
       
    public void testValid_Checksum_FileWrongSize() {
        InformationVisitor infoVisitor  = new InformationVisitor(null);       
        ValidVisitor       validVisitor = new ValidVisitor(null);
        
        length = 3145728L;
        // A real 1048576-byte (1 MiB) file named foo exists, while the snapshot entry for /foo
        // claims 3 MiB. The file is present, but its size differs threefold.
        createFile( new File(tempDir, "foo"), 1048576L );
        tempFileList.addFile("/");
        
        tempFileList.accept( tempDir, infoVisitor, true );
        infoVisitor.getChecksumGenerator().put( new MyFile("foo"), "/foo" );
        
        tempFileList.setDiskChecksum( infoVisitor.getChecksumGenerator().getDiskChecksum() );
        tempFileList.accept( tempDir, validVisitor, true );
        
        assertEquals("ValidVisitor validated a file with a radically different size", false, validVisitor.isValid() );        
    }    
    
    /**
     * Shared with every MyFile of this test instance. It starts at 0, and tests that need a large
     * entry set it before creating one.
     */
    long length;
    
    /**
     * A file that always reports itself as a regular file with the length
     * currently set on the enclosing test.
     */
    class MyFile extends File {
        /**
         * The name is used only as a path; no file has to exist for it.
         */
        public MyFile( String name ) {
            super(name); 
        }
        
        @Override
        public boolean isFile() 
        {
            // Forced to true, so the entry counts as a regular file whether or not the path exists
            // on disk.
            return true;
        }
        
        @Override
        public long length()
        {
            // Reads the enclosing field at call time, not at construction, so a later change to
            // length alters what every existing MyFile reports.
            return length;
        }
    }
}
