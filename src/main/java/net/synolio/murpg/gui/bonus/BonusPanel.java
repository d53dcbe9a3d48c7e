/*
 * Shows two lists side by side, the bonuses held in one BonusList and those available from
 * another, with buttons to copy available bonuses into the owned list, remove owned ones by key,
 * and open a BonusCostFrame on an owned one. Each handler walks the current selection and changes
 * the owned BonusList. Only when something was selected does it rebuild the owned JList from that
 * list and clear both selections. The available JList is filled once, in the constructor.
 */
package net.synolio.murpg.gui.bonus;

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

import net.synolio.murpg.data.bonus.Bonus;
import net.synolio.murpg.data.bonus.BonusList;
import net.synolio.murpg.data.cost.Cost;

public class BonusPanel extends JPanel implements ActionListener {
        BonusList olist;
        BonusList alist;
        JTextField custName;
        JTextField custNameShort;
        JTextField custCostW;
        JTextField custCostR;
        JCheckBox custFlat;
        JList listOwn;
        JList listAvail;
        private static String ADD_COMMAND = "add";
        private static String REMOVE_COMMAND = "remove";
        private static String CUSTOM_COMMAND = "custom";
	public BonusPanel(BonusList own,BonusList avail) {
		super();
		this.setBorder(BorderFactory.createTitledBorder("Bonusses"));
		custName = new JTextField("",5);
		custNameShort = new JTextField("",5);
        	olist=own;
        	alist=avail;
        	listOwn = new JList(olist.toArray());
        	listAvail = new JList(alist.toArray());
        	listOwn.setVisibleRowCount(5);
        	listAvail.setVisibleRowCount(5);
        	// A fixed cell width of 240 keeps both lists the same width whatever the bonus names
        	// are.
        	listOwn.setFixedCellWidth(240);
        	listAvail.setFixedCellWidth(240);
        	JScrollPane listScroller = new JScrollPane(listOwn);
        	JScrollPane listScroller1 = new JScrollPane(listAvail);
                GridBagLayout        layout = new GridBagLayout();
                this.setLayout(layout);
                GridBagConstraints   con = new GridBagConstraints();
                JButton addBonus=new JButton("Add");
                addBonus.setActionCommand(ADD_COMMAND);
                addBonus.addActionListener(this);
                JButton removeBonus=new JButton("Remove");
                removeBonus.setActionCommand(REMOVE_COMMAND);
                removeBonus.addActionListener(this);
                JButton customBonus=new JButton("Custom");
                customBonus.setActionCommand(CUSTOM_COMMAND);
                customBonus.addActionListener(this);
                JLabel t1=new JLabel("Selected Bonuses");
                JLabel t2=new JLabel("Available Bonuses");
                // Labels sit in row 0 at columns 0 and 4, each list fills rows 1 to 3 across three
                // columns under its label, and the three buttons take row 4 at columns 4 to 6,
                // under the available list.
                con.weightx=0.0;
                con.weighty=0.00;
                con.gridwidth=1;
                con.gridheight=1;
                con.anchor=GridBagConstraints.WEST;
                con.gridx=0;
                con.gridy=0;                        
                this.add(t1,con);
                con.gridx=4;
                con.gridy=0;
                this.add(t2,con);
                con.gridx=0;
                con.gridy=1;
		con.gridheight=3;                        
		con.gridwidth=3;
                this.add(listScroller,con);
                con.gridx=4;
                con.gridy=1;
		con.gridheight=3;                        
		con.gridwidth=3;
                this.add(listScroller1,con);
                con.gridheight=1;
                con.anchor=GridBagConstraints.EAST;
                con.gridx=4;
                con.gridy=4;
		con.gridheight=1;
		con.gridwidth=1;
                this.add(customBonus,con);
                con.gridx=5;
                con.gridy=4;
		con.gridheight=1;                        
		con.gridwidth=1;
                this.add(addBonus,con);
                con.gridx=6;
                con.gridy=4;
		con.gridheight=1;                        
		con.gridwidth=1;
                this.add(removeBonus,con);
	}
        public void actionPerformed(ActionEvent e) {
	String command=e.getActionCommand();
	int i=0;
	boolean hasChanged=false;
	if(ADD_COMMAND.equals(command)){
		// The owned JList is reloaded only after the loop, so getSelectedValues returns the same
		// selection on every pass even as olist grows.
		for(i=0;i<listAvail.getSelectedValues().length;i++){
		// Each selected template is cloned and its cost replaced by a clone of that cost, so the
		// owned copy carries a Cost object of its own for BonusCostFrame to edit.
		Bonus o=(Bonus)((Bonus)listAvail.getSelectedValues()[i]).clone();
                o.cost=(Cost)o.cost.clone();
		olist.addBonus(o);
		hasChanged=true;
		}
		// With nothing selected hasChanged stays false and both lists and their selections are
		// left as they are.
		if(hasChanged){
		listOwn.setListData(olist.toArray());
		listAvail.setSelectedIndices(new int[0]);
		listOwn.setSelectedIndices(new int[0]);
		listOwn.updateUI();
		}
	}
	if(REMOVE_COMMAND.equals(command)){
		// As with Add, listOwn is reloaded only after the loop, so the selection stays fixed while
		// olist shrinks.
		for(i=0;i<listOwn.getSelectedValues().length;i++){
		Bonus o=(Bonus)listOwn.getSelectedValues()[i];
		// Removal goes by the bonus's key rather than by the object itself.
		olist.removeBonus(o.key);
		hasChanged=true;
		}
		if(hasChanged){
		listOwn.setListData(olist.toArray());
		listAvail.setSelectedIndices(new int[0]);
		listOwn.setSelectedIndices(new int[0]);
		listOwn.updateUI();
		}
	}
	if(CUSTOM_COMMAND.equals(command)){
		Bonus o=new Bonus();
		// Only the last selected owned bonus is kept: getSelectedValues lists rows in index order,
		// so selecting rows 1 and 3 edits the bonus in row 3. The frame opens only when at least
		// one row was selected.
		for(i=0;i<listOwn.getSelectedValues().length;i++){
		o=(Bonus)(listOwn.getSelectedValues()[i]);
		hasChanged=true;
		}
		if(hasChanged){
		// The frame edits that Bonus object in place and refreshes listOwn on Apply, so olist
		// needs no reload here.
		new BonusCostFrame(o,listOwn);
		}
		System.out.println("XXX "+hasChanged);
	}
	}
}
