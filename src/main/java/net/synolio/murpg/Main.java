package net.synolio.murpg;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.gui.Menu;
import net.synolio.murpg.gui.character.CharacterPreviewFrame;

public class Main {

    /**
     * Create the GUI and show it.  For thread safety,
     * this method should be invoked from the
     * event-dispatching thread.
     */
    private static void createAndShowGUI() {
        //use the platform window decorations
        JFrame.setDefaultLookAndFeelDecorated(false);

        //Create and set up the menu bar and content pane.
        Menu menubar=new Menu();
        GeneralData.mainframe.setJMenuBar(menubar);
        GeneralData.mainframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        GeneralData.charactertab.setOpaque(true); //content panes must be opaque
        GeneralData.mainframe.setContentPane(GeneralData.charactertab);
         // Create an empty character
        GeneralData.charactertab.addCharacter(0);
        // The tabs are renamed only after the first character exists.
        GeneralData.charactertab.renameTabs();

        //Display the window.
        GeneralData.mainframe.setSize(800, 630);
        GeneralData.mainframe.setVisible(true);
        
        // GeneralData.characterpreview stays null until this line, after the main window is
        // already visible.
        GeneralData.characterpreview=new CharacterPreviewFrame();
    }
    
    public static void main(String[] args) {
        //Schedule a job for the event-dispatching thread:
        //creating and showing this application's GUI.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            // Runs on the event-dispatching thread, so the first use of GeneralData there also
            // reads the ./data XML files on that thread.
            public void run() {
                createAndShowGUI();
            }
        });
    }
}
