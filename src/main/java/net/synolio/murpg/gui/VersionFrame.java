/*
 * Shows a small version window over the main frame and keeps the main frame disabled while it is
 * open. The constructor lays out two labels and a Done button in a titled GridBag panel, then
 * packs and shows the window and disables GeneralData.mainframe. Both the Done button and the
 * window's close button re-enable the main frame and dispose the window, and windowClosed
 * re-enables it again after disposal.
 */
package net.synolio.murpg.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.synolio.murpg.data.GeneralData;

/**
 *
 * The frame which shows the Version
 */
public class VersionFrame extends JFrame implements ActionListener, WindowListener {

    JPanel content = new JPanel();

    public VersionFrame() {
        super("MURPG");
        addWindowListener(this);
        // Puts the window's top-left corner at the main frame's centre; for a main frame at (100,
        // 100) sized 800 by 600 that is (500, 400). GeneralData.mainframe must exist before
        // construction.
        this.setLocation(GeneralData.mainframe.getX() + GeneralData.mainframe.getWidth() / 2, GeneralData.mainframe.getY() + GeneralData.mainframe.getHeight() / 2);
        content.setBorder(BorderFactory.createTitledBorder("Version"));


        GridBagLayout layout = new GridBagLayout();
        content.setLayout(layout);
        GridBagConstraints con = new GridBagConstraints();

		JLabel version = new JLabel("MURPG Tool");
		JLabel version2 = new JLabel("Version 0.1");
        JButton ok = new JButton("Done");
        ok.addActionListener(this);

        con.gridx = 0;
        con.gridy = 0;
        con.weightx = 100;
        con.weighty = 100;
        con.gridheight = 1;
        con.gridwidth = 3;
        content.add(version, con);

        con.gridx = 0;
        con.gridy = 1;
        con.weightx = 100;
        con.weighty = 100;
        con.gridheight = 1;
        con.gridwidth = 3;
        content.add(version2, con);



        con.weightx = 100;
        con.weighty = 100;
        con.gridheight = 1;
        con.gridwidth = 3;
        con.gridx = 0;
        // Row 2 is left empty and gets no height, so the button sits right under the second label.
        con.gridy = 3;
        content.add(ok, con);

        // pack sizes the window to the panel's preferred size before it is shown; the main frame
        // is disabled right after showing and takes no input until one of the close paths
        // re-enables it.
        setContentPane(content);
        pack();
        setVisible(true);

        // main Window deaktivieren

        GeneralData.mainframe.setEnabled(false);

    }

    public void actionPerformed(ActionEvent e) {
        // dispose() fires windowClosed, which enables the main frame too; doing it here first is
        // harmless.
        GeneralData.mainframe.setEnabled(true);
        this.dispose();
    }

    public void windowActivated(WindowEvent w) {
    }

    public void windowClosed(WindowEvent w) {
        GeneralData.mainframe.setEnabled(true);
    }

    public void windowClosing(WindowEvent w) {
        // The title-bar close button reaches this method. A JFrame by default only hides on close,
        // so it is disposed here.
        GeneralData.mainframe.setEnabled(true);
        dispose();
    }

    public void windowDeactivated(WindowEvent w) {
    }

    public void windowDeiconified(WindowEvent w) {
    }

    public void windowIconified(WindowEvent w) {
    }

    public void windowOpened(WindowEvent w) {
    }
} //class
