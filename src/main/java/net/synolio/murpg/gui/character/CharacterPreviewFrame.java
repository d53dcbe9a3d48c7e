/*
 * Window with a read-only text area that is refilled from the current character's toBasicHtml text
 * on every showPreview call. hidePreview only hides the window, so the old text stays until the
 * next show.
 */
package net.synolio.murpg.gui.character;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import net.synolio.murpg.data.character.Character;

/**
 * Read-only summary of the current character, hidden until View > Preview.
 */
public class CharacterPreviewFrame extends JFrame {
    JTextArea text = new JTextArea( 30, 50 );

    public CharacterPreviewFrame() {
        super( "Preview" );
        text.setEditable( false );
        setContentPane( new JScrollPane( text ) );
        pack();
    }

    public void showPreview() {
        text.setText( Character.getCurrentCharacter().toBasicHtml() );
        setVisible( true );
    }

    public void hidePreview() {
        setVisible( false );
    }
}
