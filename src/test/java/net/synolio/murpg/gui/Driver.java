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
import net.synolio.murpg.data.character.Character;

/**
 * Test helper: starts the program once through Main.main and drives its real components on the
 * event thread.
 */
public class Driver {
    static int tabsAtStart = -1;

    static <T> T edt(Callable<T> body) throws Exception {
        synchronized (Driver.class) {
            if (tabsAtStart < 0) {
                Main.main(new String[0]);
                SwingUtilities.invokeAndWait(() -> tabsAtStart = GeneralData.charactertab.getTabCount());
            }
        }
        FutureTask<T> task = new FutureTask<>(body);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    static Menu menu(String label) {
        Menu bar = (Menu) GeneralData.mainframe.getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            JMenu m = bar.getMenu(i);
            for (int j = 0; j < m.getItemCount(); j++) {
                JMenuItem item = m.getItem(j);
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
        return (MurpgPanel) GeneralData.charactertab.getSelectedComponent();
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
                if (child >= 0) node = (DefaultMutableTreeNode) node.getChildAt(child);
                panel.tree.tree.setSelectionPath(new TreePath(node.getPath()));
                return node;
            }
        }
        throw new AssertionError("no category " + category);
    }

    /** The n-th component of the given type below c, in depth-first order. */
    static <T> T find(Container c, Class<T> type, int n) {
        int[] left = {n};
        T found = search(c, type, left);
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " #" + n);
        return found;
    }

    private static <T> T search(Container c, Class<T> type, int[] left) {
        for (Component child : c.getComponents()) {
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
            if (f.isShowing() && f.getTitle().equals(title) && f != GeneralData.mainframe) return f;
        }
        throw new AssertionError("no window " + title);
    }
}
