/*
 * Checks the program as Main starts it, driven through Driver: the first window and tree, the
 * match between tabs and characters across add and remove, the Preview toggle and the Version
 * window. Every test shares one running program, so most of them compare against sizes taken when
 * they begin rather than fixed counts.
 */
package net.synolio.murpg.gui;

import static net.synolio.murpg.gui.Driver.*;
import static org.junit.Assert.*;

import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.physical.PhysicalData;

/**
 * The start and the menu's jobs, as Main joins them.
 */
public class MenuTest {

    @Test(timeout = 60000)
    public void startShowsTheWindowWithOneCharacter() throws Exception {
        edt(() -> {
            // tabsAtStart was taken before any test added a tab, so this check holds whatever
            // order the tests run in.
            assertEquals(1, tabsAtStart);
            assertTrue(GeneralData.mainframe.isShowing());
            assertEquals("MURPG", GeneralData.mainframe.getTitle());
            MurpgPanel p = (MurpgPanel) GeneralData.charactertab.getComponentAt(0);
            // PA Actions is missing from the list, so the starting tab's tree was built with a
            // type other than 1.
            assertEquals("[Description, Attributes, Actions, Modifiers, Challenges, Equipment, Background]",
                    java.util.Collections.list(((javax.swing.tree.TreeNode) p.tree.tree.getModel().getRoot())
                            .children()).toString());
            return null;
        });
    }

    @Test(timeout = 60000)
    public void eachTabEditsItsOwnCharacterAndRemoveKeepsThemAligned() throws Exception {
        edt(() -> {
            int before = GeneralData.character.size();
            MurpgPanel first = addCharacter();
            MurpgPanel second = addCharacter();
            assertEquals(before + 2, GeneralData.character.size());
            // charindex follows the selected tab through CharacterTab.stateChanged, so it points
            // at the second new character.
            assertEquals(before + 1, GeneralData.charindex);

            select(second, "Description", 0);
            find(second, JTextField.class, 0).setText("Second");
            click(second, "Apply");
            GeneralData.charactertab.setSelectedComponent(first);
            assertEquals(before, GeneralData.charindex);
            select(first, "Description", 0);
            find(first, JTextField.class, 0).setText("First");
            click(first, "Apply");
            assertEquals("First", GeneralData.charactertab.getTitleAt(before));
            assertEquals("Second", GeneralData.charactertab.getTitleAt(before + 1));

            // This removes the selected first tab. The character list and the tab count both drop
            // by one, and the second character, now at index before, becomes current with its
            // title intact.
            menu("Remove Selected");
            assertEquals(before + 1, GeneralData.character.size());
            assertEquals(before + 1, GeneralData.charactertab.getTabCount());
            assertSame(second, GeneralData.charactertab.getSelectedComponent());
            assertEquals("Second", ((PhysicalData) current().physical.get(0)).value);
            assertEquals("Second", GeneralData.charactertab.getTitleAt(GeneralData.charindex));
            return null;
        });
    }

    @Test(timeout = 60000)
    public void previewShowsAndHidesTheCurrentCharacter() throws Exception {
        edt(() -> {
            buildCharacter();
            // The same Preview item toggles the window: the first click shows it and the second
            // hides it.
            menu("Preview");
            assertTrue(GeneralData.characterpreview.isVisible());
            String text = find(GeneralData.characterpreview.getContentPane(), JTextArea.class, 0).getText();
            assertTrue(text, text.startsWith("Description\nName: Nova\n"));
            assertTrue(text, text.contains("Actions:\n* Melee Attack 4\n(Accurate)\n- Fencing\n\n"));
            menu("Preview");
            assertFalse(GeneralData.characterpreview.isVisible());
            return null;
        });
    }

    @Test(timeout = 60000)
    public void versionWindowOpensAndCloses() throws Exception {
        edt(() -> {
            menu("Version");
            // The Version window has the main window's title, which is why frame skips the main
            // frame. The main frame stays disabled until Done is clicked.
            JFrame version = (JFrame) frame("MURPG");
            assertFalse(GeneralData.mainframe.isEnabled());
            click(version.getContentPane(), "Done");
            assertFalse(version.isVisible());
            assertTrue(GeneralData.mainframe.isEnabled());
            return null;
        });
    }
}
