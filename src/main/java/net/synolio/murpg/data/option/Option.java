package net.synolio.murpg.data.option;

import java.io.Serializable;

import net.synolio.murpg.data.action.ActionBase;

/**
  * Option class. It represents a single option.
  */

public class Option
	extends ActionBase
    implements Cloneable, Serializable {

	public int actionOnly = 0;
	public int modifierOnly = 0;

	/**
	  * Returns a string representation of this option.
	  * This is the display value.
	  *
	  * @return the display value of this option
	  */

	public String toString() {
		// Lists show only the name, so options with equal names look the same.
		return this.name;
	}

	 /**
	  * Copies the Option
	  *
	  * @return the copy of Option.
	  */

	public Object clone() {
		return super.clone();
	}
}
