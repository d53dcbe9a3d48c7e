package net.synolio.murpg.gui.character;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.attribute.Attribute;
import net.synolio.murpg.data.character.Character;
import net.synolio.murpg.data.cost.Cost;
import net.synolio.murpg.data.option.OptionList;
import net.synolio.murpg.data.physical.PhysicalData;
import net.synolio.murpg.gui.MurpgPanel;

/**
 * One tab per character: tab i shows character i of GeneralData.character. Selecting a tab makes
 * its character the current one.
 */
public class CharacterTab extends JTabbedPane implements ChangeListener {

    public CharacterTab() {
        addChangeListener( this );
    }

    /**
     * Creates a character with its own copies of the catalogue's physical entries and attributes,
     * and shows it in a new, selected tab. Type 1 makes a PA character.
     */
    public void addCharacter( int type ) {
        Character c = new Character();
        c.isPA = ( type == 1 );
        for ( int i = 0; i < GeneralData.physicaldata.size(); i++ ) {
            c.physical.add( ( ( PhysicalData ) GeneralData.physicaldata.get( i ) ).clone() );
        }
        for ( int i = 0; i < GeneralData.attribute.size(); i++ ) {
            Attribute a = ( Attribute ) ( ( Attribute ) GeneralData.attribute.get( i ) ).clone();
            a.cost = ( Cost ) a.cost.clone();
            a.option = new OptionList();
            c.attributes.addAttribute( a );
        }
        GeneralData.character.add( c );
        int index = GeneralData.character.size() - 1;
        addTab( "", new MurpgPanel( index, type ) );
        setSelectedIndex( index );
        renameTabs();
    }

    /**
     * Titles each tab with its character's name, the first physical entry.
     */
    public void renameTabs() {
        for ( int i = 0; i < getTabCount(); i++ ) {
            Character c = ( Character ) GeneralData.character.get( i );
            String name = ( ( PhysicalData ) c.physical.get( 0 ) ).value;
            if ( name.length() == 0 ) {
                name = "Character " + ( i + 1 );
            }
            setTitleAt( i, name );
        }
    }

    public void stateChanged( ChangeEvent e ) {
        if ( getSelectedIndex() >= 0 ) {
            GeneralData.charindex = getSelectedIndex();
        }
    }
}
