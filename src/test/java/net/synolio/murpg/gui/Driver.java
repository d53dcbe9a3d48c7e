/*
 * Shared harness for the GUI tests. edt starts the program through Main.main once per JVM, records
 * the starting tab count, then runs a test body on the event thread and returns its result. The
 * other helpers touch Swing components and are meant to run inside edt. menu clicks an item by its
 * text, addCharacter and buildCharacter make a new tab, select sets the tree selection, find and
 * click locate components by type and depth-first order, and frame finds a showing window by
 * title.
 */
package net.synolio.murpg.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import net.synolio.murpg.Main;
import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.action.Action;
import net.synolio.murpg.data.action.SpecList;
import net.synolio.murpg.data.action.Specialization;
import net.synolio.murpg.data.attribute.Attribute;
import net.synolio.murpg.data.bonus.Bonus;
import net.synolio.murpg.data.bonus.BonusList;
import net.synolio.murpg.data.character.Character;
import net.synolio.murpg.data.modifier.Modifier;
import net.synolio.murpg.data.option.OptionList;
import net.synolio.murpg.data.physical.PhysicalData;

/**
 * Test helper: starts the program once through Main.main and drives its real components on the
 * event thread.
 */
public class Driver {
    /**
     * -1 means the program has not started yet. After the start it holds the tab count that
     * MenuTest checks.
     */
    static int tabsAtStart = -1;

    static <T> T edt(Callable<T> body) throws Exception {
        // The class lock makes Main.main run only once, even if several tests enter at the same
        // time.
        synchronized (Driver.class) {
            if (tabsAtStart < 0) {
                Main.main(new String[0]);
                // This is queued on the event thread after whatever Main.main queued, so it sees
                // the finished start and no tab added by a test.
                SwingUtilities.invokeAndWait(() -> tabsAtStart = GeneralData.charactertab.getTabCount());
            }
        }
        FutureTask<T> task = new FutureTask<>(body);
        SwingUtilities.invokeAndWait(task);
        // get returns the body's result. An exception or failed assertion in the body comes back
        // wrapped in an ExecutionException and fails the calling test.
        return task.get();
    }

    static Menu menu(String label) {
        Menu bar = (Menu) GeneralData.mainframe.getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            JMenu m = bar.getMenu(i);
            for (int j = 0; j < m.getItemCount(); j++) {
                JMenuItem item = m.getItem(j);
                // getItem gives null for entries that are not menu items, such as separators, so
                // those are skipped. The first item with the label, across all menus in order, is
                // clicked.
                if (item != null && item.getText().equals(label)) {
                    item.doClick(0);
                    return bar;
                }
            }
        }
        throw new AssertionError("no menu item " + label);
    }

    /** Adds a character through the menu and returns its panel, now the selected tab. */
    static MurpgPanel addCharacter() {
        menu("Add Character");
        // doClick runs the menu action on this thread, so the new tab is already added and
        // selected here.
        return (MurpgPanel) GeneralData.charactertab.getSelectedComponent();
    }

    /** A character with a name, an attribute value, an action with bonus and spec, a modifier,
     *  a challenge and equipment, built in a new tab. */
    static Character buildCharacter() {
        addCharacter();
        Character c = current();
        ((PhysicalData) c.physical.get(0)).value = "Nova";
        ((Attribute) c.attributes.get(0)).AN = 5;
        // The clone gets new option, bonus and spec lists, so adding to them does not reach the
        // catalogue action's lists.
        Action a = (Action) ((Action) GeneralData.actions.get(0)).clone();
        a.AN = 4;
        a.option = new OptionList();
        a.bonus = new BonusList();
        a.bonus.addBonus((Bonus) GeneralData.bonuses.get(0));
        a.spec = new SpecList();
        Specialization s = new Specialization();
        s.name = "Fencing";
        a.spec.addSpec(s);
        c.actions.add(a);
        Modifier m = (Modifier) ((Modifier) GeneralData.modifiers.get(0)).clone();
        m.AN = 3;
        c.modifiers.add(m);
        // The challenge and the equipment are the catalogue objects themselves, not copies.
        c.challenges.add(GeneralData.challenges.get(0));
        c.equipment.add(GeneralData.equipment.get(1));
        return c;
    }

    static Character current() {
        return Character.getCurrentCharacter();
    }

    /** Selects a category node, or its child at index child when child is 0 or more. */
    static DefaultMutableTreeNode select(MurpgPanel panel, String category, int child) {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) panel.tree.tree.getModel().getRoot();
        for (int i = 0; i < root.getChildCount(); i++) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) root.getChildAt(i);
            if (node.toString().equals(category)) {
                // A child index of 0 or more selects that child of the category. getChildAt throws
                // if the index is out of range.
                if (child >= 0) node = (DefaultMutableTreeNode) node.getChildAt(child);
                panel.tree.tree.setSelectionPath(new TreePath(node.getPath()));
                return node;
            }
        }
        throw new AssertionError("no category " + category);
    }

    /** The n-th component of the given type below c, in depth-first order. */
    static <T> T find(Container c, Class<T> type, int n) {
        // A one-element array lets every level of the recursion share one countdown.
        int[] left = {n};
        T found = search(c, type, left);
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " #" + n);
        return found;
    }

    private static <T> T search(Container c, Class<T> type, int[] left) {
        for (Component child : c.getComponents()) {
            // Each component of the wanted type is counted before its children are searched, so a
            // match comes before its own descendants. Example: with n = 1, the first JList takes
            // the count from 1 to 0 and the second JList is returned.
            if (type.isInstance(child) && left[0]-- == 0) return type.cast(child);
            if (child instanceof Container) {
                T found = search((Container) child, type, left);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(Container c, String text) {
        for (int i = 0; ; i++) {
            // The loop only ends by clicking a match, or when find runs out of buttons and throws
            // AssertionError.
            AbstractButton b = find(c, AbstractButton.class, i);
            if (text.equals(b.getText())) {
                b.doClick(0);
                return;
            }
        }
    }

    /** The showing window with this title, other than the main window, such as a cost window. */
    static Frame frame(String title) {
        for (Frame f : Frame.getFrames()) {
            // The main frame is skipped, so a window with the same title, such as the Version
            // window "MURPG", can still be found.
            if (f.isShowing() && f.getTitle().equals(title) && f != GeneralData.mainframe) return f;
        }
        throw new AssertionError("no window " + title);
    }
}
