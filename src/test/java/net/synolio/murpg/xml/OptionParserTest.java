/*
 * Checks that OptionParser, reading a temporary XML file, sets the action_only and modifier_only
 * flags only on the option that declares each one.
 */
package net.synolio.murpg.xml;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import net.synolio.murpg.data.option.Option;

public class OptionParserTest {

    @Test(timeout = 60000)
    public void actionOnlyAndModifierOnlyReachTheirOwnOption() throws Exception {
        File file = File.createTempFile("options", ".xml");
        // Each option sets just one flag, so the missing attribute on each is expected to read as
        // 0.
        Files.writeString(file.toPath(), "<options><option name=\"A\" action_only=\"1\"/>"
                + "<option name=\"M\" modifier_only=\"1\"/></options>");
        OptionParser parser = new OptionParser(file.getPath());
        // The test relies on options keeping document order: index 0 is A, index 1 is M.
        Option a = (Option) parser.options.get(0);
        Option m = (Option) parser.options.get(1);
        assertEquals(1, a.actionOnly);
        assertEquals(0, a.modifierOnly);
        assertEquals(0, m.actionOnly);
        assertEquals(1, m.modifierOnly);
    }
}
