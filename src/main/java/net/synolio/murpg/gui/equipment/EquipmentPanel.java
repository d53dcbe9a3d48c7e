/*
 * Shows the global equipment catalogue in a scrolling list and copies the selected entries into
 * the current character's equipment when Add is pressed. The target list is looked up once in the
 * constructor from GeneralData.character at GeneralData.charindex, so a later change of that index
 * does not retarget this panel. Each added copy is also handed to the CharacterTree so it appears
 * there. MyCellRenderer draws each catalogue row from the item's toString.
 */
package net.synolio.murpg.gui.equipment;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.cost.Cost;
import net.synolio.murpg.data.equipment.Equipment;
import net.synolio.murpg.data.equipment.EquipmentList;
import net.synolio.murpg.gui.character.CharacterTree;

public class EquipmentPanel extends JPanel implements ActionListener {
	EquipmentList equipmentlist;
	EquipmentList ownlist;
	CharacterTree ctree;
	JTextField custName;
	JTextField custNameShort;
	JTextField custCostW;
	JTextField custCostR;
	JCheckBox custFlat;
	boolean isChallenge;
	
	JList listAvail;
	JList listOwn;
	
	public EquipmentPanel( CharacterTree ctree ) {
		this.ctree 		= ctree;
		this.ownlist 	= ( (net.synolio.murpg.data.character.Character) GeneralData.character.get( GeneralData.charindex )).equipment;
		this.equipmentlist		= GeneralData.equipment;
		
		this.setBorder( BorderFactory.createTitledBorder( "Equipment" ) );
		custName		= new JTextField( "" , 5 );
		custNameShort	= new JTextField( "" , 5 );
		
		listAvail = new JList( equipmentlist.toArray() );
		listOwn   = new JList( ownlist.toArray() );

		
		listAvail.setCellRenderer( new MyCellRenderer( this ) );
		listAvail.setVisibleRowCount( 15 );
		// The fixed cell width and 15 visible rows give the scroll pane its preferred size.
		listAvail.setFixedCellWidth( 400 );
		
		JScrollPane listScroller1 = new JScrollPane( listAvail );
		
		GridBagLayout wb = new GridBagLayout();
		
		this.setLayout(  wb );
		GridBagConstraints	con = new GridBagConstraints();
		
		JButton addButton		= new JButton( "Add" ); 
		addButton.addActionListener( this );
		
		con.gridwidth		= 1;
		con.gridheight		= 1;
		con.anchor 			= GridBagConstraints.WEST;
		con.gridx			= 0;
		con.gridy			= 0;
		
		con.gridx			= 0;
		con.gridy			= 0;
		con.gridwidth		= 1;
		// The scroll pane covers rows 0 to 14, so the Add button placed at row 15 sits directly
		// under it.
		con.gridheight		= 15;
		this.add( listScroller1, con );
		
		con.gridx			= 0;
		con.gridy			= 15;
		con.gridwidth		= 1;
		con.gridheight		= 1;
		con.anchor 			= GridBagConstraints.EAST;
		this.add( addButton, con );
		
		
	}

	
	public void actionPerformed(ActionEvent e) {
		boolean hasChanged = false;
		
		for ( int a = 0; a < listAvail.getSelectedValues().length; a++ ) {
			// One clone is made per selected entry; with nothing selected the loop does not run
			// and hasChanged stays false. t.cost is then replaced with a clone of itself, so the
			// copy gets its own Cost object instead of sharing the catalogue entry's.
			Equipment t = (Equipment) (((Equipment)listAvail.getSelectedValues()[a])).clone();
			t.cost = (Cost) t.cost.clone();
			this.ownlist.add( t );
			this.ctree.addObject( t );
			hasChanged = true;
		}
				
	
		
		if ( hasChanged ) {
			// Clearing the selection keeps a second click on Add from adding the same items again.
			listAvail.setSelectedIndices( new int[0] );
			listOwn.updateUI();
		}
		
	}
	


	static class MyCellRenderer extends JLabel implements ListCellRenderer {
		final EquipmentPanel owner;
		
		MyCellRenderer( EquipmentPanel owner ) {
			this.owner = owner;
		}

		public Component getListCellRendererComponent(
				JList list,
				Object value,            // value to display
				int index,               // cell index
				boolean isSelected,      // is the cell selected
				boolean cellHasFocus)    // does the cell have focus
		{
			Equipment t = (Equipment) (value);
			
			String s = t.toString();
			
			setText(s);
			if (isSelected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			} else {
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			setEnabled(list.isEnabled());
			setFont(list.getFont());
			// A JLabel is not opaque by default, so without this the background colours set above
			// would not be painted. The same label instance is returned for every cell.
			setOpaque(true);
			return this;
		}
		
	}
	
	
}
