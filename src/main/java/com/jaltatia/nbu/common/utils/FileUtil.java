/*
 * Reads a UTF-8 text resource into one string. getInputStream tries the filesystem path first and
 * falls back to the context class loader's classpath resources. readFile consumes that stream and
 * closes it through try-with-resources.
 */
package com.jaltatia.nbu.common.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.stream.Collectors;

import lombok.experimental.UtilityClass;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@UtilityClass
public final class FileUtil {
    public static String readFile(String path) {
        try (InputStream inputStream = getInputStream(path)) {
            InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader bfReader = new BufferedReader(reader);
            // Lines are joined with "\n", so CRLF endings become LF and any trailing newline is
            // dropped.
            return bfReader.lines().collect(Collectors.joining("\n"));
        } catch (NullPointerException e) {
            log.error("path not exist");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return null;
    }

    public static InputStream getInputStream(String path) {
        try {
            return Files.newInputStream(Paths.get(path));
        } catch (Exception e) {
            log.warn("Use local config. {}", e.getMessage());
            return Thread.currentThread().getContextClassLoader().getResourceAsStream(path);
        }
    }
}
