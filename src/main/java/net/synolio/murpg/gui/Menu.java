/*
 * Builds the application's menu bar and handles its clicks by comparing the clicked item's label
 * text, so a label changed in the constructor needs the same string changed in actionPerformed.
 * Every action works on state shared through GeneralData: the character list, the character tab
 * pane, the main frame and the preview window. Save writes the whole character list with Java
 * serialization, the load branch rebuilds that list and one tab per character from a file, and Add
 * and Remove keep list positions and tab positions matched.
 */
package net.synolio.murpg.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.character.CharacterList;
import net.synolio.murpg.xml.Build;

 /**
   * GUI for menu bar. Display and event listener for top menu.
   */

public class Menu extends JMenuBar implements ActionListener, ItemListener {

	/**
	 * One chooser serves every dialog, so the PDF filter set during export stays set when Save
	 * opens it later.
	 */
	JFileChooser filec = new JFileChooser();

	public Menu() {
		JMenu menu;
		JMenuItem menuItem;

		//Create the menu bar.

		menu = new JMenu("File");
		this.add(menu);

		menuItem = new JMenuItem("Export as PDF...");

		menuItem.addActionListener(this);
		menu.add(menuItem);

		menuItem = new JMenuItem("Save ...");
		menuItem.addActionListener(this);
		menu.add(menuItem);

		menuItem = new JMenuItem("Load ...");
		// Disabled items send no action events while they stay disabled.
		menuItem.setEnabled(false);
		menuItem.addActionListener(this);
		menu.add(menuItem);

		menu = new JMenu("Character");
		this.add(menu);

		menuItem = new JMenuItem("Add Character");
		menuItem.addActionListener(this);
		menu.add(menuItem);

		menuItem = new JMenuItem("Add PA Character");
		menuItem.setEnabled(false);
		menuItem.addActionListener(this);
		menu.add(menuItem);

		menuItem = new JMenuItem("Remove Selected");
		menuItem.addActionListener(this);
		menu.add(menuItem);

		menu = new JMenu("View");
		this.add(menu);

		menuItem = new JMenuItem("Preview");
		menuItem.addActionListener(this);
		menu.add(menuItem);

		menu = new JMenu("?");
		this.add(menu);

		menuItem = new JMenuItem("Version");
		menuItem.addActionListener(this);
		menu.add(menuItem);
	}

	 /**
	  * Event Listener for pressing a menu button.
	  *
	  * @param e Event information
	  */

	public void actionPerformed(ActionEvent e) {
		JMenuItem source = (JMenuItem)e.getSource();
		String text = source.getText();

		if (text.equals("Export as PDF...")) {

			filec.setFileFilter(new PDFFilter());
			filec.setDialogTitle("Export Character as PDF");

			// One save dialog opens per character in list order; cancelling skips only that
			// character and the loop goes on to the next.
			for (	int i=0;i<GeneralData.character.size();i++) {

				net.synolio.murpg.data.character.Character c = (net.synolio.murpg.data.character.Character) GeneralData.character.get(i);
				System.out.println(c.toXML());

				int returnVal = filec.showSaveDialog(this);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					File file = filec.getSelectedFile();

					Build.createPDF(c.toXML(),file);
				}
			}
		}


		// Serialize

		if (text.equals("Save ...")) {
			int returnVal = filec.showSaveDialog(this);

			if (returnVal == JFileChooser.APPROVE_OPTION) {

				try {
					File file = filec.getSelectedFile();
					System.out.println(file.getAbsolutePath());
					// Try-with-resources closes the stream even when writeObject throws; the whole
					// CharacterList is written, so every object reachable from it must be
					// Serializable or an exception reaches the error dialog below.
					try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file.getAbsolutePath()))) {
						out.writeObject(GeneralData.character);
					}
				} catch (Exception ex) {
					System.out.println(ex);
					JOptionPane.showMessageDialog(GeneralData.mainframe, ex.toString(), "Save",
							JOptionPane.ERROR_MESSAGE);
				}
			}

		}

		if (text.equals("Load")) {
			try {
				CharacterList loaddata = new CharacterList();
				// Reads a fixed path relative to the working directory, not a file picked in the
				// chooser.
				ObjectInputStream in = new ObjectInputStream(new FileInputStream("./test.dat"));
				// Both the list and the tabs are cleared before readObject, so a failed read
				// leaves them empty and the exception is only printed.
				GeneralData.character.clear();
				GeneralData.charactertab.removeAll();

				loaddata = (CharacterList)in.readObject();

				for (	int i=0;i<loaddata.size();i++) {
					net.synolio.murpg.data.character.Character c = (net.synolio.murpg.data.character.Character) loaddata.get(i);
					GeneralData.character.add(c);
					// Type 1 marks a PA character and 0 a normal one, the same values the two Add
					// items pass to addCharacter; the panel gets index i, its position in
					// GeneralData.character.
					int type = 0;
					if (c.isPA) type = 1;
					MurpgPanel mtree = new MurpgPanel(i, type);
					GeneralData.charactertab.add("Layer "+i, mtree);
				}

				GeneralData.charactertab.renameTabs();

			} catch (Exception ex) {
				System.out.println(ex);
			}

		}

		if (text.equals("Add Character")) {
			GeneralData.charactertab.addCharacter(0);
		}

		if (text.equals("Add PA Character")) {
			GeneralData.charactertab.addCharacter(1);
		}

		if (text.equals("Remove Selected")) {
			// getSelectedIndex returns -1 when no tab is selected, in which case nothing is
			// removed.
			if (GeneralData.charactertab.getSelectedIndex() >= 0) {
				// The character is removed at the selected tab's index first; the tab is still
				// present, so the second getSelectedIndex call returns the same index and list and
				// tabs stay aligned.
				GeneralData.character.remove(GeneralData.charactertab.getSelectedIndex());
				GeneralData.charactertab.remove(GeneralData.charactertab.getSelectedIndex());
				GeneralData.charactertab.renameTabs();
			}
		}

		if (text.equals("Preview")) {
			// Each click toggles the preview: hidden if visible, shown otherwise.
			if (GeneralData.characterpreview.isVisible()) {
				GeneralData.characterpreview.hidePreview();
			} else {
				GeneralData.characterpreview.showPreview();
			}
		}

		if (text.equals("Version")) {
			new VersionFrame();
		}
	}

	 /**
	  * Change the state of a menu item.
	  *
	  * @param e Event information
	  */

	public void itemStateChanged(ItemEvent e) {
		JMenuItem source = (JMenuItem)e.getSource();
		new StringBuffer("Item event detected.")
					   .append("    Event source: ").append(source.getText())
					   .append(" (an instance of ")
					   .append(")")
					   .append("    New state: ")
					   .append(((e.getStateChange() == ItemEvent.SELECTED) ?
							"selected":"unselected"))
					   .toString();
	}
}
