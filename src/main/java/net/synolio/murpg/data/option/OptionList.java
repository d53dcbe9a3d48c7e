package net.synolio.murpg.data.option;

import java.util.ArrayList;

/**
  * OptionList class. It represents a list of options.
  */

public class OptionList extends ArrayList {

	 /**
	  * Adds Option to OptionList. New options will be added
	  * to end of the list.
	  *
	  * @param o new Option that will be added
	  */

	public void addOption(Option o) {
		this.add(o);
	}


	/**
	  * Removes option from by giving the key value.
	  * (Useful if a position in the list is only known in a JList component.)
	  *
	  * @param key key value that should be removed
	  */

	public void removeOption(int key) {
		// Only the first option with this key is removed. An unknown key changes nothing.
		for (int i=0;i<this.size();i++) {
			Option t = (Option)this.get(i);
			if (t.key==key) {
				this.remove(i);
				return;
			}
		}
	}

	/**
	 * Calls dump on each option in list order.
	 */
	public void dump() {

		for (int i=0;i<this.size();i++) {
			Option t = (Option)this.get(i);
			t.dump();
		}
	}

}
