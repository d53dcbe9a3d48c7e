/*
 * Drives each editor of a freshly added character. A test selects a tree node with Driver.select,
 * fills fields found by type and depth-first position, clicks buttons by their label, and then
 * checks both the character's objects and the shared catalogues in GeneralData. Every test runs on
 * the event thread inside the one program Driver.edt starts. Each test adds its own character and
 * reads it back through current(), so results do not depend on the order the tests run in.
 */
package net.synolio.murpg.gui;

import static net.synolio.murpg.gui.Driver.*;
import static org.junit.Assert.*;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.action.Action;
import net.synolio.murpg.data.action.Specialization;
import net.synolio.murpg.data.attribute.Attribute;
import net.synolio.murpg.data.bonus.Bonus;
import net.synolio.murpg.data.character.Character;
import net.synolio.murpg.data.equipment.Equipment;
import net.synolio.murpg.data.modifier.Modifier;
import net.synolio.murpg.data.physical.PhysicalData;
import net.synolio.murpg.gui.action.ActionNumberPanel;
import net.synolio.murpg.gui.action.ActionPanel;
import net.synolio.murpg.gui.action.SpecListPanel;
import net.synolio.murpg.gui.bonus.BonusPanel;
import net.synolio.murpg.gui.equipment.EquipmentPanel;
import net.synolio.murpg.gui.modifier.ModifierNumberPanel;
import net.synolio.murpg.gui.modifier.ModifierPanel;
import net.synolio.murpg.gui.option.OptionPanel;

/**
 * Each editor of a character, driven through the panels MurpgPanel shows for the selected node.
 */
public class CharacterEditorTest {

    /**
     * Child 0 of Description is the name entry. One Apply must update three things: the stored
     * value, the tree label "Name: Nova", and the tab title that renameTabs takes from that entry.
     */
    @Test(timeout = 60000)
    public void descriptionEntryRenamesTreeAndTab() throws Exception {
        edt(() -> {
            MurpgPanel p = addCharacter();
            select(p, "Description", 0);
            find(p, JTextField.class, 0).setText("Nova");
            click(p, "Apply");
            PhysicalData name = (PhysicalData) current().physical.get(0);
            assertEquals("Nova", name.value);
            assertEquals("Name: Nova", p.tree.tree.getLastSelectedPathComponent().toString());
            assertEquals("Nova", GeneralData.charactertab.getTitleAt(GeneralData.charindex));
            return null;
        });
    }

    /**
     * Edits must land on the character's own copy of the attribute. The catalogue's first
     * attribute still reads "Intelligence", which shows that addCharacter cloned it.
     */
    @Test(timeout = 60000)
    public void attributeEditsAndOptionsStayWithTheCharacter() throws Exception {
        edt(() -> {
            MurpgPanel p = addCharacter();
            select(p, "Attributes", 0);
            find(p, JTextField.class, 0).setText("Wits");
            find(p, JSpinner.class, 0).setValue(5);
            click(p, "Apply");
            Attribute a = (Attribute) current().attributes.get(0);
            assertEquals("Wits", a.name);
            assertEquals(5, a.AN);
            assertEquals("Intelligence", ((Attribute) GeneralData.attribute.get(0)).name);

            OptionPanel options = find(p, OptionPanel.class, 0);
            // As these tests use it, list 1 of an OptionPanel is the one Add takes from, and list
            // 0 holds the object's own options, which Remove takes from.
            find(options, JList.class, 1).setSelectedIndex(0); // the "(I)" option
            click(options, "Add");
            assertEquals(1, a.option.size());
            // Energy is now twice the first attribute's AN instead of three times Durability's.
            assertTrue(current().attributes.get(1).toString().endsWith("Energy: 10)"));
            // The second attribute keeps its own empty option list, so adding an option to one
            // attribute leaves the others alone.
            assertEquals(0, ((Attribute) current().attributes.get(1)).option.size());

            find(options, JList.class, 0).setSelectedIndex(0);
            click(options, "Remove");
            assertEquals(0, a.option.size());
            return null;
        });
    }

    /**
     * With child -1 the Actions category itself is selected, which shows the ActionPanel catalogue
     * list. Add copies the chosen entry into c.actions.
     */
    @Test(timeout = 60000)
    public void actionIsAddedEditedAndRemoved() throws Exception {
        edt(() -> {
            MurpgPanel p = addCharacter();
            select(p, "Actions", -1);
            find(find(p, ActionPanel.class, 0), JList.class, 0).setSelectedIndex(0);
            click(p, "Add");
            Character c = current();
            assertEquals(1, c.actions.size());
            Action a = (Action) c.actions.get(0);

            select(p, "Actions", 0);
            find(p, JTextField.class, 0).setText("Sword");
            find(p, JSpinner.class, 0).setValue(4);
            click(p, "Apply");
            // The leaf label is built from the action's name and its number, here "Sword" and 4.
            assertEquals("Sword: 4", p.tree.tree.getLastSelectedPathComponent().toString());

            // Custom opens a cost window that disables the main frame until its Apply. The new
            // white cost of 7 goes to the character's action, while the catalogue entry found
            // through a.key keeps a white cost of 1.
            click(p, "Custom");
            JFrame cost = (JFrame) frame("Custom");
            assertFalse(GeneralData.mainframe.isEnabled());
            find(cost.getContentPane(), JSpinner.class, 0).setValue(7);
            find(cost.getContentPane(), JCheckBox.class, 0).doClick(0); // flat
            click(cost.getContentPane(), "Apply");
            assertEquals(7, a.cost.w);
            assertEquals(1, a.flat);
            assertTrue(GeneralData.mainframe.isEnabled());
            assertEquals(1, ((Action) GeneralData.actions.get(a.key)).cost.w);
            assertFlatHidesNumberRow(find(p, ActionNumberPanel.class, 0));

            OptionPanel options = find(p, OptionPanel.class, 0);
            find(options, JList.class, 1).setSelectedIndex(1);
            click(options, "Add");
            assertEquals(1, a.option.size());

            // Removing must drop the action from the list and its leaf from the tree, which the
            // child count of the Actions category checks.
            select(p, "Actions", 0);
            click(p, "Remove this Action");
            assertEquals(0, c.actions.size());
            assertEquals(0, select(p, "Actions", -1).getChildCount());
            return null;
        });
    }

    @Test(timeout = 60000)
    public void actionBonusesAndSpecializations() throws Exception {
        edt(() -> {
            MurpgPanel p = addCharacter();
            select(p, "Actions", -1);
            find(find(p, ActionPanel.class, 0), JList.class, 0).setSelectedIndex(0);
            click(p, "Add");
            select(p, "Actions", 0);
            Action a = (Action) current().actions.get(0);
            // catalogueBonuses counts the bonuses the action brought from the catalogue. An added
            // bonus lands right after them, at that index.
            int catalogueBonuses = a.bonus.size();

            BonusPanel bonuses = find(p, BonusPanel.class, 0);
            find(bonuses, JList.class, 1).setSelectedIndex(0);
            click(bonuses, "Add");
            assertEquals(catalogueBonuses + 1, a.bonus.size());
            Bonus added = (Bonus) a.bonus.get(catalogueBonuses);

            find(bonuses, JList.class, 0).setSelectedIndex(catalogueBonuses);
            // Custom on the selected added bonus renames it and sets its white cost. The
            // catalogue's first bonus keeps the name "Accurate".
            click(bonuses, "Custom");
            JFrame cost = (JFrame) frame("Custom");
            find(cost.getContentPane(), JTextField.class, 0).setText("Very Accurate");
            find(cost.getContentPane(), JSpinner.class, 0).setValue(3);
            click(cost.getContentPane(), "Apply");
            assertEquals("Very Accurate", added.name);
            assertEquals(3, added.cost.w);
            assertEquals("Accurate", GeneralData.bonuses.get(0).toString());

            // Bonuses that come with the catalogue action are read-only.
            find(bonuses, JList.class, 0).setSelectionInterval(0, catalogueBonuses);
            // The selection runs from 0 to catalogueBonuses inclusive. With two catalogue bonuses
            // that is indices 0 to 2, and Remove leaves 2, taking only the added bonus.
            click(bonuses, "Remove");
            assertEquals(catalogueBonuses, a.bonus.size());
            assertFalse(a.bonus.contains(added));

            // Specializations are typed in by name rather than picked from a catalogue, and Remove
            // takes the one selected in list 0.
            SpecListPanel specs = find(p, SpecListPanel.class, 0);
            find(specs, JTextField.class, 0).setText("Fencing");
            click(specs, "Add");
            assertEquals("Fencing", ((Specialization) a.spec.get(0)).name);
            find(specs, JList.class, 0).setSelectedIndex(0);
            click(specs, "Remove");
            assertEquals(0, a.spec.size());
            return null;
        });
    }

    @Test(timeout = 60000)
    public void modifierIsAddedEditedAndRemoved() throws Exception {
        edt(() -> {
            MurpgPanel p = addCharacter();
            select(p, "Modifiers", -1);
            find(find(p, ModifierPanel.class, 0), JList.class, 0).setSelectedIndex(0);
            click(p, "Add");
            Character c = current();
            Modifier m = (Modifier) c.modifiers.get(0);

            select(p, "Modifiers", 0);
            // For a modifier, the first spinner in the number panel sets AN, here 3.
            find(p, JSpinner.class, 0).setValue(3);
            click(p, "Apply");
            assertEquals(3, m.AN);

            click(p, "Custom");
            JFrame cost = (JFrame) frame("Custom");
            find(cost.getContentPane(), JSpinner.class, 0).setValue(4);
            find(cost.getContentPane(), JCheckBox.class, 0).doClick(0); // flat
            click(cost.getContentPane(), "Apply");
            assertEquals(4, m.cost.w);
            assertTrue(GeneralData.mainframe.isEnabled());
            assertFlatHidesNumberRow(find(p, ModifierNumberPanel.class, 0));

            // After the cost window the panel is found again, and an option is then added to the
            // character's modifier.
            OptionPanel options = find(p, OptionPanel.class, 0);
            find(options, JList.class, 1).setSelectedIndex(0);
            click(options, "Add");
            assertEquals(1, m.option.size());
            assertEquals(1, ((Modifier) GeneralData.modifiers.get(0)).option.size());

            // The remove button is labelled for modifiers. The same label is used again under
            // Challenges.
            click(p, "Remove this Modifier");
            assertEquals(0, c.modifiers.size());
            return null;
        });
    }

    @Test(timeout = 60000)
    public void challengeCostIsEditedAndRemoved() throws Exception {
        edt(() -> {
            MurpgPanel p = addCharacter();
            select(p, "Challenges", -1);
            // Challenges are offered through a ModifierPanel, and catalogue entry 1 is picked
            // here.
            find(find(p, ModifierPanel.class, 0), JList.class, 0).setSelectedIndex(1);
            click(p, "Add");
            Character c = current();
            Modifier m = (Modifier) c.challenges.get(0);

            select(p, "Challenges", 0);
            // For a challenge the first spinner sets the white cost, not AN. The check that AN is
            // 0 and the label "name: 6" pin this down.
            find(p, JSpinner.class, 0).setValue(6);
            click(p, "Apply");
            assertEquals(6, m.cost.w);
            assertEquals(0, m.AN);
            assertEquals(m.name + ": 6", p.tree.tree.getLastSelectedPathComponent().toString());

            click(p, "Remove this Modifier");
            assertEquals(0, c.challenges.size());
            return null;
        });
    }

    @Test(timeout = 60000)
    public void equipmentIsAddedEditedAndRemoved() throws Exception {
        edt(() -> {
            MurpgPanel p = addCharacter();
            select(p, "Equipment", -1);
            // Entry 2 is picked. Its catalogue copy is checked below to keep a white cost of 1.
            find(find(p, EquipmentPanel.class, 0), JList.class, 0).setSelectedIndex(2);
            click(p, "Add");
            Character c = current();
            Equipment e = (Equipment) c.equipment.get(0);

            select(p, "Equipment", 0);
            find(p, JTextField.class, 0).setText("Walkie-Talkie");
            find(p, JSpinner.class, 0).setValue(2);
            // Spinner 0 sets the white cost and spinner 2 sets the dollar price. 12.5 must arrive
            // exactly in costDollar.
            find(p, JSpinner.class, 2).setValue(12.5);
            click(p, "Apply");
            assertEquals("Walkie-Talkie", e.name);
            assertEquals(2, e.cost.w);
            assertEquals(12.5, e.costDollar, 0.0);
            assertEquals(1, ((Equipment) GeneralData.equipment.get(2)).cost.w);

            click(p, "Remove this Equipment");
            assertEquals(0, c.equipment.size());
            assertEquals(0, select(p, "Equipment", -1).getChildCount());
            return null;
        });
    }

    /**
     * After the cost window set flat, the number panel holds name label and field, the blank
     * placeholder, Custom and Apply, and applying the cost window again keeps it so.
     */
    static void assertFlatHidesNumberRow(JPanel number) {
        assertEquals(5, number.getComponentCount());
        // Each Custom click opens a new cost window, which frame finds by its title among the
        // showing windows.
        click(number, "Custom");
        click(((JFrame) frame("Custom")).getContentPane(), "Apply");
        assertEquals(5, number.getComponentCount());
    }

    @Test(timeout = 60000)
    public void backgroundIsStoredOnApply() throws Exception {
        edt(() -> {
            MurpgPanel p = addCharacter();
            // The Background leaf has no child, so it is selected with -1, and its editor is a
            // text area.
            select(p, "Background", -1);
            find(p, JTextArea.class, 0).setText("Born on a comet.");
            click(p, "Apply");
            assertEquals("Born on a comet.", current().background);
            return null;
        });
    }
}
