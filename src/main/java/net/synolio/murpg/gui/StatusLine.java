/*
 * Status label that shows a fixed greeting; update() refreshes the shared character pane's UI, not
 * its text.
 */
package net.synolio.murpg.gui;

import javax.swing.JLabel;

import net.synolio.murpg.data.GeneralData;

/**
 *
 * The statusline 
 */
public class StatusLine extends JLabel {

    public StatusLine() {
    	setText("Hallo");
    }
    public void update() {
        GeneralData.charpane.updateUI();
    }

}
