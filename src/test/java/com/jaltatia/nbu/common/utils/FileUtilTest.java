/*
 * Tests FileUtil reading: a disk path first, then a classpath resource, and null when neither
 * exists. It also checks that reading leaves no open file descriptor behind.
 */
package com.jaltatia.nbu.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.management.UnixOperatingSystemMXBean;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilTest {

    @Test
    void readsDiskThenClasspathElseNull(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("a.txt"), "one\r\ntwo\n");
        // CRLF and LF line ends both come back as \n, and the trailing newline is dropped.
        assertEquals("one\ntwo", FileUtil.readFile(file.toString()));
        // The cast only works on a Unix-like JVM. Counting descriptors around a second read shows
        // whether the stream was closed.
        UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        long open = os.getOpenFileDescriptorCount();
        FileUtil.readFile(file.toString());
        assertEquals(open, os.getOpenFileDescriptorCount(), "the file is closed after reading");
        assertEquals("first\nsecond", FileUtil.readFile("classpath-only.txt"));
        assertNull(FileUtil.readFile(dir.resolve("missing.txt").toString()));
        // A name found neither on disk nor on the classpath gives a null stream, not an exception.
        assertNull(FileUtil.getInputStream("missing.txt"));
    }
}
