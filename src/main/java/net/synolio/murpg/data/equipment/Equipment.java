package net.synolio.murpg.data.equipment;

import java.io.Serializable;

import net.synolio.murpg.data.action.ActionBase;

/**
  * This class represents one piece of equipment. Besides the white and red
  * cost of ActionBase it has a price in dollars.
  */

public class Equipment extends ActionBase implements Serializable {

	public double costDollar = 0.0;

	/**
	  * Returns the display value of this equipment.
	  *
	  * @return the name of the equipment
	  */

	public String toString() {
		return name;
	}
}
