package com.jaltatia.nbu.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilTest {

    @Test
    void readsDiskThenClasspathElseNull(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("a.txt"), "one\r\ntwo\n");
        assertEquals("one\ntwo", FileUtil.readFile(file.toString()));
        assertEquals("first\nsecond", FileUtil.readFile("classpath-only.txt"));
        assertNull(FileUtil.readFile(dir.resolve("missing.txt").toString()));
        assertNull(FileUtil.getInputStream("missing.txt"));
    }
}
