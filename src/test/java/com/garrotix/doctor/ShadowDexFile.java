/*
 * Robolectric shadow for DexFile: constructing and closing do nothing, and entries lists every
 * class on the test class path by its dotted name. The list is built on first use by walking each
 * directory entry of java.class.path. All instances then share it.
 */
package com.garrotix.doctor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import dalvik.system.DexFile;

/**
 * The host's dex file: on a device, ARouter finds its generated route classes by listing the
 * classes of the app's dex; here the app's classes are the class-path folders, so they are listed.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    /**
     * Filled once and kept for the life of the JVM, so classes added to the folders later are not
     * seen.
     */
    private static List<String> sClasses;

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        return Collections.enumeration(classes());
    }

    @Implementation
    protected void close() {
    }

    /**
     * synchronized so that two threads opening dex files at the same time build the list only
     * once.
     */
    private static synchronized List<String> classes() throws IOException {
        if (sClasses == null) {
            List<String> classes = new ArrayList<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                Path root = Paths.get(entry);
                // Jar entries are skipped; only class-path folders are walked.
                if (!Files.isDirectory(root)) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(root)) {
                    // A path such as com/x/Foo.class, taken relative to the root, becomes
                    // com.x.Foo. The six characters of .class are dropped and separators become
                    // dots; nested classes keep their $ names.
                    files.filter(p -> p.toString().endsWith(".class"))
                            .map(p -> root.relativize(p).toString())
                            .map(p -> p.substring(0, p.length() - 6).replace(File.separatorChar, '.'))
                            .forEach(classes::add);
                }
            }
            sClasses = classes;
        }
        return sClasses;
    }
}
