/*
 * Checks that each constant in R's nested classes, except styleable, appears in the packaged app's
 * aapt resource dump with the same id, type and name.
 */
package ru.zenlator.blowfluteinphonesimulator;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Scanner;
import java.util.regex.Pattern;
import org.junit.Test;

public class RTest {
    @Test
    public void packageGivesEachResourceTheIdOfR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start();
        // The \A delimiter reads the whole output as one token, and dots become underscores so
        // dotted resource names match the field names.
        String dump = new Scanner(aapt.getInputStream()).useDelimiter("\\A").next().replace('.', '_');
        for (Class<?> type : R.class.getClasses()) {
            if (type != R.styleable.class) {
                for (Field field : type.getFields()) {
                    // Builds a pattern such as 0x7f020000 \S+:drawable/icon: for the hex id, any
                    // package, then type and name.
                    String resource = String.format("0x%x \\S+:%s/%s:", field.get(null), type.getSimpleName(), field.getName());
                    assertTrue(resource, Pattern.compile(resource).matcher(dump).find());
                }
            }
        }
    }
}
