package net.synolio.murpg.data.physical;

import java.io.Serializable;

 /**
  * This class represents physical data like name, age, weight, size and the
  * like. All physical information entries are stored in a PhysicalDataList.
  */

public class PhysicalData implements Cloneable, Serializable {
	public String name;
	public String value;

	public PhysicalData(String newName, String newValue) {
		name = newName;
		value = newValue;
	}

	/**
	  * Returns a string representation of this object; useful for
	  * debugging.
	  *
	  * @return String representation of object including name and value
	  */

	public String toString() {
		return name+": "+value;
	}

	 /**
	   * Copies the PhysicalData.
	   *
	   * @return the copy
	   */

	public Object clone() {
		try {
			// The copy shares the name and value strings. Strings cannot change, so reassigning
			// either field on one object leaves the other as it was.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			System.out.println(e);
			return null;
		}
	}
}
