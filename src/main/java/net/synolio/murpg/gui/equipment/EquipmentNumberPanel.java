/*
 * Builds a titled form for one Equipment with a name field, two integer spinners for the white and
 * red cost and a decimal spinner for the dollar cost, laid out on a two-row GridBagLayout. The
 * fields start from the object's current values. Nothing is written back until a button fires
 * actionPerformed. Values are written straight into the shared Equipment, and then the global
 * status line is refreshed and the tree repainted so any node showing this item picks up the
 * change. The GridBagConstraints are kept in a field so updateView can reuse them.
 */
package net.synolio.murpg.gui.equipment;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SpinnerNumberModel;
import javax.swing.text.MaskFormatter;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.equipment.Equipment;

/**
 * Edits one Equipment in place: the name, the white/red cost and the dollar cost go straight into
 * the shared object, and the tree is repainted afterwards.
 */
public class EquipmentNumberPanel extends JPanel implements ActionListener {
	
	Equipment 			equ;
	int 				AN;
	JTextField			equipmentName;
	JFormattedTextField	actionNumber;
	JSpinner			wSpinner;
	JSpinner			rSpinner;
	JSpinner			dSpinner;

	
	JLabel				t2;
	JLabel				temp;
	
	boolean				showAN;
	JTree				tree;
	GridBagConstraints	con;

	
	private static String APPLY_COMMAND = "apply";
	private static String COST_COMMAND = "cost";
	
	public EquipmentNumberPanel( Equipment t, JTree tree ) {
		this.tree = tree;
		showAN = false; 
		equ = t;
		
		this.setBorder( BorderFactory.createTitledBorder( "Modifier" ) );
				
		equipmentName = new JTextField( t.name , 30 );
		
		// SpinnerNumberModel rejects a start value outside its bounds with
		// IllegalArgumentException, so a white or red cost above 99 or below 0 makes the
		// constructor fail. The dollar model allows 0.00 to 999999999.99 in steps of 0.10, so
		// 12.50 steps to 12.60.
		wSpinner = new JSpinner( new SpinnerNumberModel(t.cost.w, 0, 99, 1 ));
		rSpinner = new JSpinner( new SpinnerNumberModel(t.cost.r, 0, 99, 1 ));
		dSpinner = new JSpinner( new SpinnerNumberModel(t.costDollar, 0.00, 999999999.99, 0.10 ));
		
		GridBagLayout  gridbag = new GridBagLayout();
		
		this.setLayout(  gridbag );
		con = new GridBagConstraints();

		JButton apply 	= new JButton("Apply");
		JButton custom	= new JButton("Custom");
		

		apply.setActionCommand( APPLY_COMMAND );
		apply.addActionListener( this );
		
		custom.setActionCommand( COST_COMMAND );
		custom.addActionListener( this );
				

		JLabel label1 	= new JLabel("Name:");
		t2				= new JLabel("W/R/$:");
		temp			= new JLabel( "    " );
		con.weightx 	= 0;
		con.weighty 	= 0;
		con.gridwidth 	= 1;
		con.gridheight 	= 1;
		con.anchor 		= GridBagConstraints.WEST;
		con.gridx		= 0;
		con.gridy		= 0;
		this.add( label1 , con );
		con.gridx		= 0;
		con.gridy		= 1;
		con.weightx 	= 0;
		con.weighty 	= 0;
		con.gridwidth 	= 1;
		con.gridheight 	= 1;
		con.anchor 		= GridBagConstraints.WEST;
		this.add( t2 , con );

		// The name spans columns 1 to 5 of row 0, above the spinners in columns 1 to 4 and Apply
		// in column 5.
		con.gridx		= 1;
		con.gridy		= 0;
		con.gridwidth	= 5;
		this.add( equipmentName , con );

		con.weighty 	= 0;
		con.weightx 	= 0;
		
		con.gridx		= 1;
		con.gridy		= 1;
		con.gridwidth	= 1;
		this.add( wSpinner, con );

		con.gridx		= 2;
		con.gridy		= 1;
		con.gridwidth	= 1;		
		con.weighty 	= 0;
		con.weightx 	= 0;
		con.gridwidth 	= 1;
		con.anchor 		= GridBagConstraints.WEST;
		this.add( rSpinner , con );

		con.gridx		= 3;
		con.gridy		= 1;
		con.weighty 	= 0;
		con.weightx 	= 0;
		// The dollar spinner takes two columns, 3 and 4, which leaves column 5 for Apply.
		con.gridwidth 	= 2;
		con.anchor 		= GridBagConstraints.WEST;
		this.add( dSpinner , con );		
		
		
		con.weightx		= 0;
		con.weighty		= 0;
		con.gridx		= 5;
		con.gridy		= 1;
		con.gridwidth	= 1;
		con.anchor 		= GridBagConstraints.EAST;
		this.add( apply, con );
	
		
	}

	public void updateView() {
		
		// Only resets the shared constraints and refreshes the look; no field is re-read from equ,
		// so the spinners keep whatever the user entered.
		con.anchor 		= GridBagConstraints.WEST;
		con.weightx		= 100;
		con.weighty		= 0;
		con.gridx		= 1;
		con.gridy		= 1;
		con.gridwidth	= 2;

		this.updateUI();
	}
	
	
	/**
	 * The name is written back for every command; the white, red and dollar costs are written back
	 * only for Apply.
	 */
	public void actionPerformed(ActionEvent e) {
		equ.name = equipmentName.getText();

		String command = e.getActionCommand();
		if ( APPLY_COMMAND.equals( command ) ) {
				// The casts hold because the models were built from int values, so getValue returns
				// an Integer, and from double values for the dollar cost.
				equ.cost.w	= ((Integer) wSpinner.getValue()).intValue();
				equ.cost.r	= ((Integer) rSpinner.getValue()).intValue();
				equ.costDollar	= ((Double) dSpinner.getValue()).doubleValue();
		}
		
		// Runs whether or not Apply was pressed, because the name has already been written back
		// above.
		GeneralData.statusline.update();
		tree.updateUI();
	}
	
	protected MaskFormatter createFormatter(String s) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(s);
        } catch (ParseException exc) {
            System.err.println("formatter is bad: " + exc.getMessage());
            System.exit(-1);
        }
        return formatter;
    }
	
}
