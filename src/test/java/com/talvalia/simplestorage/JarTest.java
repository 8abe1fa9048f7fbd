/*
 * Opens the packaged jar and checks that it holds the mod's main class, GUI handler, screen
 * texture and English language file. Every other entry must sit under META-INF/ or assets/, or be
 * a class or entry directly in the mod's package or one of its parent directory entries.
 */
package com.talvalia.simplestorage;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Collectors;

import org.junit.Test;

/** Run by `mvn package` after the jar is built: the mod's classes and assets only. */
public class JarTest {

    @Test
    public void jarHoldsTheModAndItsAssetsOnly() throws Exception {
        // The path is relative to the working directory, so the jar must already be built there.
        File jar = new File("target/jackssimplestorage-1.0.jar");
        try (JarFile file = new JarFile(jar)) {
            List<String> names = Collections.list(file.entries()).stream().map(e -> e.getName()).collect(Collectors.toList());
            assertTrue(names.contains("com/talvalia/simplestorage/JacksSimpleStorage.class"));
            assertTrue(names.contains("com/talvalia/simplestorage/GuiHandler.class"));
            assertTrue(names.contains("assets/jackssimplestorage/textures/gui/inventoryConnector.png"));
            assertTrue(names.contains("assets/jackssimplestorage/lang/en_US.lang"));
            for (String name : names) {
                // [^/]* admits entries directly in the package, including its own directory entry
                // but not subpackages; the second alternative admits the com/ and com/talvalia/
                // directory entries.
                assertTrue(name, name.startsWith("META-INF/") || name.startsWith("assets/")
                        || name.matches("com/talvalia/simplestorage/[^/]*(\\.class)?|com/(talvalia/)?"));
            }
        }
    }
}
